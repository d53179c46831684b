/*
 * Builds a farm scene of touchable animal sprites that shake and play their own sound when
 * pressed. GameActivity.isPhone picks the animal set: the phone set of eight uses fixed positions,
 * and the other set of nine is placed at random. loadGraphics fills the texture and region maps
 * and loadAudio fills the sound map, each keyed by animal name. createScene, loadTextures and the
 * touch handler read those maps back by that same name. loadGraphics must run before loadTextures
 * and createScene, since it creates the atlases and regions they use.
 */
package com.mivivex.babyplay.animals;

import com.mivivex.babyplay.BaseScene;
import com.mivivex.babyplay.GameActivity;
import com.mivivex.babyplay.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class AnimalsGameScene extends BaseScene implements
        IOnAreaTouchListener {

    // ===========================================================
    // Constants
    // ===========================================================

    private static final AnimalDef[] ANIMAL_DEFS_PORT = {
            new AnimalDef("caballo", 242, 220, 150, 660),
            new AnimalDef("perro", 158, 132, 385, 670),
            new AnimalDef("gallo", 132, 130, 90, 440),
            new AnimalDef("vaca", 268, 162, 320, 465),
            new AnimalDef("oca", 132, 136, 120, 290),
            new AnimalDef("cerdo", 190, 125, 350, 285),
            new AnimalDef("cabra", 190, 149, 150, 110),
            new AnimalDef("gato", 134, 141, 390, 110) };

    private static final AnimalDef[] ANIMAL_DEFS_LAND = {
            new AnimalDef("caballo", 242, 220, 160, 640),
            new AnimalDef("perro", 158, 132, 385, 670),
            new AnimalDef("gallo", 132, 130, 110, 410),
            new AnimalDef("vaca", 268, 162, 320, 465),
            new AnimalDef("oca", 132, 136, 120, 290),
            new AnimalDef("cerdo", 190, 125, 350, 285),
            new AnimalDef("cabra", 190, 149, 150, 110),
            new AnimalDef("gato", 134, 141, 390, 110),
            new AnimalDef("ganso", 144, 142, 600, 110) };

    // ===========================================================
    // Fields
    // ===========================================================

    private ITextureRegion backgroundRegion;
    private BitmapTextureAtlas backgroundTextureAtlas;

    /**
     * Instance initializers run in textual order, so this field must stay above the three maps
     * whose capacity is read from its length.
     */
    private final AnimalDef[] ANIMAL_DEFS = GameActivity.isPhone() ? ANIMAL_DEFS_PORT
            : ANIMAL_DEFS_LAND;

    /**
     * The maps below are keyed by animal name; names within each array are distinct, so no entry
     * overwrites another.
     */
    private Map<String, BitmapTextureAtlas> animalTextureAtlas = new HashMap<String, BitmapTextureAtlas>(
            ANIMAL_DEFS.length);

    private Map<String, ITextureRegion> animalRegions = new HashMap<String, ITextureRegion>(
            ANIMAL_DEFS.length);

    private Map<String, Sound> animalSounds = new HashMap<String, Sound>(
            ANIMAL_DEFS.length);

    // ===========================================================
    // Constructors
    // ===========================================================

    public AnimalsGameScene(Engine engine, GameActivity activity,
            VertexBufferObjectManager vbom, Camera camera) {
        super(engine, activity, vbom, camera, "animals");
    }

    @Override
    public void createScene() {
        createBackground();
        attachAnimalButtons();
        setOnAreaTouchListener(this);
    }

    private void attachAnimalButtons() {
        // The phone branch uses the fixed coordinates stored in each definition, matching the
        // portrait set chosen for ANIMAL_DEFS.
        if (GameActivity.isPhone()) {
            // Version para porta
            for (AnimalDef animalDef : ANIMAL_DEFS) {
                AnimalSprite sprite = new AnimalSprite(animalDef.getPosX(),
                        animalDef.getPosY(),
                        animalRegions.get(animalDef.getNombre()), vbom,
                        animalDef.getNombre());
                registerTouchArea(sprite);
                attachChild(sprite);
            }
        } else {
            // Version para tablet: posiciones aleatorias sin solapes, como mucho 30 intentos por animal
            for (AnimalDef animalDef : ANIMAL_DEFS) {
                // Counts placement attempts; each pass builds a new sprite at a fresh random spot
                // until it no longer collides or the count passes 30.
                int i = 0;
                AnimalSprite sprite;
                do {
                    i++;
                    // The range keeps the whole sprite inside the camera, treating the position as
                    // the sprite's centre: for gato, 134 wide, x lies between 67 and CAMERA_WIDTH
                    // minus 67.
                    float posX = MathUtils.random(
                            animalDef.getWidth() / 2,
                            GameActivity.CAMERA_WIDTH - animalDef.getWidth()
                                    / 2);
                    float posY = MathUtils.random(animalDef.getHeight() / 2,
                            GameActivity.CAMERA_HEIGHT
                            - animalDef.getHeight() / 2);
                    sprite = new AnimalSprite(posX, posY,
                            animalRegions.get(animalDef.getNombre()), vbom,
                            animalDef.getNombre());
                } while (i <= 30 && collidesWithSomething(sprite));
                // Only a position from one of the first 30 draws is kept; if all of them collided,
                // i ends at 31 and the animal is left out of the scene, so fewer than nine may
                // appear.
                if (i <= 30) {
                    registerTouchArea(sprite);
                    attachChild(sprite);
                }
            }
        }
    }

    private void createBackground() {
        // Needs backgroundRegion from loadGraphics; before that call it is still null.
        SpriteBackground bg = new SpriteBackground(new Sprite(
                GameActivity.CAMERA_WIDTH / 2, GameActivity.CAMERA_HEIGHT / 2,
                backgroundRegion, vbom));
        setBackground(bg);
    }

    @Override
    public void loadGraphics() {
        // The base path is static and applies to later createFromAsset calls, giving paths such as
        // gfx/animals/vaca.png; the background below comes from a drawable resource and does not
        // use it.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/animals/");

        backgroundTextureAtlas = new BitmapTextureAtlas(
                activity.getTextureManager(), GameActivity.CAMERA_WIDTH,
                GameActivity.CAMERA_HEIGHT, TextureOptions.BILINEAR);
        backgroundRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromResource(backgroundTextureAtlas, activity,
                        R.drawable.prado, 0, 0);

        for (AnimalDef animalDef : ANIMAL_DEFS) {
            String nombreAnimal = animalDef.getNombre();
            // Each animal gets its own camera-sized atlas holding only its image at 0,0.
            BitmapTextureAtlas textureAtlas = new BitmapTextureAtlas(
                    activity.getTextureManager(), GameActivity.CAMERA_WIDTH,
                    GameActivity.CAMERA_HEIGHT, TextureOptions.BILINEAR);
            ITextureRegion region = BitmapTextureAtlasTextureRegionFactory
                    .createFromAsset(textureAtlas, activity,
                            nombreAnimal + ".png", 0, 0);
            animalRegions.put(nombreAnimal, region);
            animalTextureAtlas.put(nombreAnimal, textureAtlas);
        }
    }

    @Override
    public void loadTextures() {
        // Relies on the atlases created in loadGraphics; called earlier, backgroundTextureAtlas
        // would still be null.
        backgroundTextureAtlas.load();
        for (BitmapTextureAtlas textureAtlas : animalTextureAtlas.values()) {
            textureAtlas.load();
        }
    }

    @Override
    public void unloadTextures() {
        backgroundTextureAtlas.unload();
        for (BitmapTextureAtlas textureAtlas : animalTextureAtlas.values()) {
            textureAtlas.unload();
        }
    }

    @Override
    protected void loadAudio() {
        // Sonidos de los animales
        SoundFactory.setAssetBasePath("mfx/animals/");
        // Sounds load from mfx/animals/ plus the name and .wav, for example mfx/animals/perro.wav;
        // a missing file stops the loop and is rethrown unchecked, with sounds loaded so far left
        // in the map.
        try {
            for (AnimalDef animalDef : ANIMAL_DEFS) {
                String nombreAnimal = animalDef.getNombre();
                Sound animalSound = SoundFactory.createSoundFromAsset(
                        engine.getSoundManager(), activity, nombreAnimal
                                + ".wav");
                animalSounds.put(nombreAnimal, animalSound);
            }
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
    }

    @Override
    protected void unloadAudio() {
        // Releases every loaded sound but leaves the map entries in place.
        for (Sound s : animalSounds.values()) {
            s.release();
        }
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
            ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        boolean consumed = false;
        // Only the press starts the shake and sound, so holding or dragging a finger does not
        // repeat them; other actions return false.
        if (pSceneTouchEvent.isActionDown()) {
            // The cast holds because every touch area this scene registers is an AnimalSprite.
            AnimalSprite sprite = (AnimalSprite) pTouchArea;
            // Animamos el sprite:
            sprite.shake(2, 4);
            // Reproducimos el sonido "del animal":
            animalSounds.get(sprite.getNombre()).play();
            // Returning true marks the press as handled by this sprite.
            consumed = true;
        }
        return consumed;
    }

}
