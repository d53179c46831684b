// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: a typeface at a size; no glyphs are rendered.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font implements IFont {
	private final Typeface mTypeface;
	private final float mSize;
	private boolean mLoaded;

	public Font(final Typeface pTypeface, final float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	public Typeface getTypeface() { return mTypeface; }
	@Override
	public float getLineHeight() { return mSize; }
	@Override
	public void load() { mLoaded = true; }
	@Override
	public void unload() { mLoaded = false; }
	public boolean isLoaded() { return mLoaded; }
}
