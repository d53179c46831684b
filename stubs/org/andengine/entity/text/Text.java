// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: a text measured from its font size (with no
// renderer, each glyph counts 0.6 of the font size wide and the line one font size high).
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	private final CharSequence mText;

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, null, pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0.6f * pFont.getLineHeight() * pText.length(), pFont.getLineHeight(), pVertexBufferObjectManager);
		mText = pText;
	}

	public CharSequence getText() {
		return mText;
	}
}
