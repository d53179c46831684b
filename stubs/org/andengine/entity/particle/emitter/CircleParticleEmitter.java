// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.entity.particle.emitter;

/**
 * The radius is never read; AndEngine places each particle at random within it.
 */
public class CircleParticleEmitter extends BaseParticleEmitter {
	private final float mRadius;

	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		super(pCenterX, pCenterY);
		mRadius = pRadius;
	}
}
