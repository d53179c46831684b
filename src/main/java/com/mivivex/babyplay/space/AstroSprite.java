/*
 * A sprite that carries a shape string, a color and a type flag, so touch handling can tell a
 * fixed button from a spawned object and choose the outline of its physics body.
 */
package com.mivivex.babyplay.space;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class AstroSprite extends Sprite {

	public static final String FORMA_ASTRONAUTA = "astronauta";
	public static final String FORMA_COHETE = "cohete";
	public static final String FORMA_ESTRELLA = "estrella";
	public static final String FORMA_LUNA = "luna";
	public static final String FORMA_NUBE = "nube";
	public static final String FORMA_PLATILLO = "platillo";
	public static final String FORMA_SOL = "sol";
	/**
	 * Compared against the int field type by auto-unboxing, so 0 marks a button and 1 marks a
	 * spawned, physics-driven object.
	 */
	public static final Integer TYPE_BUTTON = 0;
	public static final Integer TYPE_ASTRO = 1;
	private String forma;
	
	public Color color;
	public int type;
	
	public AstroSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			String forma) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.forma = forma;
	}
	
	/**
	 * Builds a spawned object from a button: position, texture region, color, type and shape come
	 * from source, and addAstro then overwrites type.
	 */
	public AstroSprite(AstroSprite source){
		super(source.getX(), source.getY(), source.getTextureRegion(), source.getVertexBufferObjectManager());
		this.color = source.color;
		this.type = source.type;
		this.forma = source.getForma();
	}

	public String getForma() {
		return forma;
	}

	public void setForma(String forma) {
		this.forma = forma;
	}
	
}
