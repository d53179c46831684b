package com.mivivex.babyplay.shapes;

import android.widget.Toast;

import com.mivivex.babyplay.BaseScene;
import com.mivivex.babyplay.GameActivity;
import com.mivivex.babyplay.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Four holes surround the centre logo and four pieces sit at the corners. Each piece shares its
 * type with exactly one hole. Dropping a piece on its hole snaps it in place, and once all are
 * placed the next tap sends every piece home.
 */
public class ShapesGameScene extends BaseScene 
	implements IOnSceneTouchListener {

	/** Número de figuras por defecto */
	public static final int FIGURAS_COUNT = 4;
	
	/** Número máximo de figuras */
	public static final int MAX_FIGURAS = 6;
	
	/** Ancho de una figura */
	public static final int FIGURA_WIDTH = 128;
	
	/** Ancho de un hueco */
	public static final int HUECO_WIDTH = 150;
	
	/** Ancho del logo central */
	public static final int CENTRO_WIDTH = 384;
	
	/** El atlas con el fondo */
	private BitmapTextureAtlas backgroundTextureAtlas;
	
	/** La región con el fondo */
	private ITextureRegion backgroundRegion;
	
	/** El atlas con el logo central */
	private BitmapTextureAtlas centroTextureAtlas;
	
	/** La región con el logo central */
	private ITextureRegion centroRegion;
	
	/** El atlas con los huecos */
	private BitmapTextureAtlas huecosTextureAtlas;
	
	/** La región con los huecos */
	private TiledTextureRegion huecosRegion;
	
	/** El atlas con las figuras */
	private BitmapTextureAtlas figurasTextureAtlas;
	
	/** La región con las figuras */
	private TiledTextureRegion figurasRegion;
	
	/** El sonido cuando colocamos una figura correctamente */
	private Sound okSound;
	
	/** El sonido cuando colocamos una figura incorrectamente */
	private Sound rollbackSound;
	
	/** El sonido cuando completamos el juego */
	private Sound endGameSound;
	
	/** Lista de los huecos */
	private List<ShapeSprite> huecos = new ArrayList<ShapeSprite>(MAX_FIGURAS);
	
	/** Lista de las figuras */
	private List<ShapeSprite> figuras = new ArrayList<ShapeSprite>(MAX_FIGURAS);
	
	/** Indicador de si el juego ha finalizado */
	private boolean finJuego = false;
	
	/** Referencia a una figura "tocada" */
	private ShapeSprite spriteTouched;
		
	/**
	 * Constructor principal
	 * 
	 * @param pEngine El objeto Engine
	 * @param pActivity El objeto GameActivity
	 * @param pVertexBufferObjectManager El objeto VertexBufferObjectManager
	 * @param pCamera El objeto Camera
	 */
	public ShapesGameScene(
			Engine pEngine, 
			GameActivity pActivity,
			VertexBufferObjectManager pVertexBufferObjectManager,
			Camera pCamera) {
		super(pEngine, pActivity, pVertexBufferObjectManager, pCamera, "shapes");
	}
	
	@Override
	public void loadGraphics() {		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/shapes/");
		
		// Fondo
		backgroundTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 
				GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT, 
				TextureOptions.BILINEAR);
		backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(
				backgroundTextureAtlas, 
				activity, 
				R.drawable.shapes_background, 
				0, 0);
		
		// Centro
		centroTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 
				CENTRO_WIDTH, CENTRO_WIDTH, 
				TextureOptions.BILINEAR);
		centroRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(
				centroTextureAtlas, 
				activity, 
				R.drawable.shapes_centro, 
				0, 0);
		
		// Huecos
		huecosTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 
				HUECO_WIDTH * MAX_FIGURAS, HUECO_WIDTH, 
				TextureOptions.BILINEAR);
		huecosRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromResource(
				huecosTextureAtlas, 
				activity, 
				R.drawable.shapes_huecos, 
				0, 0, 
				MAX_FIGURAS, 1);
		
		// Figuras
		figurasTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 
				FIGURA_WIDTH * MAX_FIGURAS, FIGURA_WIDTH, 
				TextureOptions.BILINEAR);
		figurasRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromResource(
				figurasTextureAtlas, 
				activity, 
				R.drawable.shapes_figuras, 
				0, 0, 
				MAX_FIGURAS, 1);
	}
		
	@Override
	public void loadTextures() {
		backgroundTextureAtlas.load();
		centroTextureAtlas.load();
		huecosTextureAtlas.load();
		figurasTextureAtlas.load();
	}
		
	@Override
	public void unloadTextures() {
		backgroundTextureAtlas.unload();
		centroTextureAtlas.unload();
		huecosTextureAtlas.unload();
		figurasTextureAtlas.unload();
	}
		
	@Override
	protected void loadAudio() {
		SoundFactory.setAssetBasePath("mfx/shapes/");
		try {		
			// Cargar los sonidos
			okSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "ball.wav");
			rollbackSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "rollback.wav");
			endGameSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "applause.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}	
	
	@Override
	protected void unloadAudio() {
		// Liberar sonidos
		if (okSound != null) {
			okSound.release();
		}
		if (rollbackSound != null) {
			rollbackSound.release();
		}
		if (endGameSound != null) {
			endGameSound.release();
		}
	}	
	
	@Override
	public void createScene() {
		createBackground();
		createHuecos();
		createFiguras();
		setOnSceneTouchListener(this);
	}
	
	/**
	 * Crea el fondo
	 */
	private void createBackground() {
		// Crear el fondo
		Sprite backg = new Sprite(
				GameActivity.CAMERA_WIDTH / 2, GameActivity.CAMERA_HEIGHT / 2, 
				backgroundRegion, vbom);
		setBackground(new SpriteBackground(backg));
		
		// Crear el logo central
		Sprite centro = new Sprite(
				GameActivity.CAMERA_WIDTH / 2, GameActivity.CAMERA_HEIGHT / 2, 
				centroRegion, vbom);
		attachChild(centro);
	}
	
	/**
	 * Crea los huecos en el centro del tablero
	 */
	private void createHuecos() {
		int centroX = GameActivity.CAMERA_WIDTH / 2;
		int centroY = GameActivity.CAMERA_HEIGHT / 2;
		// Hole centres end up 160 apart, so the 150-wide holes leave a 10 px gap.
		final int desp = 80;
		
		// Four types are drawn from 0 to 5 without repeats, so the holes are all different and two
		// types go unused each game.
		List<Integer> types = createTypesList();
		
		// Hueco arriba izquierda
		addHueco(getRandomType(types), centroX - desp, centroY + desp);
		
		// Hueco arriba derecha
		addHueco(getRandomType(types), centroX + desp, centroY + desp);
		
		// Hueco abajo izquierda
		addHueco(getRandomType(types), centroX - desp, centroY - desp);
		
		// Hueco abajo derecha
		addHueco(getRandomType(types), centroX + desp, centroY - desp);
	}
	
	/**
	 * Crea las figuras distribuidas por las esquinas
	 */
	private void createFiguras() {
		
		int despX, despY;
		
		// On tablets the pieces sit in the middle of the side bands, (W - 384) / 4 from the edge.
		// On phones they sit in the bands above and below the logo. In both cases the other
		// coordinate lines a piece's outer edge up with the logo's edge.
		if (GameActivity.isTablet()) {
			despX = (GameActivity.CAMERA_WIDTH - CENTRO_WIDTH) / 4;
		} else {
			despX = (GameActivity.CAMERA_WIDTH - CENTRO_WIDTH) / 2 + 
					FIGURA_WIDTH / 2;
		}
		
		if (GameActivity.isTablet()) {
			despY = (GameActivity.CAMERA_HEIGHT - CENTRO_WIDTH) / 2 + 
					FIGURA_WIDTH / 2;
		} else {
			despY = (GameActivity.CAMERA_HEIGHT - CENTRO_WIDTH) / 4;
		}
		
		// Piece types are copied from the holes, so this must run after createHuecos. Every piece
		// then has its hole.
		List<Integer> types = createHuecosTypesList();
		
		// Figura arriba izquierda
		addFigura(getRandomType(types), despX, GameActivity.CAMERA_HEIGHT - despY);
		
		// Figura arriba derecha
		addFigura(getRandomType(types), GameActivity.CAMERA_WIDTH - despX, GameActivity.CAMERA_HEIGHT - despY);
		
		// Figura abajo izquierda
		addFigura(getRandomType(types), despX, despY);
		
		// Figura abajo derecha
		addFigura(getRandomType(types), GameActivity.CAMERA_WIDTH - despX, despY);
	}
	
	/**
	 * Añade un hueco a la escena
	 * 
	 * @param type El tipo de hueco
	 * @param x La posición X de las coordenadas
	 * @param y La posición Y de las coordenadas
	 */
	private void addHueco(int type, float x, float y) {
		ShapeSprite s = new ShapeSprite(x, y, huecosRegion.getTextureRegion(type), vbom);
		s.setType(type);
		huecos.add(s);
		attachChild(s);
	}
	
	/**
	 * Añade una figura a la escena
	 * 
	 * @param type El tipo de figura
	 * @param x La posición X de las coordenadas
	 * @param y La posición Y de las coordenadas
	 */
	private void addFigura(int type, float x, float y) {
		ShapeSprite s = new ShapeSprite(x, y, figurasRegion.getTextureRegion(type), vbom);
		s.setType(type);
		// Only pieces are touch areas, which keeps the cast in onSceneTouchEvent valid.
		registerTouchArea(s);
		figuras.add(s);
		attachChild(s);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		boolean handled = true;
		
		// Juego finalizado => devolver todas las figuras a su posición origen
		if (finJuego && pSceneTouchEvent.isActionDown()) {
			finJuego = false;
			if (rollbackSound != null) {
				rollbackSound.play();
			}
			for (ShapeSprite figura : figuras) {
				figura.moveHome();
			}
		}
		
		else if (pSceneTouchEvent.isActionDown()) {
			
			// Buscar si hemos tocado una figura
			for (ITouchArea touchArea : pScene.getTouchAreas()) {
				// If pieces overlap, the last registered one under the finger wins.
				if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					spriteTouched = (ShapeSprite) touchArea;
				}
			}
							
			if (spriteTouched != null && pSceneTouchEvent.isActionDown()) {
				// Poner a 0 el zindex de todas las figuras
				for (ShapeSprite s : figuras) {
					s.setZIndex(0);
				}				
				// Index 6 puts the dragged piece above every other child, which are left at 0.
				// sortChildren is needed for the new order to take effect.
				spriteTouched.setZIndex(MAX_FIGURAS);
				sortChildren();
			}
			
			handled = (spriteTouched != null);
		}
		
		// Hemos movido una figura
		else if (spriteTouched != null) {
			
			// Hemos movido el dedo => mover la figura con el dedo
			if (pSceneTouchEvent.isActionMove()) {
				spriteTouched.setX(pSceneTouchEvent.getX());
				spriteTouched.setY(pSceneTouchEvent.getY());
			}
						
			// Hemos liberado una figura => comprobar si la hemos colocado en su hueco
			else if (pSceneTouchEvent.isActionUp()) {
				for (ShapeSprite hueco : huecos) {
					// Types are unique, so at most one hole matches. A drop anywhere else sends
					// the piece home.
					if (spriteTouched.getType() == hueco.getType()) {
						if (spriteTouched.collides(hueco)) {
							if (okSound != null) {
								okSound.play();
							}
							spriteTouched.move(
									hueco.getX(), hueco.getY());
							spriteTouched.allocated = true;
							
							// Juego finalizado!
							if (isFinJuego()) {
								if (endGameSound != null) {
									endGameSound.play();
								}
								activity.toastOnUiThread(R.string.toca_reiniciar, Toast.LENGTH_LONG);
							}
						} else {
							if (rollbackSound != null) {
								rollbackSound.play();
							}
							spriteTouched.moveHome();
						}						
					}				
				}
				// The selection is cleared on every release so the next gesture starts fresh.
				spriteTouched = null;
			}

			else {
				// Other actions are left unconsumed and the piece stays selected.
				handled = false;
			}
		
		} else {		
			handled = false;		
		}
				
		return handled;
	}
	
	/**
	 * Crea y rellena el conjunto de números representando cada tipo de figura
	 * 
	 * @return El conjunto de números representando los tipos de figuras
	 */
	private List<Integer> createTypesList() {
		List<Integer> types = new ArrayList<Integer>(MAX_FIGURAS);
		for (int i = 0; i < MAX_FIGURAS; ++i) {
			types.add(i);
		}	
		return types;
	}
	
	/**
	 * Crea un conjunto de números representando cada tipo de hueco
	 * 
	 * @return El conjunto de números representando los tipos de huecos
	 */
	private List<Integer> createHuecosTypesList() {
		List<Integer> types = new ArrayList<Integer>(huecos.size());
		for (ShapeSprite hueco : huecos) {
			types.add(hueco.getType());
		}	
		return types;
	}
	
	/**
	 * Obtiene un valor aleatorio de un conjunto de números, eliminando
	 * este valor del conjunto tras ser retornado
	 * 
	 * @param list El conjunto de números
	 * @return Un valor aleatorio del conjunto de números
	 */
	private int getRandomType(List<Integer> list) {
		// remove(int) removes by position, not by value. The list must not be empty: createHuecos
		// draws 4 of 6 values and createFiguras draws all 4.
		int index = new Random().nextInt(list.size());
		Integer type = list.get(index);
		list.remove(index);
		return type;
	}
	
	/**
	 * Determina si el juego ha terminado, es decir, todas las figuras
	 * se han colocado en su sitio correcto
	 * 
	 * @return {@code true} si el juego ha terminado;
	 * {@code false} en caso contrario.
	 */
	private boolean isFinJuego() {
		// This also sets the field, which arms the reset on the next tap.
		finJuego = true;
		for (ShapeSprite figura : figuras) {
			if (!figura.allocated) {
				finJuego = false;
			}
		}		
		return finJuego;
	}
}
