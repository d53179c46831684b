package com.mivivex.babyplay.fruits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mivivex.babyplay.GameActivity;
import com.mivivex.babyplay.GameTestBase;
import com.mivivex.babyplay.R;

import java.util.Collections;
import java.util.List;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Frutas (trabajo 5): caen cada 1,2 s; al tocarlas se encogen, sale su nombre y vuelven a la reserva. */
@RunWith(RobolectricTestRunner.class)
public class FruitsGameSceneTest extends GameTestBase {

	private List<FruitSprite> fruits() {
		return children(FruitSprite.class);
	}

	/**
	 * Smallest y: y grows upward here, so this is the fruit that has fallen furthest.
	 */
	private FruitSprite lowest() {
		FruitSprite low = fruits().get(0);
		for (FruitSprite f : fruits()) {
			low = f.getY() < low.getY() ? f : low;
		}
		return low;
	}

	@Test
	public void fruitFallsAndTapShowsItsName() {
		start();
		clickMenu(3);
		float top = GameActivity.CAMERA_HEIGHT + 128;
		// Before the first drop every fruit waits in the pool, 128 above the top of the camera.
		assertEquals(top, lowest().getY(), 0);
		// 1.3 s passes the first 1.2 s drop, so one fruit has left the pool.
		frames(1.3);
		FruitSprite fruit = lowest();
		float y = fruit.getY();
		assertTrue(y < top);
		frames(2.3);
		// In 2.3 s more it must have fallen over 200.
		assertTrue(fruit.getY() < y - 200);
		float x = fruit.getX();
		y = fruit.getY();
		tap(x, y);
		Text name = fruit.getNombre();
		frames(0.2);
		// se para y encoge; su nombre crece donde estaba
		assertEquals(y, fruit.getY(), 0);
		assertTrue(fruit.getScaleX() > 0 && fruit.getScaleX() < 1);
		assertEquals(activity.getResources().getStringArray(R.array.fruit_names)[fruit.type], name.getText().toString());
		assertEquals(x, name.getX(), 0);
		assertTrue(name.getScaleX() > 0.2f && name.getScaleX() < 1);
		frames(0.35);
		// de vuelta en la reserva, arriba y sin física que la mueva
		assertEquals(top, fruit.getY(), 0);
		assertEquals(1, fruit.getScaleX(), 0);
		assertEquals(1, name.getScaleX(), 0.1);
		frames(2);
		assertEquals(0, name.getAlpha(), 0.01);
	}

	@Test
	public void fallenFruitsGoBackToThePool() {
		start();
		clickMenu(3);
		// 13 lanzamientos con 9 frutas: sin volver a la reserva, la décima no tendría fruta
		frames(16);
		int pool = 0;
		for (FruitSprite f : fruits()) {
			// No fruit may have dropped past the bottom edge by more than its own height.
			assertTrue(f.getY() >= -f.getHeight());
			// A fruit counts as in the pool only at exactly the pool height.
			pool += f.getY() == GameActivity.CAMERA_HEIGHT + 128 ? 1 : 0;
		}
		assertTrue(pool >= 4);
		// y vuelven tocables una sola vez: si no, un doble toque la devolvería dos veces a la reserva
		for (FruitSprite f : fruits()) {
			assertTrue(Collections.frequency(scene().getTouchAreas(), f) <= 1);
		}
	}
}
