// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: the view the game is shown in. Being attached
// to the window stands for the GL surface being created; its touches go to the engine. It draws nothing.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

public class RenderSurfaceView extends View {
	private Engine mEngine;
	private BaseGameActivity mActivity;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final BaseGameActivity pActivity) {
		mEngine = pEngine;
		mActivity = pActivity;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mActivity.onSurfaceCreated();
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		return mEngine.onTouch(this, pMotionEvent);
	}
}
