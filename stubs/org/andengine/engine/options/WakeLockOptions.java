// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
