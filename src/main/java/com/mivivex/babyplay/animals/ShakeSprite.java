/*
 * Makes a sprite jitter for a set time and then return to where it stood. shake records the
 * resting point and timing, and each frame update adds random offsets until the elapsed time
 * passes the duration.
 */
package com.mivivex.babyplay.animals;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ShakeSprite extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================

	private float mOriginalX;
	private float mOriginalY;
	private float mDuration;
	private float mIntensity;
	private float mCurrentDuration;
	private boolean mShaking;

	// ===========================================================
	// Constructors
	// ===========================================================

	public ShakeSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void shake(float pDuration, float pIntensity) {
		// The resting point is captured only when not already shaking, so a repeat call mid-shake
		// restarts the timer without saving a jittered position as home.
		if (!mShaking) {
			mOriginalX = getX();
			mOriginalY = getY();
		}
		mShaking = true;
		mDuration = pDuration;
		mIntensity = pIntensity;
		mCurrentDuration = 0;	
	}

    @Override
    public void onManagedUpdate(float pSecondsElapsed) {
    	super.onManagedUpdate(pSecondsElapsed);
    	if (mShaking) {
    		mCurrentDuration += pSecondsElapsed;
    		// The comparison is strict, so with a duration of 0 the first frame with positive
    		// elapsed time ends the shake.
    		if (mCurrentDuration > mDuration) {
    			mShaking = false;
       			mCurrentDuration = 0;
    			setPosition(mOriginalX, mOriginalY);
    		} else {
    			int sentitX = 1;
    			int sentitY = 1;
    			if (Math.random() < 0.5) {
    				sentitX = -1;
    			}
    			if (Math.random() < 0.5) {
    				sentitY = -1;
    			}
    			// Offsets build on the current position rather than the origin, so the sprite can
    			// drift; with intensity 4, each axis moves by a random step in [0, 4) in either
    			// direction.
    			setPosition((float)(getX() + (Math.random() * mIntensity)* sentitX), 
    					(float)(getY() + (Math.random() * mIntensity) * sentitY));
    		}
    	}
    }

}
