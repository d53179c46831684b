// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: there is no GL state to set.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
