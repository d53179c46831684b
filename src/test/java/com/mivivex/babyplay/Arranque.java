/*
 * Starts the game the way a launcher does: it resolves the activity for the MAIN/LAUNCHER intent
 * of the app's own package, runs its full setup and lets the main looper run for one second. It
 * then prints the current scene and each item of its menu child scene, with its position and
 * whether it is hidden. It asserts nothing and fails only if a step throws.
 */
package com.mivivex.babyplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Arranca el juego como lo hace el lanzador (README): la actividad que resuelve el intent MAIN/LAUNCHER
 * del manifiesto, un segundo del motor, y se imprime la pantalla de inicio.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arrancar() throws Exception {
		Intent lanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(lanzador, 0);
		// The class name comes from the manifest; asSubclass throws if it is not an Activity.
		Class<? extends Activity> actividad = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Robolectric.buildActivity(actividad, lanzador).setup();
		// The main looper is paused under Robolectric, so it must be idled for the engine to run
		// and show the menu.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		BaseScene escena = SceneManager.getInstance().getCurrentScene();
		System.out.println("Actividad: " + info.activityInfo.name);
		System.out.println("Escena actual: " + escena.getSceneId());
		// The menu buttons live in a MenuScene set as the child of the current scene.
		MenuScene menu = (MenuScene) escena.getChildScene();
		for (int i = 0; i < menu.getMenuItemCount(); i++) {
			IMenuItem item = menu.getMenuItem(i);
			System.out.println("  item " + item.getID() + " en (" + item.getX() + ", " + item.getY() + ")"
					+ (item.isVisible() ? "" : " oculto"));
		}
	}
}
