// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.entity.particle.emitter;

/**
 * Nothing reads the centre here; AndEngine's emitters use it to place new particles.
 */
public abstract class BaseParticleEmitter {
	private float mCenterX;
	private float mCenterY;

	protected BaseParticleEmitter(final float pCenterX, final float pCenterY) {
		setCenter(pCenterX, pCenterY);
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}
}
