// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: the SoundPool sounds are loaded into.
package org.andengine.audio.sound;

import android.media.SoundPool;

public class SoundManager {
	private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();

	public SoundPool getSoundPool() {
		return mSoundPool;
	}
}
