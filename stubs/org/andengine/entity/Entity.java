// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: position (the centre, y up), size, scale,
// rotation, colour, children, update handlers and entity modifiers, updated each frame by the Engine; it draws nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private Color mColor = new Color(1, 1, 1, 1);
	private boolean mVisible = true;
	private int mZIndex;
	private IEntity mParent;
	private final List<IEntity> mChildren = new ArrayList<IEntity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(final float pX) { mX = pX; }
	public void setY(final float pY) { mY = pY; }
	public void setPosition(final float pX, final float pY) { mX = pX; mY = pY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getWidthScaled() { return mWidth * Math.abs(mScaleX); }
	public float getHeightScaled() { return mHeight * Math.abs(mScaleY); }
	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setScale(final float pScale) { mScaleX = mScaleY = pScale; }
	public void setScale(final float pScaleX, final float pScaleY) { mScaleX = pScaleX; mScaleY = pScaleY; }
	public float getRotation() { return mRotation; }
	public void setRotation(final float pRotation) { mRotation = pRotation; }
	public Color getColor() { return mColor; }
	/**
	 * Takes only red, green and blue from the argument and keeps the current alpha, unlike
	 * AndEngine, whose setColor(Color) copies the alpha too.
	 */
	public void setColor(final Color pColor) { mColor = new Color(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), mColor.getAlpha()); }

	/** Color empaquetado ARGB, como android.graphics.Color. */
	public void setColor(final int pARGB) {
		mColor = new Color(((pARGB >> 16) & 0xff) / 255f, ((pARGB >> 8) & 0xff) / 255f, (pARGB & 0xff) / 255f, (pARGB >>> 24) / 255f);
	}

	public float getAlpha() { return mColor.getAlpha(); }
	public void setAlpha(final float pAlpha) { mColor = new Color(mColor.getRed(), mColor.getGreen(), mColor.getBlue(), pAlpha); }
	public boolean isVisible() { return mVisible; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }
	public int getZIndex() { return mZIndex; }
	public void setZIndex(final int pZIndex) { mZIndex = pZIndex; }
	public IEntity getParent() { return mParent; }
	public void setParent(final IEntity pParent) { mParent = pParent; }

	/**
	 * No check for an existing parent: AndEngine throws in that case, while here the entity is
	 * added anyway and its old parent still keeps it.
	 */
	public void attachChild(final IEntity pEntity) {
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		final boolean removed = mChildren.remove(pEntity);
		if (removed) {
			pEntity.setParent(null);
		}
		return removed;
	}

	/**
	 * Only an Entity parent is asked to detach; any other IEntity parent gives false, unlike
	 * AndEngine, which calls detachChild on whatever parent there is.
	 */
	public boolean detachSelf() {
		return mParent instanceof Entity && ((Entity) mParent).detachChild(this);
	}

	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<IEntity>() {
			@Override
			public int compare(final IEntity pA, final IEntity pB) {
				return Integer.compare(pA.getZIndex(), pB.getZIndex());
			}
		});
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
	public void registerEntityModifier(final IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }

	public final void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final IEntity child : new ArrayList<IEntity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
