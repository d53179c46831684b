// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: a line that keeps its end points.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {
	private final float mX2;
	private final float mY2;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1, 0, 0);
		mX2 = pX2;
		mY2 = pY2;
	}

	public float getX1() { return getX(); }
	public float getY1() { return getY(); }
	public float getX2() { return mX2; }
	public float getY2() { return mY2; }
}
