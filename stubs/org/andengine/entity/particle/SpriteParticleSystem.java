// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: keeps its emitter, initializers, modifiers and
// the spawn flag; with no renderer it spawns and draws no particles.
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteParticleSystem extends Entity {
	private final BaseParticleEmitter mParticleEmitter;
	private final List<IParticleInitializer<Sprite>> mParticleInitializers = new ArrayList<IParticleInitializer<Sprite>>();
	private final List<IParticleModifier<Sprite>> mParticleModifiers = new ArrayList<IParticleModifier<Sprite>>();
	private boolean mParticlesSpawnEnabled = true;

	public SpriteParticleSystem(final BaseParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum,
			final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		mParticleEmitter = pParticleEmitter;
	}

	public void setParticlesSpawnEnabled(final boolean pEnabled) { mParticlesSpawnEnabled = pEnabled; }
	public void addParticleInitializer(final IParticleInitializer<Sprite> pInitializer) { mParticleInitializers.add(pInitializer); }
	public void addParticleModifier(final IParticleModifier<Sprite> pModifier) { mParticleModifiers.add(pModifier); }

	/** Sin partículas vivas no hay nada que reiniciar. */
	public void reset() {
	}
}
