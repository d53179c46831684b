/*
 * Tests the animals game opened from menu entry 2. Tapping an animal moves it away from where it
 * stood, and about two seconds later it is back at that exact point. A second tap during that
 * movement must not change the spot it returns to. On a tablet layout, each pair of placed animals
 * is checked for overlap.
 */
package com.mivivex.babyplay.animals;

import static org.junit.Assert.*;

import com.mivivex.babyplay.GameTestBase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AnimalsGameTest extends GameTestBase {

	@Test
	public void tapShakesAnimalAboutTwoSeconds() {
		start();
		clickMenu(2);
		assertTrue(scene() instanceof AnimalsGameScene);
		AnimalSprite a = children(AnimalSprite.class).get(0);
		float x = a.getX(), y = a.getY();
		tap(x, y);
		frames(0.5);
		// Half a second after the tap, at least one coordinate differs from the start.
		assertTrue(a.getX() != x || a.getY() != y);
		frames(1.7);
		// A delta of 0 asks for an exact return: after 0.5 + 1.7 = 2.2 s both coordinates equal
		// the saved ones.
		assertEquals(x, a.getX(), 0);
		assertEquals(y, a.getY(), 0);
	}

	// Un segundo toque durante la sacudida no cambia la posición de origen
	@Test
	public void tapWhileShakingReturnsHome() {
		start();
		clickMenu(2);
		AnimalSprite a = children(AnimalSprite.class).get(0);
		float x = a.getX(), y = a.getY();
		tap(x, y);
		frames(0.5);
		// Tapped where it is now, away from home, so a wrongly kept new origin would show up.
		tap(a.getX(), a.getY());
		// 2.2 s after the second tap, 2.7 s after the first, it must be back at the first saved
		// point.
		frames(2.2);
		assertEquals(x, a.getX(), 0);
		assertEquals(y, a.getY(), 0);
	}

	// Tablet: posiciones aleatorias sin solapes (collidesWithSomething)
	@Test
	@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
	public void tabletPlacesAnimalsWithoutOverlap() {
		start();
		clickMenu(2);
		List<AnimalSprite> l = children(AnimalSprite.class);
		// Needs at least two animals, or the pair check below would check nothing.
		assertTrue(l.size() > 1);
		for (AnimalSprite a : l) {
			for (AnimalSprite b : l) {
				// Skips the pair of an animal with itself, which always collides.
				assertTrue(a == b || !a.collidesWith(b));
			}
		}
	}
}
