package com.mivivex.babyplay.characters;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Carácter que se puede pulsar; al pulsarlo suena y se anima.
 * 
 */
public class CharacterText extends Text implements IFinishAnimationHandler<CharacterText> {

    private CharacterGameBaseScene baseScene;

    /*
     * Constructores
     */
    public CharacterText(final CharacterGameBaseScene baseScene, final float pX, final float pY, final IFont pFont, final char pChar, final TextOptions pTextOptions,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pFont, String.valueOf(pChar), pTextOptions, pVertexBufferObjectManager);
        this.baseScene = baseScene;
    }

    public void clicked() {

        // Se cambia su índice Z
        this.setZIndex(this.getZIndex() - 10);

        // eliminamos el área táctil del botón
        this.baseScene.unregisterTouchArea(this);

        // Añadimos un handler que se encargará de realizar la animación.
        this.registerUpdateHandler(new IUpdateHandler() {

            // el sentido de rotación será aleatoria
            int direccion = Math.random() < 0.5 ? 2 : -2;

            @Override
            public void onUpdate(final float pSecondsElapsed) {

                // mientras el tamaño sea menor de 20, seguiremos aumentándolo
                // para generar un efecto de ampliación+rotación
                if (getScaleY() < 20) {
                    incrementSize();
                    setRotation(getRotation() + direccion);
                } else {
                    onFinishAnimation(CharacterText.this);
                }
            }

            @Override
            public void reset() {
            }
        });
        this.baseScene.speak(this.getText());
    }

    private void incrementSize() {
        this.setScale(this.getScaleX() + 0.25f, this.getScaleY() + 0.25f);
    }

    @Override
    public void onFinishAnimation(final CharacterText caracter) {
    }
}
