package com.mivivex.babyplay.fruits;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

/**
 * Clase que representa a un objeto tipo Fruta, con imagen y posición
 */
public class FruitSprite extends Sprite {

	/** Los colores por defecto para las etiquetas con el nombre de la fruta */
	public static final Color[] FRUIT_COLORS = {
		new Color(0.80f, 0.15f, 0.00f),
		new Color(0.40f, 0.00f, 0.40f),
		new Color(0.20f, 0.85f, 0.00f),
		new Color(0.95f, 0.55f, 0.05f),
		new Color(1.00f, 1.00f, 0.00f),
		new Color(0.85f, 0.15f, 0.00f),
		new Color(0.15f, 0.70f, 0.10f),
		new Color(1.00f, 0.50f, 0.00f),
		new Color(0.60f, 0.00f, 0.00f)
	};		

	/** El identificador del tipo de fruta */
	public int type;
	
	/** La etiqueta con el nombre de la fruta */
	public Text texto;
	
	/**
	 * Constructor principal
	 * 
	 * @param type El tipo de fruta
	 * @param pTextureRegion La imagen de la fruta
	 * @param pVertexBufferObjectManager El objeto VertexBufferObjectManager
	 */
	public FruitSprite(
			int type, 
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		this.type = type;
	}

	/**
	 * Obtener el color de la fruta
	 */
	public Color getFruitColor() {
		return FRUIT_COLORS[type];
	}

	/**
	 * Establecer la etiqueta con el nombre de la fruta
	 * 
	 * @param pTexto La etiqueta con el nombre de la fruta
	 */
	public void setNombre(Text pTexto) {
		texto = pTexto;
		texto.setColor(getFruitColor());
		texto.setScale(0);
	}

	/**
	 * Obtener la etiqueta con el nombre de la fruta
	 * 
	 * @return La etiqueta con el nombre de la fruta
	 */
	public Text getNombre() {
		return texto;
	}
}
