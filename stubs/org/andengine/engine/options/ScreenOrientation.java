// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.engine.options;

/**
 * AndEngine also has LANDSCAPE_SENSOR and PORTRAIT_SENSOR.
 */
public enum ScreenOrientation {
	LANDSCAPE_FIXED, PORTRAIT_FIXED
}
