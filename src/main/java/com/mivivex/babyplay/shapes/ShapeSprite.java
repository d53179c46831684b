package com.mivivex.babyplay.shapes;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseExponentialOut;

public class ShapeSprite extends Sprite {

	/** FIGURA = TRIANGULO */
	public static final int TYPE_TRIANGLE = 0;
	
	/** FIGURA = CUADRADO */
	public static final int TYPE_SQUARE = 1;
	
	/** FIGURA = CIRCULO */
	public static final int TYPE_CIRCLE = 2;	
	
	/** FIGURA = ESTRELLA */
	public static final int TYPE_STAR = 3;	
	
	/** FIGURA = CORAZON */
	public static final int TYPE_HEART = 4;	
	
	/** FIGURA = LUNA */
	public static final int TYPE_MOON = 5;
	
	/** El tipo de figura */
	protected int type;
	
	/** La posición X inicial de sus coordenadas */
	protected float initX;

	/** La posición Y inicial de sus coordenadas */
	protected float initY;
	
	/** Indica si está en su hueco correspondiente */
	protected boolean allocated;
	
	/**
	 * Constructor principal
	 * 
	 * @param pX La posición X
	 * @param pY La posición Y
	 * @param pTextureRegion La región con la textura de la figura
	 * @param pVertexBufferObjectManager El objeto VertexBufferObjectManager
	 */
	public ShapeSprite(
			float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		initX = pX;
		initY = pY;
		allocated = false;
	}
	
	/**
	 * Mueve la figura al hueco origen 
	 */
	public void moveHome() {
		move(1f, initX, initY, 0);
		allocated = false;
	}
	
	/**
	 * Mueve la figura a las coordenadas indicadas
	 * 
	 * @param pX La posición X
	 * @param pY La posición Y
	 */
	public void move(float pX, float pY) {
		move(0.5f, pX, pY, 180);
	}
	
	protected void move(
			float duration, float x, float y, float rotation) {
        registerEntityModifier(
        		new MoveModifier(
        				duration, getX(), getY(), x, y, EaseExponentialOut.getInstance()));
        registerEntityModifier(
        		new RotationModifier(
        				duration, rotation, 360, EaseExponentialOut.getInstance()));
	}
	
	public boolean collides(ShapeSprite s) {
		return 
				Math.abs(getX() - s.getX()) < ShapesGameScene.FIGURA_WIDTH / 2 &&
				Math.abs(getY() - s.getY()) < ShapesGameScene.FIGURA_WIDTH / 2; 
	}

	/**
	 * @return El tipo de figura
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param pType El type a establecer
	 */
	public void setType(int pType) {
		this.type = pType;
	}	
}
