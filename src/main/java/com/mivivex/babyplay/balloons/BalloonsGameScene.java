/*
 * Runs a balloon play scene. A row of button balloons sits along the low-y edge of the screen.
 * Tapping a button spawns a physics balloon of the same tile and colour, and tapping a spawned
 * balloon pops it with a sound and a coloured particle burst. loadGraphics builds the atlases and
 * regions that loadTextures uploads and createScene consumes. createScene builds the physics world
 * before the walls and balloons that need it. balloonsCount is the shared live-balloon tally:
 * addBalloon raises it, removeBalloonSprite lowers it, and onAreaTouched checks it against
 * MAX_BALLOONS.
 */
package com.mivivex.babyplay.balloons;

import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.mivivex.babyplay.AdmobManager;
import com.mivivex.babyplay.BaseScene;
import com.mivivex.babyplay.GameActivity;
import com.mivivex.babyplay.R;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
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
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;
import org.andengine.util.debug.Debug;

public class BalloonsGameScene extends BaseScene implements IOnAreaTouchListener {

	//---------------------------------------------
	// CONSTANTS
	//---------------------------------------------

	private static final int BALLOON_COUNT = 6;
	/**
	 * Tile size in pixels of the balloon strip; the atlas is BALLOON_COUNT tiles wide, so 6 × 102
	 * = 612 by 136.
	 */
	private static final int BALLOON_WIDTH = 102;
	private static final int BALLOON_HEIGHT = 136;

	/**
	 * Indexed by tile index, so button i is tinted by BALLOON_COLOR[i] when it pops; the order
	 * must match the tiles in the strip.
	 */
	private static final Color[] BALLOON_COLOR = {
		Color.YELLOW, Color.RED, new Color(0.5f, 0.9f, 0), Color.BLUE, Color.PINK, new Color(1, 0.5f, 0)
	};

	/**
	 * Used both as particle lifetime and as the delay before spawning is switched off, so each
	 * burst lasts about half a second.
	 */
	private static final float EXPLOSION_DURATION = 0.5f;

	/**
	 * Cap on live spawned balloons; buttons are not counted.
	 */
	public static final int MAX_BALLOONS = 24;

	/**
	 * Density 0.5, elasticity 0.3, friction 0.3, shared by every spawned balloon body.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.3f, 0.3f);

	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	private int balloonsCount = 0;

	private TiledTextureRegion balloonsRegion;
	private ITextureRegion backgroundRegion;
	private ITextureRegion explosionRegion;

	private BitmapTextureAtlas balloonsTextureAtlas;
	private BitmapTextureAtlas backgroundTextureAtlas;
	private BitmapTextureAtlas explosionTextureAtlas;

	protected PhysicsWorld physicsWorld;

	private Sound popSound;
	private Sound inflateSound;

	private BaseParticleEmitter explosionParticleEmitter;
	private SpriteParticleSystem explosionParticleSystem;
	private CustomColorParticleInitializer<Sprite> explosionColorParticleInitializer;
	
	private TimerHandler explosionTimerHandler;

	//---------------------------------------------
	// INTERNAL CLASSES
	//---------------------------------------------

	class ExplosionTimerCallback implements ITimerCallback {

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			// Only stops new spawns; particles already emitted keep living until their own expiry.
			explosionParticleSystem.setParticlesSpawnEnabled(false);
		}

	}

	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------

	public BalloonsGameScene(Engine engine, GameActivity activity, VertexBufferObjectManager vbom, Camera camera) {
		super(engine, activity, vbom, camera, "balloons");
	}

	//---------------------------------------------
	// LOAD/UNLOAD METHODS
	//---------------------------------------------

	@Override
	public void loadGraphics() {

		// Load balloons textures
		balloonsTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), BALLOON_WIDTH * BALLOON_COUNT, BALLOON_HEIGHT, TextureOptions.BILINEAR);
		// Cuts the strip into BALLOON_COUNT columns and one row, so getTextureRegion(i) returns
		// the i-th balloon.
		balloonsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromResource(balloonsTextureAtlas, activity, R.drawable.balloons, 0, 0, BALLOON_COUNT, 1);

		// Load background texture
		backgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT, TextureOptions.BILINEAR);
		backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(backgroundTextureAtlas, activity, R.drawable.sky, 0, 0);

		// Load explosion texture
		explosionTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Premultiplied alpha for the small particle sprite.
		explosionRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(explosionTextureAtlas, activity, R.drawable.particle, 0, 0);

	}

	@Override
	public void loadTextures() {
		balloonsTextureAtlas.load();
		backgroundTextureAtlas.load();
		explosionTextureAtlas.load();
	}

	@Override
	public void unloadTextures() {
		// Unload balloons textures
		balloonsTextureAtlas.unload();

		// Unload background texture
		backgroundTextureAtlas.unload();

		// Unload explosion texture
		explosionTextureAtlas.unload();
	}

	@Override
	protected void loadAudio() {
		// Load sound effects
		SoundFactory.setAssetBasePath("mfx/balloons/");
		try {
			// Both sounds share one try block, so if the inflate sound fails the pop sound is
			// never loaded. Either field left null is why play and release guard against null.
			inflateSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "balloon_inflate.ogg");
			popSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "balloon_pop.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	@Override
	protected void unloadAudio() {
		// Guards cover sounds that stayed null after a failed load.
		if (inflateSound != null) {
			inflateSound.release();
		}
		if (popSound != null) {
			popSound.release();
		}
	}

	@Override
	public void createScene() {

		// Create scene objects
		createPhysics();
		createBackground();
		attachSceneLimits();
		attachBalloonButtons();
		attachExplosionParticleSystem();

		// Configure touch listener
		setOnAreaTouchListener(this);
	}

	//---------------------------------------------
	// CREATE SCENE OBJECTS
	//---------------------------------------------

	private void createPhysics() {
		// Fixed 60 steps per second with gravity along positive y at half Earth's value, so
		// balloons drift toward the roof line at CAMERA_HEIGHT rather than falling. Registering it
		// as an update handler makes the scene step it each frame.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, 0.5f * SensorManager.GRAVITY_EARTH), false);
		registerUpdateHandler(physicsWorld);
	}

	private void createBackground() {
		// Centred on the camera, which assumes the sky image matches the camera size.
		SpriteBackground bg = new SpriteBackground(new Sprite(GameActivity.CAMERA_WIDTH/2, GameActivity.CAMERA_HEIGHT/2, backgroundRegion, vbom));
		this.setBackground(bg);
	}

	//---------------------------------------------
	// INPUT
	//---------------------------------------------
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		boolean handled = false;
		// Only the down action acts; move and up events return false. The cast holds because the
		// only touch areas registered here are BalloonSprites.
		if(pSceneTouchEvent.isActionDown()) {
			BalloonSprite balloon = (BalloonSprite)pTouchArea;
			if(balloon.type == BalloonSprite.TYPE_BUTTON) {
				// At the cap a button tap does nothing but still counts as handled.
				if(balloonsCount < MAX_BALLOONS) {
					addBalloon(balloon);
				}
			}
			else {
				explodeBalloon(balloon);
			}
			handled = true;
		}
		return handled;
	}

	//---------------------------------------------
	// ATTACH SCENE OBJECTS
	//---------------------------------------------

	private void attachSceneLimits() {

		// Walls have zero density and elasticity and 0.5 friction, so balloons stop against them
		// without bouncing.
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0.5f);

		// Ad box
		if(AdmobManager.getInstance().isAdsEnabled()) {
			int ancho = activity.getAdViewWidth();
			int alto = activity.getAdViewHeight();
			int x = GameActivity.CAMERA_WIDTH - (ancho/2);
			int y = GameActivity.CAMERA_HEIGHT - (alto/2);
			// Static box the size of the ad view, flush with the right and CAMERA_HEIGHT edges.
			// Floating balloons collide with it instead of drifting under the ad.
			PhysicsFactory.createBoxBody(this.physicsWorld, x, y, ancho, alto, BodyType.StaticBody, wallFixtureDef);
		}

		// Lines
		Line roof = new Line(0, GameActivity.CAMERA_HEIGHT+1, GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT+1, vbom);
		// Roof, ground and right lines sit one pixel outside the view, and the left line lies on x
		// = 0; together they keep bodies on screen.
		Line ground = new Line(0, -1, GameActivity.CAMERA_WIDTH, -1, vbom);
		Line left = new Line(0, 0, 0, GameActivity.CAMERA_HEIGHT, vbom);
		Line right = new Line(GameActivity.CAMERA_WIDTH+1, 0, GameActivity.CAMERA_WIDTH+1, GameActivity.CAMERA_HEIGHT, vbom);

		// Physics bodies
		PhysicsFactory.createLineBody(physicsWorld, ground, wallFixtureDef);
		PhysicsFactory.createLineBody(physicsWorld, roof, wallFixtureDef);
		PhysicsFactory.createLineBody(physicsWorld, left, wallFixtureDef);
		PhysicsFactory.createLineBody(physicsWorld, right, wallFixtureDef);

	}

	private void attachBalloonButtons() {

		// Number of balloon buttons
		int numBalloons = (GameActivity.isPhone()) ? 4 : BALLOON_COUNT;

		// Spaces between balloons
		int separacion = (GameActivity.CAMERA_WIDTH - (numBalloons*BALLOON_WIDTH)) / (numBalloons+1);

		// Create balloon buttons
		for(int i=0; i<numBalloons; i++) {
			// Centre x is one gap plus half a balloon, then one gap plus one width per step. With
			// a gap of 78 the centres are 129, 309, 489 and 669, and y puts each button flush with
			// the low-y edge.
			addButtonBalloon(i, separacion + (BALLOON_WIDTH/2) + (separacion + BALLOON_WIDTH)*i, BALLOON_HEIGHT/2);
		}

	}

	private void addButtonBalloon(int index, int x, int y) {
		// Phones use only the first four tiles and colours.
		BalloonSprite sprite = new BalloonSprite(x, y, balloonsRegion.getTextureRegion(index), vbom);
		sprite.type = BalloonSprite.TYPE_BUTTON;
		sprite.color = BALLOON_COLOR[index];
		registerTouchArea(sprite);
		attachChild(sprite);
	}

	private void attachExplosionParticleSystem() {

		// Create particle system
		explosionParticleEmitter = new CircleParticleEmitter(0, 0, 5);
		// Emits up to 1000 particles per second from a radius-5 circle, but at most 40 are alive
		// at once. Spawning starts disabled until a pop turns it on.
		explosionParticleSystem = new SpriteParticleSystem(explosionParticleEmitter, 1000, 1000, 40, explosionRegion, vbom);
		explosionParticleSystem.setParticlesSpawnEnabled(false);

		// Set particle system variable initializers
		explosionColorParticleInitializer = new CustomColorParticleInitializer<Sprite>();
		explosionParticleSystem.addParticleInitializer(explosionColorParticleInitializer);
		// Random velocity up to 200 in each direction and a random start angle from 0 to 180
		// degrees.
		explosionParticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-200, 200, -200, 200));
		explosionParticleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 180));
		explosionParticleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(EXPLOSION_DURATION));

		// Add particle system modifiers
		explosionParticleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 0.5f, 1, 0));
		explosionParticleSystem.addParticleModifier(new RotationParticleModifier<Sprite>(0, 0.5f, 0, 180));

		// Attach particle system to scene
		attachChild(explosionParticleSystem);

	}

	private void addBalloon(BalloonSprite buttonSprite) {

		// Play sound effect
		if (inflateSound != null) {
			inflateSound.play();
		}

		//Create balloon sprite
		BalloonSprite sprite = new BalloonSprite(buttonSprite);
		// The copy starts where the button is, then becomes a poppable balloon.
		sprite.type = BalloonSprite.TYPE_BALLOON;

		// Add physics body to balloon
		final Body body = createBallonBody(physicsWorld, sprite, BodyType.DynamicBody, FIXTURE_DEF);

		// Add balloon to scene
		registerTouchArea(sprite);
		attachChild(sprite);
		// The connector copies the body's position and rotation onto the sprite each step, which
		// is how the balloon moves.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, body, true, true));

		// Increment balloons counter
		balloonsCount++;

	}

	/**
	 * Builds an eight-vertex convex polygon scaled to the entity, which is the Box2D default
	 * vertex limit. The vertices run counterclockwise around the centre, as Box2D requires.
	 */
	private static Body createBallonBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {

		// Entity size in physics meters (32 pixels per meter)
		final float width = pEntity.getWidth()/32.0f;
		// The divisor of 32 matches the pixels-per-meter ratio in the comment. A 102 × 136 balloon
		// becomes 3.1875 × 4.25 m, so the rightmost vertex sits at 0.48039 × 3.1875 ≈ 1.53 m.
		final float height = pEntity.getHeight()/32.0f;

		// Each vertex is a fraction of width and height measured from the centre. The outline
		// stays inside the half extents of ±0.5.
		final Vector2[] vertices = {
				new Vector2(-0.35294f*width, -0.21324f*height),
				new Vector2(-0.0098f*width, -0.44853f*height),
				new Vector2( 0.31373f*width, -0.24265f*height),
				new Vector2( 0.48039f*width,  0.07353f*height),
				new Vector2( 0.36275f*width,  0.36029f*height),
				new Vector2( 0.0f*width,  0.49f*height),
				new Vector2(-0.35294f*width,  0.36029f*height),
				new Vector2(-0.4902f*width,  0.08088f*height),
		};

		return PhysicsFactory.createPolygonBody(pPhysicsWorld, pEntity, vertices, pBodyType, pFixtureDef);
	}

	//---------------------------------------------
	// EXPLODE BALLOONS
	//---------------------------------------------

	private void explodeBalloon(BalloonSprite sprite) {
		
		// Play sound effect
		if (popSound != null) {
			popSound.play();
		}

		// Reset particle system
		explosionParticleSystem.reset();

		// Set explosion color
		explosionColorParticleInitializer.setColor(sprite.color);

		// Move particle system
		explosionParticleEmitter.setCenter(sprite.getX(), sprite.getY());

		// Activate explosion particle system
		explosionParticleSystem.setParticlesSpawnEnabled(true);

		// Dispose previous explosion timer
		if(explosionTimerHandler!=null) {
			// Without this, an earlier timer could switch off the new burst early. A pop at 0 s
			// followed by one at 0.3 s would end the second burst at 0.5 s.
			engine.unregisterUpdateHandler(explosionTimerHandler);
		}

		// Create explosion timer
		explosionTimerHandler = new TimerHandler(EXPLOSION_DURATION, new ExplosionTimerCallback());
		// Registered on the engine, not the scene, which is why the previous handler is
		// unregistered through the engine as well.
		engine.registerUpdateHandler(explosionTimerHandler);

		// Remove balloon sprite
		removeBalloonSprite(sprite);

	}

	private void removeBalloonSprite(BalloonSprite sprite) {

		// Remove physics connector from physics world
		final PhysicsConnector facePhysicsConnector = physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite);
		// The connector is unregistered before its body is destroyed, so the physics update never
		// writes a destroyed body's position to the sprite.
		physicsWorld.unregisterPhysicsConnector(facePhysicsConnector);
		physicsWorld.destroyBody(facePhysicsConnector.getBody());

		// Remove sprite from scene
		unregisterTouchArea(sprite);
		// Both the touch area and the child are removed, so the sprite no longer draws or receives
		// taps.
		detachChild(sprite);

		// Decrement balloons counter
		balloonsCount--;

	}

}
