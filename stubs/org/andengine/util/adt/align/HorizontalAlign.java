// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
