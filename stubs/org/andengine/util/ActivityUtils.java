// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.util;

import android.os.Looper;

public class ActivityUtils {
	public static boolean isOnUiThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}
}
