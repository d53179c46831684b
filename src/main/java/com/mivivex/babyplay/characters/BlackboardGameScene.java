/*
 * Sets up a character game scene by handing the base scene the key "blackboard" and four character
 * definitions, so all gameplay comes from CharacterGameBaseScene.
 */
package com.mivivex.babyplay.characters;

import com.mivivex.babyplay.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Juego para Buscar letras y números.
 * 
 */
public class BlackboardGameScene extends CharacterGameBaseScene {

	public BlackboardGameScene(final Engine engine, final GameActivity activity, final VertexBufferObjectManager vbom, final Camera camera) {
		// The four definitions cover NUMBERS, VOCALS, LETTERS and ALL_CHARS, each with ALEATORIA
		// start position and first flag true; only the last two set the final flag true.
		super(engine, activity, vbom, camera, "blackboard", new CharacterDef[] {
				new CharacterDef(NUMBERS, CharacterDef.PosicionInicial.ALEATORIA, true, false),
				new CharacterDef(VOCALS, CharacterDef.PosicionInicial.ALEATORIA, true, false),
				new CharacterDef(LETTERS, CharacterDef.PosicionInicial.ALEATORIA, true, true),
				new CharacterDef(ALL_CHARS, CharacterDef.PosicionInicial.ALEATORIA, true, true) });
	}
}
