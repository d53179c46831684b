// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: a box about its centre that can be touched and
// tested for overlap, in scene coordinates and scaled.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangularShape extends Entity implements ITouchArea {
	private final VertexBufferObjectManager mVertexBufferObjectManager;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		// Like collidesWith below, this ignores rotation and tests an axis-aligned box about the
		// position, whereas AndEngine tests the rotated, transformed shape.
		return Math.abs(pX - getX()) <= getWidthScaled() / 2 && Math.abs(pY - getY()) <= getHeightScaled() / 2;
	}

	public boolean collidesWith(final RectangularShape pOther) {
		return Math.abs(getX() - pOther.getX()) < (getWidthScaled() + pOther.getWidthScaled()) / 2
				&& Math.abs(getY() - pOther.getY()) < (getHeightScaled() + pOther.getHeightScaled()) / 2;
	}

	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		return new float[] { (pX - getX()) / getScaleX() + getWidth() / 2, (pY - getY()) / getScaleY() + getHeight() / 2 };
	}
}
