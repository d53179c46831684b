package com.mivivex.babyplay.fruits;

import android.graphics.Color;
import android.hardware.SensorManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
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
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

/**
 * Fruits cycle through the fruits pool. A fruit is in the list only while it waits above the
 * screen. The timer takes one out and gives it a body, and a tap or a fall past the bottom edge
 * puts it back.
 */
public class FruitsGameScene extends BaseScene 
	implements IOnAreaTouchListener, ITimerCallback {

	/** El número de frutas disponibles */
	private static final int FRUIT_COUNT = 9;

	/** El tamaño de las frutas */
	private static final int FRUIT_SIZE = 128;	

	/** El tiempo entre frutas */
	private static final float FRUIT_TIME = 1.2f;

	/** Los sonidos disponibles para cada fruta */
	private static final String[] FRUIT_SOUNDS = {
		"fresa",
		"uvas",
		"pera",
		"pinya",
		"platanos",
		"manzana",
		"sandia",
		"naranja",
		"cerezas"
	};
		
	/** FixtureDef por defecto */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(
			0.5f, 0.3f, 0.3f);		
	
	/** La lista de frutas disponibles para lanzar */
	private List<FruitSprite> fruits = new ArrayList<FruitSprite>(FRUIT_COUNT);

	/** El TimerHandler que nos permite lanzar frutas cada cierto tiempo */
	private TimerHandler timerHandler;
	
	/** El mundo de las físicas */
	private PhysicsWorld physicsWorld;
	
	/** El atlas con el fondo */
	private BitmapTextureAtlas backgroundTextureAtlas;
	
	/** La región con el fondo */
	private ITextureRegion backgroundRegion;
	
	/** El atlas con los botones de las frutas */
	private BitmapTextureAtlas fruitsTextureAtlas;
	
	/** Las regiones con los botones de las frutas */
	private TiledTextureRegion fruitsRegion;
	
	/** La fuente para los nombres de las frutas */
	private IFont fuente;
	
	/** La lista de sonidos */
	private Sound[] sounds;
	
	/**
	 * Constructor principal
	 * 
	 * @param pEngine El objeto Engine
	 * @param pActivity El objeto GameActivity
	 * @param pVertexBufferObjectManager El objeto VertexBufferObjectManager
	 * @param pCamera El objeto Camera
	 */
	public FruitsGameScene(
			Engine pEngine, 
			GameActivity pActivity,
			VertexBufferObjectManager pVertexBufferObjectManager,
			Camera pCamera) {
		super(pEngine, pActivity, pVertexBufferObjectManager, pCamera, "fruits");
	}
	
	@Override
	public void loadGraphics() {				
		// The nine fruits sit side by side in one strip, so the atlas is 128 * 9 = 1152 by 128 and
		// is cut into 9 columns and 1 row.
		fruitsTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 
				FRUIT_SIZE * FRUIT_COUNT, FRUIT_SIZE, 
				TextureOptions.BILINEAR);
		fruitsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromResource(
				fruitsTextureAtlas, 
				activity, 
				R.drawable.fruits, 
				0, 0, 
				FRUIT_COUNT, 1);
		backgroundTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 
				GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT, 
				TextureOptions.BILINEAR);
		backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(
				backgroundTextureAtlas, 
				activity, 
				R.drawable.bambu, 
				0, 0);
	}
		
	@Override
	public void loadTextures() {
		fruitsTextureAtlas.load();
		backgroundTextureAtlas.load();
	}
		
	@Override
	public void unloadTextures() {
		fruitsTextureAtlas.unload();
		backgroundTextureAtlas.unload();
	}
		
	@Override
	protected void loadAudio() {
		// Cargar los sonidos de cada fruta
		SoundFactory.setAssetBasePath("mfx/fruits/" + activity.getString(R.string.carpeta_idioma));
		// A sound that fails to load stays null. explodeFruit and unloadAudio both check for that,
		// so one missing file only silences its fruit.
		sounds = new Sound[FRUIT_COUNT];
		for (int i = 0; i < sounds.length; ++i) {		
			try {
				sounds[i] = SoundFactory.createSoundFromAsset(
						engine.getSoundManager(), activity, FRUIT_SOUNDS[i] + ".ogg");
			} catch (IOException e) {
				Log.e("babyplay", 
						"Error cargando el sonido <" + FRUIT_SOUNDS[i] + ">", e);
			} 
		}
	}	
	
	@Override
	protected void unloadAudio() {
		// Liberar sonidos
		for (int i = 0; i < sounds.length; ++i) {
			if (sounds[i] != null) {
				sounds[i].release();
			}
		}	
	}	
	
	@Override
	protected void loadFonts() {
		fuente = FontFactory.createFromAsset(
				engine.getFontManager(), 
				engine.getTextureManager(), 
				512, 512, 
				activity.getAssets(),
				"fnt/alpha_echo.ttf", 64, true, Color.WHITE);
		fuente.load();		
	}
	
	@Override
	protected void unloadFonts() {
		fuente.unload();
	}
	
	@Override
	public void createScene() {
		createPhysics();	
		createBackground();
		createFruits();
		setOnAreaTouchListener(this);
		timerHandler = new TimerHandler(FRUIT_TIME, true, this);
		registerUpdateHandler(timerHandler);
		registerUpdateHandler(new DeleteFruitUpdateHandler());
	}

	/**
	 * Crea el entorno de físicas
	 */
	private void createPhysics() {
		// The world steps 60 times per second with a third of earth gravity along negative y.
		// Fruits start above the top edge and fall towards y = 0.
		physicsWorld = new FixedStepPhysicsWorld(
				60, new Vector2(0, -SensorManager.GRAVITY_EARTH / 3), false);
		registerUpdateHandler(physicsWorld);		
	}
	
	/**
	 * Crea el fondo
	 */
	private void createBackground() {
		SpriteBackground bg = new SpriteBackground(
				new Sprite(
						GameActivity.CAMERA_WIDTH / 2, GameActivity.CAMERA_HEIGHT / 2, 
						backgroundRegion, vbom));
		setBackground(bg);
	}

	/**
	 * Crea las frutas e inicializa el juego
	 */
	public void createFruits() {		
		for (int i = 0; i < FRUIT_COUNT; ++i) {
			FruitSprite fruit = new FruitSprite(
					i, fruitsRegion.getTextureRegion(i), vbom);
			// The name array is indexed by fruit type, so it needs at least FRUIT_COUNT entries.
			// The text is attached before the fruit so the fruit draws over it.
			String fruitName = activity.getResources().getStringArray(R.array.fruit_names)[fruit.type];
			Text text = new Text(0, 0, fuente, fruitName, vbom);
			fruit.setNombre(text);
			attachChild(text);
			attachChild(fruit);
			resetFruit(fruit);
		}
	}

	@Override
	public void disposeScene() {
		// The timer is unregistered first so no fruit is thrown while the scene is being disposed.
		unregisterUpdateHandler(timerHandler);
		super.disposeScene();
	}

	@Override
	public boolean onAreaTouched(
			final TouchEvent pSceneTouchEvent, 
			final ITouchArea pTouchArea, 
			final float pTouchAreaLocalX, 
			final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			// The cast holds because only FruitSprite instances are ever registered as touch
			// areas.
			explodeFruit((FruitSprite) pTouchArea);
		}
		return true;
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		throwFruit();
	}
	
	/**
	 * Resetea una fruta para poder lanzarla más tarde
	 * 
	 * @param pFruit La fruta
	 */
	private void resetFruit(FruitSprite pFruit) {
		pFruit.setScale(1);
		// x falls in [FRUIT_SIZE, CAMERA_WIDTH - FRUIT_SIZE). For a width of 800 that is
		// nextInt(544) + 128, giving 128 to 671, so no fruit is cut by a side edge.
		pFruit.setX(
				new Random().nextInt(GameActivity.CAMERA_WIDTH - 2 * FRUIT_SIZE) + FRUIT_SIZE);
		pFruit.setY(
				GameActivity.CAMERA_HEIGHT + FRUIT_SIZE);
		fruits.add(pFruit);
		registerTouchArea(pFruit);
	}
	
	/**
	 * Lanza una fruta al aire
	 */
	private void throwFruit() {
		// The pool must not be empty here, because nextInt rejects a bound of zero.
		if (fruits != null) {
			// Coger una fruta aleatoria
			int index = new Random().nextInt(fruits.size());
			FruitSprite fruit = fruits.remove(index);
			
			// Añadir las físicas a la fruta
			Body body = PhysicsFactory.createCircleBody(
					physicsWorld, fruit, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
	        physicsWorld.registerPhysicsConnector(
	        		new PhysicsConnector(fruit, body, true, true));			
		}
	}

	/**
	 * Explota una fruta y muestra su nombre
	 * 
	 * @param pFruit La fruta
	 */
	private void explodeFruit(FruitSprite pFruit) {
		// The touch area goes first so a second tap cannot explode the same fruit again. The body
		// is only deactivated, so the fruit stays put while it shrinks. removeFruit destroys the
		// body later.
		unregisterTouchArea(pFruit);
		physicsWorld.getPhysicsConnectorManager().findBodyByShape(pFruit).setActive(false);
		// The fruit shrinks from 1 to 0 in 0.4 s and then goes back to the pool. resetFruit
		// restores scale 1.
		pFruit.registerEntityModifier(
				new ScaleModifier(0.4f, 1, 0, 
						new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
							}
							
							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
								removeFruit((FruitSprite) pItem);
							}
						}
				));	
		Text text = pFruit.getNombre();
		// The name appears where the fruit burst. It grows and fades in over 0.5 s, then fades out
		// and shrinks to 0.4 over 1.5 s, for 2 s in all.
		text.setPosition(pFruit.getX(), pFruit.getY());
		text.registerEntityModifier(new ScaleModifier(0.5f, 0, 1));
		text.registerEntityModifier(new FadeInModifier(0.5f, new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				pItem.registerEntityModifier(new FadeOutModifier(1.5f));
				pItem.registerEntityModifier(new ScaleModifier(1.5f, 1, 0.4f));
			}
		}));
		if (sounds[pFruit.type] != null) {
			sounds[pFruit.type].play();
		}
	}
	
	/**
	 * Elimina las físicas de una fruta y la devuelve a la lista de frutas
	 * 
	 * @param pFruit La fruta
	 */
	private void removeFruit(FruitSprite pFruit) {
		// Eliminar las físicas
		PhysicsConnector facePhysicsConnector = 
				physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(pFruit);
		// A fruit with no connector is only returned to the pool.
		if (facePhysicsConnector != null) {
			physicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
			physicsWorld.destroyBody(facePhysicsConnector.getBody());
		}
					
		// Devolver la fruta a la lista de frutas
		unregisterTouchArea(pFruit);
		resetFruit(pFruit);
	}
	
	/**
	 * IUpdateHandler para eliminar frutas cuando caen fuera de la pantalla
	 */
	class DeleteFruitUpdateHandler implements IUpdateHandler {
		
		@Override
		public void reset() {
			// Nothing
		}
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// removeFruit never detaches children, so the count and the indices stay valid during
			// the loop. Name texts are skipped by the type check.
			int childCount = getChildCount();
			for (int i = 0; i < childCount; ++i) {
				IEntity e = getChildByIndex(i);
				if (e instanceof FruitSprite) {
					// The sprite's centre is a full height below y = 0, so no part of it is still
					// visible.
					if (e.getY() < -e.getHeight()) {
						removeFruit((FruitSprite) e);
					}
				}
			}
		}
	}
}
