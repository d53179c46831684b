// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
}
