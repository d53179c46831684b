// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

/**
 * Values are only stored and never applied to particles, unlike AndEngine.
 */
public class RotationParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	private final float[] mValues;

	public RotationParticleModifier(final float pFromTime, final float pToTime, final float pFromRotation, final float pToRotation) {
		mValues = new float[] { pFromTime, pToTime, pFromRotation, pToRotation };
	}
}
