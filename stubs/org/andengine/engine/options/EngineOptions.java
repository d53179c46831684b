// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: the options GameActivity sets; only the
// orientation and the camera are used, as there is no device to wake or sound to route.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	private final ScreenOrientation mScreenOrientation;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mScreenOrientation = pScreenOrientation;
		mCamera = pCamera;
	}

	public ScreenOrientation getScreenOrientation() { return mScreenOrientation; }
	public Camera getCamera() { return mCamera; }
	public AudioOptions getAudioOptions() { return mAudioOptions; }
	public TouchOptions getTouchOptions() { return mTouchOptions; }
	public EngineOptions setWakeLockOptions(final WakeLockOptions pWakeLockOptions) { return this; }

	public static class AudioOptions {
		public AudioOptions setNeedsMusic(final boolean pNeedsMusic) { return this; }
		public AudioOptions setNeedsSound(final boolean pNeedsSound) { return this; }
	}

	public static class TouchOptions {
		public TouchOptions setNeedsMultiTouch(final boolean pNeedsMultiTouch) { return this; }
	}
}
