// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: opens the font asset (a missing one throws).
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight,
			final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		// Texture size, anti-aliasing and colour are ignored here; AndEngine uses them to render
		// glyphs.
		return new Font(Typeface.createFromAsset(pAssetManager, pAssetPath), pSize);
	}
}
