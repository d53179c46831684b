// Stand-in for AndEngine's Box2D extension (org.andengine.extension.physics.box2d), which cannot be had here,
// handing the physics on to libgdx's gdx-box2d: the world steps in fixed steps of 1/stepsPerSecond
// for the time elapsed.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		mTimeStep = 1.0f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		while (mSecondsElapsedAccumulator >= mTimeStep) {
			super.onUpdate(mTimeStep);
			mSecondsElapsedAccumulator -= mTimeStep;
		}
	}
}
