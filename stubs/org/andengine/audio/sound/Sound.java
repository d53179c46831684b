// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: a sound loaded in the SoundManager's pool.
package org.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;

	Sound(final SoundManager pSoundManager, final int pSoundID) {
		mSoundManager = pSoundManager;
		mSoundID = pSoundID;
	}

	public void play() {
		mSoundManager.getSoundPool().play(mSoundID, 1, 1, 1, 0, 1);
	}

	public void release() {
		mSoundManager.getSoundPool().unload(mSoundID);
	}
}
