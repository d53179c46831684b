// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: errors go to the Android log.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", "", pThrowable);
	}
}
