// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: the item it decorates, scaled while selected.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;

/**
 * Only the overridden members reach the wrapped item; setScale, getZIndex, onUpdate and the rest
 * use this Entity's own fields, unlike AndEngine's decorator, which forwards them.
 */
public class ScaleMenuItemDecorator extends Entity implements IMenuItem {
	private final IMenuItem mMenuItem;
	private final float mSelectedScale;
	private final float mUnselectedScale;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
		mMenuItem = pMenuItem;
		mSelectedScale = pSelectedScale;
		mUnselectedScale = pUnselectedScale;
		pMenuItem.setScale(pUnselectedScale);
	}

	@Override
	public int getID() { return mMenuItem.getID(); }
	@Override
	public void onSelected() { mMenuItem.setScale(mSelectedScale); }
	@Override
	public void onUnselected() { mMenuItem.setScale(mUnselectedScale); }
	@Override
	public float getX() { return mMenuItem.getX(); }
	@Override
	public float getY() { return mMenuItem.getY(); }
	@Override
	public void setPosition(final float pX, final float pY) { mMenuItem.setPosition(pX, pY); }
	@Override
	public float getWidth() { return mMenuItem.getWidth(); }
	@Override
	public float getHeight() { return mMenuItem.getHeight(); }
	@Override
	public boolean isVisible() { return mMenuItem.isVisible(); }
	@Override
	public void setVisible(final boolean pVisible) { mMenuItem.setVisible(pVisible); }
	@Override
	public boolean contains(final float pX, final float pY) { return mMenuItem.contains(pX, pY); }
	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) { return mMenuItem.convertSceneCoordinatesToLocalCoordinates(pX, pY); }
}
