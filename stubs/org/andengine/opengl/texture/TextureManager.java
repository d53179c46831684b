// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: nothing is sent to a GPU.
package org.andengine.opengl.texture;

public class TextureManager {
}
