package com.mivivex.babyplay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.IabHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Base de las pruebas: arranca GameActivity como el lanzador y toca su vista de juego en coordenadas de la cámara.
 */
public abstract class GameTestBase {

	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	/**
	 * IabHelper purchase state is static, and resetting it before each test stops one test's
	 * purchase from leaking into the next.
	 */
	@Before
	public void resetStandIns() {
		IabHelper.reset();
	}

	protected GameActivity start() {
		// setup runs create, start and resume, and then 0.1 s of frames lets the engine show its
		// first scene.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		frames(0.1);
		return activity;
	}

	protected static void frames(double seconds) {
		// Fractional milliseconds are truncated: 0.1 s becomes 100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** Los hijos de la escena actual de ese tipo, en orden. */
	protected <T> List<T> children(Class<T> type) {
		List<T> list = new ArrayList<>();
		for (int i = 0; i < scene().getChildCount(); i++) {
			if (type.isInstance(scene().getChildByIndex(i))) {
				list.add(type.cast(scene().getChildByIndex(i)));
			}
		}
		return list;
	}

	protected MenuScene menu() {
		return (MenuScene) SceneManager.getInstance().getMenuScene().getChildScene();
	}

	/**
	 * Returns null when no item has that id; clickMenu then throws NullPointerException.
	 */
	protected IMenuItem menuItem(int id) {
		for (int i = 0; i < menu().getMenuItemCount(); i++) {
			if (menu().getMenuItem(i).getID() == id) {
				return menu().getMenuItem(i);
			}
		}
		return null;
	}

	/** Pulsa el botón del menú con ese id y deja correr el motor. */
	protected void clickMenu(int id) {
		IMenuItem item = menuItem(id);
		tap(item.getX(), item.getY());
		frames(0.1);
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Toque en coordenadas de la cámara (y hacia arriba), llevado a píxeles de la vista. */
	protected void touch(int action, float x, float y) {
		View view = renderView(activity.getWindow().getDecorView());
		long t = SystemClock.uptimeMillis();
		// Camera y grows upward and view y grows downward, so y is flipped. For example, a
		// 1024x600 camera drawn in a 2048x1200 view maps (100, 500) to (200, 200).
		MotionEvent event = MotionEvent.obtain(t, t, action, x * view.getWidth() / GameActivity.CAMERA_WIDTH,
				(GameActivity.CAMERA_HEIGHT - y) * view.getHeight() / GameActivity.CAMERA_HEIGHT, 0);
		view.dispatchTouchEvent(event);
	}

	/**
	 * This is a depth-first search for the engine surface. It returns null if the window has none,
	 * and touch then throws.
	 */
	private static View renderView(View view) {
		if (view instanceof RenderSurfaceView) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = renderView(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
