// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: regions sized from the real bounds of the
// drawable or asset image (tiles: the image split in columns x rows); an image that can't be read fails.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromResource(final BitmapTextureAtlas pAtlas, final Context pContext, final int pDrawableResourceID) {
		return createFromResource(pAtlas, pContext, pDrawableResourceID, 0, 0);
	}

	/**
	 * The atlas and texture position are ignored and only the image bounds are read, whereas
	 * AndEngine places the image into the atlas at that position.
	 */
	public static TextureRegion createFromResource(final BitmapTextureAtlas pAtlas, final Context pContext, final int pDrawableResourceID, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options options = boundsOptions();
		BitmapFactory.decodeResource(pContext.getResources(), pDrawableResourceID, options);
		return region(options, "resource " + pDrawableResourceID);
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options options = boundsOptions();
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + sAssetBasePath + pAssetPath, e);
		}
		return region(options, sAssetBasePath + pAssetPath);
	}

	public static TiledTextureRegion createTiledFromResource(final BitmapTextureAtlas pAtlas, final Context pContext, final int pDrawableResourceID, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows) {
		final TextureRegion region = createFromResource(pAtlas, pContext, pDrawableResourceID, pTextureX, pTextureY);
		return new TiledTextureRegion(region.getWidth() / pTileColumns, region.getHeight() / pTileRows, pTileColumns * pTileRows);
	}

	private static BitmapFactory.Options boundsOptions() {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		return options;
	}

	private static TextureRegion region(final BitmapFactory.Options pOptions, final String pSource) {
		if (pOptions.outWidth <= 0 || pOptions.outHeight <= 0) {
			throw new IllegalArgumentException("Failed loading bitmap " + pSource);
		}
		return new TextureRegion(pOptions.outWidth, pOptions.outHeight);
	}
}
