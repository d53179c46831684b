// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

/**
 * Values are only stored and never applied to particles, unlike AndEngine.
 */
public class ScaleParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	private final float[] mValues;

	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
		mValues = new float[] { pFromTime, pToTime, pFromScale, pToScale };
	}
}
