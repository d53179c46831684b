/*
 * Sprite that adds a name to the shaking behaviour inherited from ShakeSprite; the animals scene
 * reads the name back from a touched sprite to find its sound.
 */
package com.mivivex.babyplay.animals;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimalSprite extends ShakeSprite {

	// ===========================================================
	// Fields
	// ===========================================================

	private String nombre;

	// ===========================================================
	// Constructors
	// ===========================================================

	public AnimalSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// Leaves nombre null, so getNombre then returns null.
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public AnimalSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, String nombre) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		// The name must equal a key of the scene's sound map, or the touch handler finds no sound.
		this.nombre = nombre;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public String getNombre() {
		return nombre;
	}

}
