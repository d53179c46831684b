/*
 * Tests the blackboard character game, reached by tapping menu item 5. A loading dialog shows
 * until the scene is ready. Each game shows a set of characters that grow, turn and leave when
 * tapped. Once all are gone, the next set follows: the nine digits, the five vowels, nine
 * different letters, nine different characters from ALL_CHARS, and then the digits again.
 * limpiar() taps a whole set and returns its texts, and assertSet() checks that a string has n
 * different members of a given set.
 */
package com.mivivex.babyplay.characters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import com.mivivex.babyplay.GameTestBase;
import com.mivivex.babyplay.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BlackboardGameTest extends GameTestBase {

	/** Pulsa todos los caracteres del juego actual; devuelve sus textos. */
	private String limpiar() {
		// The list is taken once, before any tap, so removals during the loop do not change it.
		List<CharacterText> l = children(CharacterText.class);
		String s = "";
		for (CharacterText c : l) {
			for (CharacterText o : l) {
				// Every pair in the set must not overlap; a character is skipped against itself.
				assertTrue(c == o || !c.collidesWith(o));
			}
			// Text is read before the tap, while the character is still on the blackboard.
			s += c.getText();
			tap(c.getX(), c.getY());
		}
		// Two seconds lets the tapped characters leave before the next set is read.
		frames(2);
		return s;
	}

	private static void assertSet(String set, int n, String s) {
		assertEquals(n, s.length());
		for (char c : s.toCharArray()) {
			// indexOf == lastIndexOf means c occurs only once in s, so duplicates fail; for
			// example, "112" fails on '1'.
			assertTrue(set.indexOf(c) >= 0 && s.indexOf(c) == s.lastIndexOf(c));
		}
	}

	@Test
	public void setsFollowAndWrapAfterLoading() throws Exception {
		start();
		tap(menuItem(5).getX(), menuItem(5).getY());
		ProgressDialog d = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals(activity.getString(R.string.msg_wait_loading), shadowOf(d).getMessage().toString());
		// Polls at most 600 times, sleeping 20 ms and advancing 0.1 s each time, until the scene
		// is the blackboard and the dialog is gone.
		for (int i = 0; i < 600 && (!(scene() instanceof BlackboardGameScene) || d.isShowing()); i++) {
			Thread.sleep(20);
			frames(0.1);
		}
		assertFalse(d.isShowing());
		// Al pulsar uno crece, gira y se va
		CharacterText c = children(CharacterText.class).get(0);
		tap(c.getX(), c.getY());
		frames(0.3);
		// Mid-animation at 0.3 s: scaled above 2, rotated, and still attached.
		assertTrue(c.getScaleY() > 2 && c.getRotation() != 0 && c.getParent() != null);
		frames(2);
		assertNull(c.getParent());
		// c was already removed, so limpiar() gets the other eight; adding c's text makes nine
		// digits.
		assertSet("123456789", 9, limpiar() + c.getText());
		assertSet("aeiou", 5, limpiar());
		// Selección de 9 caracteres distintos en los juegos de 26 y 35
		assertSet(CharacterGameBaseScene.LETTERS, 9, limpiar());
		assertSet(CharacterGameBaseScene.ALL_CHARS, 9, limpiar());
		// Vuelta al primero
		assertSet("123456789", 9, limpiar());
	}
}
