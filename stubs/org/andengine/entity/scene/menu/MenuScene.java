// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: a scene of menu items; buildAnimations centres
// them on the camera and stacks them, and a touch released on an item calls the click listener with it.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene implements IOnAreaTouchListener {
	private final Camera mCamera;
	private final List<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		mCamera = pCamera;
		setOnAreaTouchListener(this);
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild(pMenuItem);
		registerTouchArea(pMenuItem);
	}

	public IMenuItem getMenuItem(final int pIndex) {
		return mMenuItems.get(pIndex);
	}

	public int getMenuItemCount() {
		return mMenuItems.size();
	}

	public void clearMenuItems() {
		for (final IMenuItem menuItem : mMenuItems) {
			detachChild(menuItem);
			unregisterTouchArea(menuItem);
		}
		mMenuItems.clear();
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pListener) {
		mOnMenuItemClickListener = pListener;
	}

	/**
	 * Places the items at once, centred and stacked with no gap, unlike AndEngine, where the
	 * menu's animator lays them out.
	 */
	public void buildAnimations() {
		float height = 0;
		for (final IMenuItem menuItem : mMenuItems) {
			height += menuItem.getHeight();
		}
		float top = (mCamera.getHeight() + height) / 2;
		for (final IMenuItem menuItem : mMenuItems) {
			menuItem.setPosition(mCamera.getWidth() / 2, top - menuItem.getHeight() / 2);
			top -= menuItem.getHeight();
		}
	}

	/**
	 * Every action except up, a cancel included, selects the item, so a cancelled touch leaves it
	 * selected; AndEngine unselects on cancel.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final IMenuItem menuItem = (IMenuItem) pTouchArea;
		if (pSceneTouchEvent.isActionUp()) {
			menuItem.onUnselected();
			return mOnMenuItemClickListener != null && mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		menuItem.onSelected();
		return true;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
