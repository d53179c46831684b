package com.mivivex.babyplay;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Escena base de los juegos y del menú: carga y libera sus recursos.
 */
public abstract class BaseScene extends Scene {

	protected Engine engine;
	protected GameActivity activity;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;
	protected String sceneId;

	/** Indica si se muestra el diálogo de carga mientras se carga la escena */
	protected boolean showLoading = false;

	public BaseScene(Engine engine, GameActivity activity, VertexBufferObjectManager vbom, Camera camera, String sceneId) {
		this.engine = engine;
		this.activity = activity;
		this.vbom = vbom;
		this.camera = camera;
		this.sceneId = sceneId;
	}

	public String getSceneId() {
		return sceneId;
	}

	public boolean isShowLoading() {
		return showLoading;
	}

	public void loadResources() {
		loadGraphics();
		loadTextures();
		loadFonts();
		loadAudio();
	}

	public abstract void createScene();

	public abstract void loadGraphics();

	public abstract void loadTextures();

	public abstract void unloadTextures();

	protected void loadFonts() {
	}

	protected void unloadFonts() {
	}

	protected void loadAudio() {
	}

	protected void unloadAudio() {
	}

	/**
	 * Libera los recursos cargados en loadResources.
	 */
	public void disposeScene() {
		unloadTextures();
		unloadFonts();
		unloadAudio();
	}

	/**
	 * Indica si la figura se solapa con alguna de las ya añadidas a la escena.
	 */
	public boolean collidesWithSomething(RectangularShape shape) {
		for (int i = 0; i < getChildCount(); i++) {
			IEntity child = getChildByIndex(i);
			if (child != shape && child instanceof RectangularShape && shape.collidesWith((RectangularShape) child)) {
				return true;
			}
		}
		return false;
	}
}
