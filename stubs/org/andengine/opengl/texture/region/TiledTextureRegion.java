// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: equal tiles of one image.
package org.andengine.opengl.texture.region;

/**
 * Not an ITextureRegion itself, unlike AndEngine's tiled region; callers must pick a tile.
 */
public class TiledTextureRegion {
	private final ITextureRegion[] mTiles;

	public TiledTextureRegion(final float pTileWidth, final float pTileHeight, final int pTileCount) {
		mTiles = new ITextureRegion[pTileCount];
		for (int i = 0; i < pTileCount; i++) {
			mTiles[i] = new TextureRegion(pTileWidth, pTileHeight);
		}
	}

	public ITextureRegion getTextureRegion(final int pTileIndex) {
		return mTiles[pTileIndex];
	}
}
