/*
 * Particle color initializer that starts white; setColor later fixes the red, green and blue
 * ranges to one given color.
 */
package com.mivivex.babyplay.balloons;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.util.adt.color.Color;

public class CustomColorParticleInitializer<T extends IEntity> extends ColorParticleInitializer<T> {

	public CustomColorParticleInitializer() {
		super(Color.WHITE);
	}

	public void setColor(Color color) {
		// Equal min and max leave no spread, so every particle gets this exact color.
		mMinValue = mMaxValue = color.getRed();
		mMinValueB = mMaxValueB = color.getGreen();
		mMinValueC = mMaxValueC = color.getBlue();
	}

}
