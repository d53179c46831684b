/*
 * Holds the fixed description of one animal: its nombre, width, height and x/y position, all set
 * once in the constructor and only read back afterwards.
 */
package com.mivivex.babyplay.animals;

public class AnimalDef {
	private String nombre;
	private int width;
	private int height;
	private int posX;
	private int posY;

	public AnimalDef(String nombre, int width, int height, int posX, int posY) {
		this.nombre = nombre;
		this.width = width;
		this.height = height;
		this.posX = posX;
		this.posY = posY;
	}
	public String getNombre() {
		return nombre;
	}
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	public int getPosX() {
		return posX;
	}
	public int getPosY() {
		return posY;
	}
}
