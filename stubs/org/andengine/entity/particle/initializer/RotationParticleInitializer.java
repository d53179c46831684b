// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class RotationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float[] mValues;

	public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
		mValues = new float[] { pMinRotation, pMaxRotation };
	}
}
