// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: the colour range given to new particles
// (red in mMinValue/mMaxValue, green in the B fields, blue in the C fields).
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.color.Color;

/**
 * Colours nothing here; AndEngine gives each new particle a colour from this range.
 */
public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	protected float mMinValue;
	protected float mMaxValue;
	protected float mMinValueB;
	protected float mMaxValueB;
	protected float mMinValueC;
	protected float mMaxValueC;

	public ColorParticleInitializer(final Color pColor) {
		mMinValue = mMaxValue = pColor.getRed();
		mMinValueB = mMaxValueB = pColor.getGreen();
		mMinValueC = mMaxValueC = pColor.getBlue();
	}
}
