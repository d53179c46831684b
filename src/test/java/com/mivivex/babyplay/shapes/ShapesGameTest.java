/*
 * Tests the shapes game opened from menu entry 4. Holes are told from figures by their width,
 * HUECO_WIDTH, and there are four of each. A figure dropped on a hole of another type goes back to
 * where it started, while one dropped on its own type stays on the hole. Once all four are placed,
 * one toast asks for a tap, and the next tap sends every figure home.
 */
package com.mivivex.babyplay.shapes;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.mivivex.babyplay.GameTestBase;
import com.mivivex.babyplay.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShapesGameTest extends GameTestBase {

	private void drag(ShapeSprite f, ShapeSprite hueco) {
		// Down on the figure, move to the hole, then up there, all as one drag gesture.
		touch(MotionEvent.ACTION_DOWN, f.getX(), f.getY());
		touch(MotionEvent.ACTION_MOVE, hueco.getX(), hueco.getY());
		touch(MotionEvent.ACTION_UP, hueco.getX(), hueco.getY());
		// Positions are read only after 1.2 s of frames, so any return movement has ended.
		frames(1.2);
	}

	/**
	 * Allows 0.01 of difference on each coordinate.
	 */
	private static void assertAt(ShapeSprite s, float x, float y) {
		assertEquals(x, s.getX(), 0.01);
		assertEquals(y, s.getY(), 0.01);
	}

	@Test
	public void dragFiguresIntoHolesWrongHoleRollbackAndRestart() {
		start();
		clickMenu(4);
		List<ShapeSprite> huecos = new ArrayList<>(), figuras = new ArrayList<>();
		for (ShapeSprite s : children(ShapeSprite.class)) {
			(s.getWidth() == ShapesGameScene.HUECO_WIDTH ? huecos : figuras).add(s);
		}
		assertEquals(4, huecos.size());
		assertEquals(4, figuras.size());
		// Start positions are saved by figure index, to check both the rollback and the final
		// return home.
		float[][] inicio = new float[4][];
		for (int i = 0; i < 4; i++) {
			inicio[i] = new float[] { figuras.get(i).getX(), figuras.get(i).getY() };
		}
		// Hueco de otro tipo: vuelve a su sitio
		ShapeSprite f = figuras.get(0);
		// Uses only the first hole of another type, then stops.
		for (ShapeSprite h : huecos) {
			if (h.getType() != f.getType()) {
				drag(f, h);
				break;
			}
		}
		assertAt(f, inicio[0][0], inicio[0][1]);
		// Cada figura a su hueco
		for (ShapeSprite fig : figuras) {
			for (ShapeSprite h : huecos) {
				// Matches by getType(); a figure is dragged to every hole of its type, and each
				// drop must leave it on that hole.
				if (h.getType() == fig.getType()) {
					drag(fig, h);
					assertAt(fig, h.getX(), h.getY());
				}
			}
		}
		// Exactly one toast after all four figures are placed, not one per figure.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(activity.getString(R.string.toca_reiniciar), ShadowToast.getTextOfLatestToast());
		// El siguiente toque las devuelve todas a casa
		tap(10, 10);
		// After the tap, each figure must be back at its own saved start, not just at some start.
		frames(1.2);
		for (int i = 0; i < 4; i++) {
			assertAt(figuras.get(i), inicio[i][0], inicio[i][1]);
		}
	}
}
