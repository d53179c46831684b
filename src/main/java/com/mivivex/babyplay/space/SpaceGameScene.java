/*
 * Runs a play scene where tapping one of a row of fixed buttons spawns a copy that falls under
 * physics, and tapping a spawned copy removes it in a burst of particles in its color. The
 * lifecycle runs loadGraphics, which builds one atlas and region per AstroDef keyed by its id,
 * then loadTextures, loadAudio and createScene, which builds the physics world, walls, buttons and
 * particle system before registering itself as touch listener. astrosCount is shared by addAstro
 * and removeAstroSprite and is capped by MAX_ASTROS. A single particle system, emitter, color
 * initializer and timer are reused for every explosion.
 */
package com.mivivex.babyplay.space;

import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.mivivex.babyplay.AdmobManager;
import com.mivivex.babyplay.BaseScene;
import com.mivivex.babyplay.GameActivity;
import com.mivivex.babyplay.R;
import com.mivivex.babyplay.balloons.CustomColorParticleInitializer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class SpaceGameScene extends BaseScene implements IOnAreaTouchListener {

	/**
	 * Stops new particles once EXPLOSION_DURATION has passed, so each explosion is a short burst;
	 * particles already spawned still live out their own expire time.
	 */
	class ExplosionTimerCallback implements ITimerCallback {
		@Override
		public void onTimePassed(final TimerHandler pTimerHandler) {
			explosionParticleSystem.setParticlesSpawnEnabled(false);
		}
	}

	/**
	 * Size of each per-object texture atlas, and also the button width used to lay out the top row
	 * and its vertical offset.
	 */
	private static final int ASTRO_WIDTH = 110;
	private static final int ASTRO_HEIGHT = 110;

	// Explosion
	private static final float EXPLOSION_DURATION = 0.5f;

	private ITextureRegion backgroundRegion;
	private BitmapTextureAtlas backgroundTextureAtlas;
	
	private ITextureRegion explosionRegion;

	private BitmapTextureAtlas explosionTextureAtlas;

	protected PhysicsWorld physicsWorld;

	private CustomColorParticleInitializer<Sprite> explosionColorParticleInitializer;

	private SpriteParticleSystem explosionParticleSystem;

	private TimerHandler explosionTimerHandler;

	private BaseParticleEmitter explosionParticleEmitter;

	private Sound inflateSound;
	private Sound popSound;

	/**
	 * Phone set of four definitions; it is shorter so four 110-pixel buttons fit across a narrow
	 * camera.
	 */
	private final AstroDef[] ASTRO_DEFS_PORT = { new AstroDef(R.drawable.space_sol, new Color(1.0f, 0.5f, 0.0f), AstroSprite.FORMA_SOL),
			new AstroDef(R.drawable.space_nube, new Color(0.0f, 1.0f, 1.0f), AstroSprite.FORMA_NUBE),
			new AstroDef(R.drawable.space_luna, new Color(1.0f, 1.0f, 0.0f), AstroSprite.FORMA_LUNA),
			new AstroDef(R.drawable.space_estrella, new Color(1.0f, 1.0f, 0.0f), AstroSprite.FORMA_ESTRELLA) };
	
	
	/**
	 * Seven definitions used on non-phone devices.
	 */
	private final AstroDef[] ASTRO_DEFS_LAND = { new AstroDef(R.drawable.space_astronauta, new Color(0.2f, 0.7f, 0.7f), AstroSprite.FORMA_ASTRONAUTA),
			new AstroDef(R.drawable.space_cohete, new Color(0.0f, 0.8f, 1.0f), AstroSprite.FORMA_COHETE),
			new AstroDef(R.drawable.space_platillo, new Color(0.6f, 0.6f, 0.6f), AstroSprite.FORMA_PLATILLO),
			new AstroDef(R.drawable.space_sol, new Color(1.0f, 0.5f, 0.0f), AstroSprite.FORMA_SOL),
			new AstroDef(R.drawable.space_nube, new Color(0.0f, 1.0f, 1.0f), AstroSprite.FORMA_NUBE),
			new AstroDef(R.drawable.space_luna, new Color(1.0f, 1.0f, 0.0f), AstroSprite.FORMA_LUNA),
			new AstroDef(R.drawable.space_estrella, new Color(1.0f, 1.0f, 0.0f), AstroSprite.FORMA_ESTRELLA) };
	
	
	/**
	 * Chosen once per scene instance; the two arrays above must be declared first so they are
	 * initialized before this field, and the maps below read ASTRO_DEFS.length so they must come
	 * after it.
	 */
	private final AstroDef[] ASTRO_DEFS = (GameActivity.isPhone() ? ASTRO_DEFS_PORT : ASTRO_DEFS_LAND);

	/**
	 * PhysicsFactory.createFixtureDef takes density, elasticity and friction, so spawned objects
	 * get density 0.5, bounce 0.3 and friction 0.3.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.3f, 0.3f);

	/**
	 * Each definition gets its own atlas, keyed by AstroDef id, so loadTextures and unloadTextures
	 * can walk all of them.
	 */
	private Map<String, BitmapTextureAtlas> astroTextureAtlas = new HashMap<String, BitmapTextureAtlas>(
			ASTRO_DEFS.length);
	private Map<String, ITextureRegion> astroRegions = new HashMap<String, ITextureRegion>(ASTRO_DEFS.length);

	/**
	 * Cap on live spawned objects checked in onAreaTouched: 20 on phones, 30 otherwise.
	 */
	public final int MAX_ASTROS = (GameActivity.isPhone() ? 20 : 30);

	/**
	 * Number of spawned objects currently in the world; addAstro raises it and removeAstroSprite
	 * lowers it.
	 */
	private int astrosCount = 0;

	public SpaceGameScene(final Engine engine, final GameActivity activity, final VertexBufferObjectManager vbom,
			Camera camera) {
		super(engine, activity, vbom, camera, "space");

	}

	/**
	 * Only builds atlases and regions in memory; nothing is sent to the GPU until loadTextures,
	 * which therefore must run after this method or it would hit null atlases.
	 */
	@Override
	public void loadGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/space/");

		for (AstroDef astroDef : ASTRO_DEFS) {
			BitmapTextureAtlas astroTexture = new BitmapTextureAtlas(activity.getTextureManager(), ASTRO_WIDTH,
					ASTRO_HEIGHT, TextureOptions.BILINEAR);
			// Each image is placed at 0,0 of its own 110x110 atlas, so the region is the whole
			// atlas.
			ITextureRegion astroRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(astroTexture,
					activity, astroDef.getImage(), 0, 0);
			this.astroRegions.put(astroDef.getId(), astroRegion);
			this.astroTextureAtlas.put(astroDef.getId(), astroTexture);
		}

		// Background atlas matches the camera size so the sky image fills the screen.
		backgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), GameActivity.CAMERA_WIDTH,
				GameActivity.CAMERA_HEIGHT, TextureOptions.BILINEAR);
		backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(backgroundTextureAtlas, activity,
				R.drawable.sky_space, 0, 0);

		// Premultiplied alpha for the 32x32 particle image, whose copies overlap heavily during a
		// burst.
		explosionTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		explosionRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(explosionTextureAtlas, activity,
				R.drawable.particle, 0, 0);

	}

	@Override
	public void loadTextures() {
		this.backgroundTextureAtlas.load();
		this.explosionTextureAtlas.load();
		for (BitmapTextureAtlas texture : this.astroTextureAtlas.values()) {
			texture.load();
		}
	}

	@Override
	public void unloadTextures() {
		for (BitmapTextureAtlas texture : this.astroTextureAtlas.values()) {
			texture.unload();
		}
		this.explosionTextureAtlas.unload();
		this.backgroundTextureAtlas.unload();
	}

	/**
	 * An IOException is rethrown unchecked, so a missing sound asset stops scene loading instead
	 * of leaving null sounds for addAstro and explodeAstro.
	 */
	@Override
	protected void loadAudio() {
		SoundFactory.setAssetBasePath("mfx/space/");
		try {
			this.inflateSound = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), this.activity,
					"nuevo.wav");
			this.popSound = SoundFactory.createSoundFromAsset(this.engine.getSoundManager(), this.activity,
					"explotar.wav");

		} catch (final IOException ioe) {
			throw new RuntimeException(ioe);
		}
	}

	@Override
	protected void unloadAudio() {
		inflateSound.release();
		popSound.release();
	}

	/**
	 * Order matters: the physics world must exist before walls are created, and the particle
	 * system is attached after the buttons so it draws over them.
	 */
	@Override
	public void createScene() {
		createPhysics();

		createBackground();
		attachSceneLimits();
		attachAstrosButtons();

		attachExplosionParticleSystem();

		setOnAreaTouchListener(this);

	}

	private void createPhysics() {
		// Steps 60 times per second with gravity of about -4.9 m/s² on y, half of Earth's;
		// negative y pulls toward the ground line at y -1; sleeping is disabled.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -SensorManager.GRAVITY_EARTH / 2), false);
		registerUpdateHandler(physicsWorld);

	}

	private void createBackground() {
		Sprite sb = new Sprite(GameActivity.CAMERA_WIDTH / 2, GameActivity.CAMERA_HEIGHT / 2, backgroundRegion, vbom);
		setBackground(new SpriteBackground(sb));
	}

	/**
	 * Every registered touch area is an AstroSprite, so the cast holds. On action down, buttons
	 * spawn a copy while below MAX_ASTROS and any other type explodes; the event is consumed, and
	 * other actions return false.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			AstroSprite astro = (AstroSprite) pTouchArea;
			if (astro.type == AstroSprite.TYPE_BUTTON) {
				if (this.astrosCount < MAX_ASTROS) {
					addAstro(astro);
				}
			} else {
				explodeAstro(astro);
			}
			return true;
		}
		return false;
	}

	private void attachSceneLimits() {
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0.5f);
		// With ads shown, a static box fills the ad's area in the top-right corner: its center x
		// is CAMERA_WIDTH - ancho/2, so an ad 320 wide spans from CAMERA_WIDTH-320 to CAMERA_WIDTH
		// and falling objects cannot enter it.
		if (AdmobManager.getInstance().isAdsEnabled()) {
			// Techo ads
			int ancho = this.activity.getAdViewWidth();
			int alto = this.activity.getAdViewHeight();
			int x = GameActivity.CAMERA_WIDTH - ancho / 2;
			int y = GameActivity.CAMERA_HEIGHT - alto / 2;
			PhysicsFactory.createBoxBody(this.physicsWorld, x, y, ancho, alto, BodyType.StaticBody, wallFixtureDef);
		}

		// Roof, ground and right lines sit one pixel outside the camera and the left one on x 0;
		// they are never attached to the scene and only give shape to the static wall bodies.
		final Line roof = new Line(0, GameActivity.CAMERA_HEIGHT + 1, GameActivity.CAMERA_WIDTH,
				GameActivity.CAMERA_HEIGHT + 1, vbom);
		final Line ground = new Line(0, -1, GameActivity.CAMERA_WIDTH, -1, vbom);
		final Line left = new Line(0, 0, 0, GameActivity.CAMERA_HEIGHT, vbom);
		final Line right = new Line(GameActivity.CAMERA_WIDTH + 1, 0, GameActivity.CAMERA_WIDTH + 1,
				GameActivity.CAMERA_HEIGHT, vbom);

		PhysicsFactory.createLineBody(physicsWorld, ground, wallFixtureDef);
		PhysicsFactory.createLineBody(physicsWorld, roof, wallFixtureDef);
		PhysicsFactory.createLineBody(physicsWorld, left, wallFixtureDef);
		PhysicsFactory.createLineBody(physicsWorld, right, wallFixtureDef);

	}

	/**
	 * Needs at least two definitions, since the gap divides by length minus one. Gaps are
	 * (CAMERA_WIDTH - n*110 - 2*margin)/(n-1); with n 4 and margin 10 that is (CAMERA_WIDTH -
	 * 460)/3. Button i is centered at gap*i + margin + i*110 + 55, so the first is centered at x
	 * 65.
	 */
	private void attachAstrosButtons() {
		int margenLateral;
		if (GameActivity.isPhone()) {
			margenLateral = 10;
		} else {
			margenLateral = 50;
		}
		int separation = (GameActivity.CAMERA_WIDTH - (ASTRO_DEFS.length * ASTRO_WIDTH) - margenLateral * 2)
				/ (ASTRO_DEFS.length - 1);
		// Puts the row's top edge at the camera top, then lowers it by the ad height when ads are
		// on so the buttons sit below the ad box.
		int posY = GameActivity.CAMERA_HEIGHT - ASTRO_WIDTH / 2;
		if (AdmobManager.getInstance().isAdsEnabled()) {
			posY -= this.activity.getAdViewHeight();
		}
		for (int i = 0; i < ASTRO_DEFS.length; i++) {
			AstroDef astroDef = ASTRO_DEFS[i];
			addButtonAstro(this.astroRegions.get(astroDef.getId()), astroDef.getColor(), separation * i + margenLateral
					+ i * ASTRO_WIDTH + ASTRO_WIDTH / 2, posY, astroDef.getForma());
		}

	}

	/**
	 * Buttons get no physics body, so they stay fixed and spawned objects pass through them.
	 */
	private void addButtonAstro(ITextureRegion textureRegion, Color color, int x, int y, String forma) {
		AstroSprite astro = new AstroSprite(x, y, textureRegion, vbom, forma);
		astro.type = AstroSprite.TYPE_BUTTON;
		astro.color = color;
		this.registerTouchArea(astro);
		this.attachChild(astro);
	}

	/**
	 * Circle emitter of radius 5 spawns up to 1000 particles per second with at most 40 alive.
	 * Each particle gets the current shared color, a random velocity within ±200 on each axis and
	 * a rotation of 0 to 180, expires after EXPLOSION_DURATION, and shrinks from scale 1 to 0
	 * while turning 180 degrees. Spawning stays off until explodeAstro.
	 */
	private void attachExplosionParticleSystem() {
		this.explosionParticleEmitter = new CircleParticleEmitter(0, 0, 5);
		explosionParticleSystem = new SpriteParticleSystem(explosionParticleEmitter, 1000, 1000, 40,
				explosionRegion, vbom);
		explosionParticleSystem.setParticlesSpawnEnabled(false);
		explosionColorParticleInitializer = new CustomColorParticleInitializer<Sprite>();
		explosionParticleSystem.addParticleInitializer(explosionColorParticleInitializer);
		explosionParticleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-200, 200, -200, 200));
		explosionParticleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 180));
		explosionParticleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(EXPLOSION_DURATION));
		explosionParticleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0, EXPLOSION_DURATION, 1, 0));
		explosionParticleSystem.addParticleModifier(new RotationParticleModifier<Sprite>(0, EXPLOSION_DURATION, 0,
				180));

		this.attachChild(explosionParticleSystem);

	}

	/**
	 * The copy starts at the button's position, and its body is built from the copy's size and
	 * shape. The connector updates both position and rotation from the body on each step, which
	 * moves the sprite as it falls.
	 */
	private void addAstro(AstroSprite astroSprite) {
		inflateSound.play();
		AstroSprite astro = new AstroSprite(astroSprite);
		astro.type = AstroSprite.TYPE_ASTRO;
		Body faceBody = createAstroBody(physicsWorld, astro, BodyType.DynamicBody, FIXTURE_DEF);

		this.registerTouchArea(astro);
		this.attachChild(astro);

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(astro, faceBody, true, true));

		this.astrosCount++;
	}

	/**
	 * Moon, rocket, astronaut and saucer get hand-made polygon outlines; every other shape gets a
	 * circle. Vertices are fractions of the sprite size in meters, at 32 pixels per meter around
	 * the body center: a 110-pixel sprite is 3.4375 m wide, so 0.44*width is about 1.51 m. Each
	 * outline keeps to Box2D's default limit of eight polygon vertices.
	 */
	private Body createAstroBody(PhysicsWorld pPhysicsWorld, AstroSprite pEntity, BodyType pBodyType,
			FixtureDef pFixtureDef) {
		Body body;
		if (pEntity.getForma().equals(AstroSprite.FORMA_LUNA)) {
			float PIXEL_TO_METER_RATIO_DEFAULT = 32f;
			float width = pEntity.getWidth() / PIXEL_TO_METER_RATIO_DEFAULT;
			float height = pEntity.getHeight() / PIXEL_TO_METER_RATIO_DEFAULT;
			final Vector2[] pVertices = {
					new Vector2(0.440f * width, -0.06f * height),
					new Vector2(0.400f * width, 0.240f * height),
					new Vector2(0.180f * width, 0.450f * height),
					new Vector2(-0.16f * width, 0.500f * height),
					new Vector2(-0.40f * width, -0.46f * height),
					new Vector2(-0.23f * width, -0.48f * height),
					new Vector2(0.07f * width, -0.49f * height),
					new Vector2(0.330f * width, -0.34f * height) };

			body = PhysicsFactory.createPolygonBody(pPhysicsWorld, pEntity, pVertices, pBodyType, pFixtureDef);
		} else if (pEntity.getForma().equals(AstroSprite.FORMA_COHETE)) {
			float PIXEL_TO_METER_RATIO_DEFAULT = 32f;
			float width = pEntity.getWidth() / PIXEL_TO_METER_RATIO_DEFAULT;
			float height = pEntity.getHeight() / PIXEL_TO_METER_RATIO_DEFAULT;
			final Vector2[] pVertices = {
					new Vector2( -0.49f * width, 0.150f * height), 
					new Vector2( -0.42f * width, -0.00f* height), 
					new Vector2( 0.300f * width, -0.38f * height), 
					new Vector2( 0.490f * width, 0.200f * height), 
					new Vector2( -0.17f * width, 0.360f * height), 
					new Vector2( -0.35f * width, 0.370f * height), 
					new Vector2( -0.47f * width, 0.310f * height), 
					new Vector2( -0.50f * width, 0.240f * height), 
					};

			body = PhysicsFactory.createPolygonBody(pPhysicsWorld, pEntity, pVertices, pBodyType, pFixtureDef);			
		} else if (pEntity.getForma().equals(AstroSprite.FORMA_ASTRONAUTA)) {
			float PIXEL_TO_METER_RATIO_DEFAULT = 32f;
			float width = pEntity.getWidth() / PIXEL_TO_METER_RATIO_DEFAULT;
			float height = pEntity.getHeight() / PIXEL_TO_METER_RATIO_DEFAULT;
			final Vector2[] pVertices = {
					new Vector2( 0.12f * width, 0.52f * height), 
					new Vector2( -0.22f * width, 0.50f* height), 
					new Vector2( -0.35f * width, 0.33f * height), 
					new Vector2( -0.40f * width, -0.30f * height), 
					new Vector2( -0.26f * width, -0.44f * height), 
					new Vector2( 0.13f * width, -0.52f * height), 
					new Vector2( 0.17f * width, -0.50f * height), 
					new Vector2( 0.41f * width, 0.10f * height), 
					};

			body = PhysicsFactory.createPolygonBody(pPhysicsWorld, pEntity, pVertices, pBodyType, pFixtureDef);
		} else if (pEntity.getForma().equals(AstroSprite.FORMA_PLATILLO)) {
			float PIXEL_TO_METER_RATIO_DEFAULT = 32f;
			float width = pEntity.getWidth() / PIXEL_TO_METER_RATIO_DEFAULT;
			float height = pEntity.getHeight() / PIXEL_TO_METER_RATIO_DEFAULT;
			final Vector2[] pVertices = {
					new Vector2( 0.20f * width, 0.24f * height), 
					new Vector2( 0.00f * width, 0.29f* height), 
					new Vector2( -0.51f * width, 0.11f * height), 
					new Vector2( -0.40f * width, -0.04f * height), 
					new Vector2( -0.07f * width, -0.26f * height), 
					new Vector2( 0.31f * width, -0.26f * height), 
					new Vector2( 0.51f * width, -0.24f * height), 
					};

			body = PhysicsFactory.createPolygonBody(pPhysicsWorld, pEntity, pVertices, pBodyType, pFixtureDef);
		} else {
			// Sun, cloud, star and any unknown shape become a circle fitted to the sprite.
			body = PhysicsFactory.createCircleBody(pPhysicsWorld, pEntity, pBodyType, pFixtureDef);
		}
		return body;
	}

	/**
	 * Resets the shared particle system, so a burst still running from an earlier tap is cut
	 * short, then recolors it and moves the emitter to the tapped object before enabling spawning.
	 */
	private void explodeAstro(AstroSprite astro) {
		popSound.play();

		// Explosion
		this.explosionParticleSystem.reset();
		this.explosionColorParticleInitializer.setColor(astro.color);
		this.explosionParticleEmitter.setCenter(astro.getX(), astro.getY());
		this.explosionParticleSystem.setParticlesSpawnEnabled(true);
		// Elimina el timer anterior
		if (this.explosionTimerHandler != null) {
			this.engine.unregisterUpdateHandler(this.explosionTimerHandler);
		}
		this.explosionTimerHandler = new TimerHandler(SpaceGameScene.EXPLOSION_DURATION, new ExplosionTimerCallback());
		engine.registerUpdateHandler(this.explosionTimerHandler);
		// Limpieza
		removeAstroSprite(astro);

	}

	/**
	 * Only spawned objects have a connector, since buttons are routed to addAstro and never reach
	 * here. The connector is unregistered before its body is destroyed so later physics steps no
	 * longer update the sprite from a destroyed body.
	 */
	private void removeAstroSprite(AstroSprite astro) {
		final PhysicsConnector facePhysicsConnector = physicsWorld.getPhysicsConnectorManager()
				.findPhysicsConnectorByShape(astro);
		physicsWorld.unregisterPhysicsConnector(facePhysicsConnector);

		physicsWorld.destroyBody(facePhysicsConnector.getBody());

		this.unregisterTouchArea(astro);

		this.detachChild(astro);

		// Frees one slot under MAX_ASTROS so the buttons can spawn again.
		this.astrosCount--;
	}

}
