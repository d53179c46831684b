// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.opengl.font;

public class FontManager {
}
