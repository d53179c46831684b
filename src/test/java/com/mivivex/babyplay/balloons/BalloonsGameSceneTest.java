/*
 * Tests the balloons game opened from menu entry 0. It has four buttons, and each tap on one adds
 * a balloon that rises but stays under the top of the camera. Tapping a balloon removes it from
 * the scene and from the physics world. Balloons are capped at MAX_BALLOONS, and popping one frees
 * room for exactly one more. sprites() tells buttons from balloons by their type field.
 */
package com.mivivex.babyplay.balloons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mivivex.babyplay.GameActivity;
import com.mivivex.babyplay.GameTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Globos (trabajo 2): cada botón infla un globo que sube con física real; tocarlo lo explota. */
@RunWith(RobolectricTestRunner.class)
public class BalloonsGameSceneTest extends GameTestBase {

	/** Los hijos de la escena de ese tipo (botón o globo), en orden. */
	private List<BalloonSprite> sprites(int type) {
		// Keeps the scene's child order, so index 0 is the first button or the first balloon
		// added.
		List<BalloonSprite> list = new ArrayList<>();
		for (BalloonSprite s : children(BalloonSprite.class)) {
			if (s.type == type) {
				list.add(s);
			}
		}
		return list;
	}

	@Test
	public void balloonRisesUnderTheRoofAndPops() {
		start();
		clickMenu(0);
		List<BalloonSprite> buttons = sprites(BalloonSprite.TYPE_BUTTON);
		assertEquals(4, buttons.size());
		tap(buttons.get(0).getX(), buttons.get(0).getY());
		BalloonSprite balloon = sprites(BalloonSprite.TYPE_BALLOON).get(0);
		frames(1);
		// Y grows upward here: after one second the balloon is more than 50 above its button.
		assertTrue(balloon.getY() > buttons.get(0).getY() + 50);
		frames(3);
		// After four seconds it is high (above 500) but not past CAMERA_HEIGHT, so the top holds
		// it back.
		assertTrue(balloon.getY() > 500 && balloon.getY() <= GameActivity.CAMERA_HEIGHT);
		tap(balloon.getX(), balloon.getY());
		assertNull(balloon.getParent());
		// The physics connector must also be gone, not just the sprite's parent.
		assertNull(((BalloonsGameScene) scene()).physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(balloon));
	}

	@Test
	public void atMost24BalloonsAndAPopFreesOnePlace() {
		start();
		clickMenu(0);
		BalloonSprite button = sprites(BalloonSprite.TYPE_BUTTON).get(1);
		// 30 taps is more than the cap, so the surplus taps must add nothing.
		for (int i = 0; i < 30; i++) {
			tap(button.getX(), button.getY());
		}
		assertEquals(BalloonsGameScene.MAX_BALLOONS, sprites(BalloonSprite.TYPE_BALLOON).size());
		// se explota el más alto: cabe uno más y sólo uno
		frames(2);
		// Starting from the button, only a balloon higher than it can become top; after two
		// seconds the balloons have risen above it.
		BalloonSprite top = button;
		for (BalloonSprite b : sprites(BalloonSprite.TYPE_BALLOON)) {
			top = b.getY() > top.getY() ? b : top;
		}
		tap(top.getX(), top.getY());
		tap(button.getX(), button.getY());
		// Two taps after one pop: the first fills the freed place and the second is refused, so
		// the count is back at MAX_BALLOONS.
		tap(button.getX(), button.getY());
		assertEquals(BalloonsGameScene.MAX_BALLOONS, sprites(BalloonSprite.TYPE_BALLOON).size());
	}
}
