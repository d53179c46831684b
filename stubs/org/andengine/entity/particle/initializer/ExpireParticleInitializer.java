// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class ExpireParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float[] mValues;

	public ExpireParticleInitializer(final float pLifeTime) {
		mValues = new float[] { pLifeTime };
	}
}
