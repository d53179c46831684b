package com.mivivex.babyplay.characters;

import android.graphics.Color;

import com.mivivex.babyplay.BaseScene;
import com.mivivex.babyplay.GameActivity;
import com.mivivex.babyplay.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.math.MathUtils;

/**
 * Juego Base para juegos de letras y números.
 * 
 */
public class CharacterGameBaseScene extends BaseScene implements IOnAreaTouchListener {

    private static final String[] FONTS_PATH = {
            "fnt/alpha_echo.ttf",
            "fnt/edo.ttf",
            "fnt/FFF_Tusj.ttf",
            "fnt/HVD_Poster.ttf",
            "fnt/quick_end_jerk.ttf"
    };

    protected static final String NUMBERS = "123456789";

    protected static final String VOCALS = "aeiou";

    protected static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";

    protected static final String ALL_CHARS = NUMBERS + LETTERS;

    private ITextureRegion backgroundRegion;

    private BitmapTextureAtlas backgroundTextureAtlas;

    private IFont[] mFont;

    /*
     * Tamaño de fuente y escala mínima y máxima para los caracteres.
     */
    private float FONT_SIZE = GameActivity.isPhone() ? GameActivity.CAMERA_WIDTH / 5 : GameActivity.CAMERA_HEIGHT / 6;

    /**
     * These are scale bounds relative to FONT_SIZE. Phones use a narrower range because their font
     * size comes from the camera width.
     */
    private float FONT_SCALE_MIN = (GameActivity.isPhone() ? 0.7f : 0.5f);

    private float FONT_SCALE_MAX = (GameActivity.isPhone() ? 1.8f : 2.0f);

    private Map<String, Sound> sounds;

    private int currentCharacterDef = -1;

    private int numPendingCharacters = 0;

    /**
     * Definición de secuencias
     * 
     */
    private CharacterDef[] CHARACTER_SEQUENCES;

    private int characterDefLength;

    /*
     * Colores que usamos para los caracteres. Usamos colores intensos: Negro, Azul, Cyan, Naranja, Rosa, Verde, Púrpura, Rojo,
     * Blanco y Amarillo..
     */
    private final int[] COLORES = new int[] {
            0xff000000, // Negro
            0xff0000ff, // Azul
            0xff00ffff, // Cyan
            Color.rgb(0xff, 0xae, 0x00), // Naranja
            Color.rgb(0xff, 0x50, 0xd4), // Rosa
            0xff00ff00, // Verde
            0xffff00ff, // Púrpura
            0xffff0000, // Rojo
            0xffffffff, // Blanco
            0xffffff00 // Amarillo
    };

    /* * * * * * * * * * * * * * * * */
    /* * * * CONSTRUCTOR * * * */
    /* * * * * * * * * * * * * * * * */

    public CharacterGameBaseScene(final Engine engine, final GameActivity activity, final VertexBufferObjectManager vbom, final Camera camera, String sceneId, CharacterDef[] characterSequences) {
        super(engine, activity, vbom, camera, sceneId);
        this.CHARACTER_SEQUENCES = characterSequences;
        this.characterDefLength = this.CHARACTER_SEQUENCES.length;
        showLoading = true;
    }

    @Override
    public void createScene() {
        this.createBackground();
        this.attachCharacterButtons();
        // The listener is set after the first round of characters has been attached.
        this.setOnAreaTouchListener(this);
    }

    /* * * * * * * * * * * * * * * * */
    /* * * PUBLIC METHODS * * */
    /* * * * * * * * * * * * * * * * */

    /**
     * Cargamos la información necesaria para la pantalla
     */
    @Override
    public void loadGraphics() {
        // The atlas has the same size as the camera so the background drawable fits at offset 0,0.
        this.backgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT, TextureOptions.BILINEAR);
        this.backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(this.backgroundTextureAtlas, this.activity, R.drawable.encerado, 0, 0);
    }

    /**
     * Carga texturas
     */
    @Override
    public void loadTextures() {
        this.backgroundTextureAtlas.load();
    }

    /**
     * Descarga texturas
     */
    @Override
    public void unloadTextures() {
        this.backgroundTextureAtlas.unload();
    }

    @Override
    protected void loadFonts() {

        super.loadFonts();

        // Creamos dinámicamente las fuentes que usaremos y les asignamos una
        // textura. Las fuentes que no se puedan cargar se omiten.
        final List<IFont> fuentes = new ArrayList<IFont>();
        for (int i = 0; i < FONTS_PATH.length; i++) {
            IFont fuente = null;
            try {
                // Glyphs are rendered white at FONT_SIZE into a 512x512 texture. The colour is
                // applied later per character.
                fuente = FontFactory.createFromAsset(engine.getFontManager(), engine.getTextureManager(), 512, 512, activity.getAssets(), FONTS_PATH[i], FONT_SIZE, true, Color.WHITE);
                fuente.load();
                fuentes.add(fuente);

            } catch (final Exception e) {
                continue;
            }
        }
        // Only fonts that loaded without an exception end up here, so the array can be shorter
        // than FONTS_PATH.
        this.mFont = fuentes.toArray(new IFont[0]);

    }

    @Override
    protected void unloadFonts() {

        // Se liberan las fuentes.
        for (int i = 0; i < this.mFont.length; i++) {
            this.mFont[i].unload();
        }
    }

    /**
     * Carga los sonidos de cada número y de cada letra.
     */
    @Override
    protected void loadAudio() {

        // Letter sounds are added from a background thread while speak() may read the map on
        // another, so the map must stay concurrent. The capacity is 35 (9 numbers plus 26
        // letters).
        sounds = new ConcurrentHashMap<String, Sound>(ALL_CHARS.length());

        // Sound files are looked up as "<single character>.ogg" under a folder chosen by the
        // language string resource.
        SoundFactory.setAssetBasePath("mfx/characters/" + activity.getString(R.string.carpeta_idioma));

        // 1º cargamos los sonidos de los números. Los necesitamos dsponibles rápidamente
        cargarSonidos(NUMBERS);

        // 2º cargamos el resto de las letras en otra hebra
        final Thread t = new Thread() {
            @Override
            public void run() {
                cargarSonidos(LETTERS);
            }
        };
        t.start();
    }

    private void cargarSonidos(String cars) {
        for (int i = 0, length = cars.length(); i < length; i++) {

            final String c = String.valueOf(cars.charAt(i));
            try {
                final Sound sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, c + ".ogg");
                this.sounds.put(c, sound);
            } catch (final FileNotFoundException fnfe) {
                // A missing or unreadable sound file stops the loop with an unchecked exception.
                // On the letters thread, the letters after it are never added.
                throw new RuntimeException(fnfe);
            } catch (final IOException ioe) {
                throw new RuntimeException(ioe);
            }
        }
    }

    /**
     * Libera recursos de audio
     */
    @Override
    protected void unloadAudio() {
        // This releases only the sounds already present in the map.
        for (final Sound s : this.sounds.values()) {
            s.release();
        }
    }

    /* * * * * * * * * * * * * * * * */
    /* * EVENT HANDLER METHODS * * */
    /* * * * * * * * * * * * * * * * */

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

        boolean handled = false;
        if (pSceneTouchEvent.isActionDown()) {

            // Dependiendo del botón clickado, se hará una tarea diferente
            if (pTouchArea instanceof CharacterText) {
                final CharacterText characterText = (CharacterText) pTouchArea;
                characterText.clicked();
            }

            // Any down event on a registered area is reported as handled, even when it is not a
            // CharacterText. Move and up events are not handled.
            handled = true;
        }
        return handled;
    }

    /* * * * * * * * * * * * * * * * */
    /* * * PROTECTED M. * * */
    /* * * * * * * * * * * * * * * * */

    /**
     * Este método generará los diferentes caracteres en función de los parámetros que seleccionemos.
     */
    protected void attachCharacterButtons() {

        CharacterDef characterDef = this.getNextCharacterDef();
        if (characterDef != null) {

            // Cargamos los caracteres de la definición actual.
            String caracteres = characterDef.generateRandomCaracteres(true);
            final int caracteresLength = caracteres.length();
            // This count must equal the number of characters attached in this round. Each finished
            // animation lowers it by one, and reaching zero starts the next round.
            this.numPendingCharacters = caracteresLength;

            // Elegimos una fuente aleatoria
            final IFont fuente = this.mFont[MathUtils.random(0, this.mFont.length - 1)];

            CharacterText characterText;
            for (int currentChar = 0; currentChar < caracteresLength; currentChar++) {

                // En general, se genera el carácter. Si el carácter generado
                // no genera colisión con el resto, se pinta. De lo contrario,
                // se vuele a generar. También hay repsuesto para comprobar la
                // colisión con controles
                characterText = generateCharacterText(currentChar, characterDef, fuente, caracteres);

                // Añadimos el botón
                this.registerTouchArea(characterText);
                this.attachChild(characterText);
            }

        } else {
            // Resetting to -1 makes getNextCharacterDef increment to index 0.
            this.currentCharacterDef = -1;
            this.attachCharacterButtons();
        }
    }

    /**
     * Obtenemos el número de filas
     */
    private int getNumFilas(int numElementos) {
        int filas = 3;
        if (numElementos <= 9) { // 3x3
            filas = 3;
        } else if (numElementos <= 16) { // 4x4
            filas = 4;
        } else if (numElementos <= 25) { // 5x5
            filas = 5;
        } else {
            filas = 6;
        }
        return filas;

    }

    /**
     * Obtenemos el número de columnas
     */
    private int getNumColumnas(int numElementos) {
        int columnas = 3;
        if (numElementos <= 12) { // 3x3
            columnas = 3;
        } else if (numElementos < 20) { // 4x4
            columnas = 4;
        } else { // 5x5
            columnas = 5;
        }
        return columnas;

    }

    private CharacterText generateCharacterText(int currentChar, CharacterDef characterDef, IFont fuente, String caracteres) {
        CharacterText characterText;
        do {
            // Posición del carácter según la definición.
            float posX, posY;
            switch (characterDef.getPosicionInicial()) {

            // Si es aleatoria, será aleatoria el X y el Y.
            case ALEATORIA: {
                // Queremos evitar que se genere a medias para facilitar su
                // targeteo al usuario
                posX = MathUtils.random(FONT_SIZE / 2, GameActivity.CAMERA_WIDTH - FONT_SIZE / 2);
                posY = MathUtils.random(FONT_SIZE / 2, GameActivity.CAMERA_HEIGHT - FONT_SIZE / 2);
            }
            break;

            default: {

                // Calculamos la separación en X y en Y. Para ello necesitamos
                // saber el número de filas y columnas que se van a generar
                final int numFilas = getNumFilas(caracteres.length());
                final int numColumnas = getNumColumnas(caracteres.length());
                // Integer division, so any remainder of the camera size is left unused at the
                // right or top.
                final int separacionX = GameActivity.CAMERA_WIDTH / numColumnas;
                final int separacionY = GameActivity.CAMERA_HEIGHT / numFilas;

                // Calculamos las filas y columnas que ocupará el siguiente
                // carácter
                final int filaActual = currentChar / numColumnas;
                final int columnaActual = currentChar % numColumnas;

                // Calculamos la x en función de la separación. El /2 es para centrar el
                // botón en el espacio asignado
                posX = separacionX / 2 + separacionX * columnaActual;

                // El eje Y está en el punto más bajo, por lo que debemos de
                // realizar ese cálculo
                posY = GameActivity.CAMERA_HEIGHT - (separacionY / 2 + separacionY * filaActual);
                break;
            }
            }

            // generamos el caracter en la posición que debe estar para
            // luego comprobar si colisiona
            characterText = new CharacterText(this, posX, posY, fuente, caracteres.charAt(currentChar), new TextOptions(HorizontalAlign.CENTER), engine.getVertexBufferObjectManager()) {

                @Override
                public void onFinishAnimation(final CharacterText caracter) {

                    // Detaching and the next round run on the engine update thread. This keeps
                    // scene changes and the pending counter on a single thread.
                    engine.runOnUpdateThread(new Runnable() {

                        @Override
                        public void run() {

                            // eliminamos el carácter
                            caracter.detachSelf();

                            // Si ya no quedan más caracteres, generamos los siguientes
                            if (reduceNumPendingCharacters() == 0) {
                                attachCharacterButtons();
                            }

                        }
                    });

                }

            };
            if (characterDef.isRandomSize()) {
                // Without random size the character keeps scale 1, and the collision check uses
                // that size.
                characterText.setScale(MathUtils.random(FONT_SCALE_MIN, FONT_SCALE_MAX));
            }

        } while (this.collidesWithSomething(characterText));

        // Obtenemos un color aleatorio para el texto.
        final Random random = new Random();
        characterText.setColor(COLORES[random.nextInt(COLORES.length)]);
        return characterText;
    }

    /* * * * * * * * * * * * * * * * */
    /* * * PRIVATE METHODS * * * */
    /* * * * * * * * * * * * * * * * */

    /**
     * Este método genera el fondo.
     */
    private void createBackground() {
        // The sprite is placed at the camera centre so that it covers the whole view.
        final SpriteBackground bg = new SpriteBackground(new Sprite(GameActivity.CAMERA_WIDTH / 2, GameActivity.CAMERA_HEIGHT / 2, this.backgroundRegion, vbom));

        // Añadimos los elementos a la pantalla
        this.setBackground(bg);
    }

    private CharacterDef getNextCharacterDef() {
        CharacterDef characterDef;
        // This returns null once the last definition has been used. The caller then resets the
        // index and starts again from the first definition, so the sequences repeat in a loop.
        if (currentCharacterDef >= characterDefLength - 1) {
            characterDef = null;
        } else {
            this.currentCharacterDef++;
            characterDef = this.CHARACTER_SEQUENCES[this.currentCharacterDef];
        }
        return characterDef;
    }

    public int getNumPendingCharacters() {
        return numPendingCharacters;
    }

    /**
     * This returns the value after the decrement.
     */
    public int reduceNumPendingCharacters() {
        return --this.numPendingCharacters;
    }

    public void speak(CharSequence charSequence) {
        // Keys are single lowercase characters, so uppercase input still finds its sound. A sound
        // that is not loaded yet, or a sequence longer than one character, plays nothing.
        final Sound sound = this.sounds.get(String.valueOf(charSequence).toLowerCase());
        if (sound != null) {
            sound.play();
        }
    }
}
