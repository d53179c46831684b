/*
 * Immutable description of one kind of space object: a drawable resource id, a color and a shape
 * string, plus a random UUID generated per instance that SpaceGameScene uses as its map key.
 */
package com.mivivex.babyplay.space;

import java.util.UUID;

import org.andengine.util.adt.color.Color;

public class AstroDef {
	private String id = UUID.randomUUID().toString();
	private int image;
	private Color color;
	private String forma;
	
	public AstroDef(int image, Color color, String forma){
		this.image = image;
		this.color = color;
		this.forma = forma;
	}
	public String getId() {
		return id;
	}
	public int getImage() {
		return image;
	}
	public Color getColor() {
		return color;
	}
	public String getForma(){
		return forma;
	}
	
	
}
