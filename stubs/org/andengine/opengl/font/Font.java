// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: a typeface at a size; no glyphs are rendered.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font implements IFont {
	private final Typeface mTypeface;
	private final float mSize;

	public Font(final Typeface pTypeface, final float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	/**
	 * Gives the font size, unlike AndEngine, which takes line height from the typeface's metrics.
	 */
	@Override
	public float getLineHeight() { return mSize; }
	@Override
	public void load() { }
	@Override
	public void unload() { }
}
