package com.mivivex.babyplay.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mivivex.babyplay.GameTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Espacio (trabajo 3): cada botón suelta su astro, que cae con la gravedad; tocarlo lo explota. */
@RunWith(RobolectricTestRunner.class)
public class SpaceGameSceneTest extends GameTestBase {

	/**
	 * Buttons and falling bodies are both AstroSprite; only type tells them apart.
	 */
	private List<AstroSprite> sprites(int type) {
		List<AstroSprite> list = new ArrayList<>();
		for (AstroSprite s : children(AstroSprite.class)) {
			if (s.type == type) {
				list.add(s);
			}
		}
		return list;
	}

	/** Pulsa cada botón (tantos como count) y comprueba que cada astro cae; da los astros. */
	private List<AstroSprite> dropAll(int count) {
		start();
		clickMenu(1);
		List<AstroSprite> buttons = sprites(AstroSprite.TYPE_BUTTON);
		assertEquals(count, buttons.size());
		for (AstroSprite b : buttons) {
			tap(b.getX(), b.getY());
		}
		// Read right after the taps; astro i is taken to come from button i.
		List<AstroSprite> astros = sprites(AstroSprite.TYPE_ASTRO);
		frames(1);
		for (int i = 0; i < count; i++) {
			assertTrue(astros.get(i).getY() < buttons.get(i).getY() - 50);
		}
		return astros;
	}

	@Test
	public void bodyFallsAndPops() {
		AstroSprite astro = dropAll(4).get(2);
		tap(astro.getX(), astro.getY());
		assertNull(astro.getParent());
		// The physics connector must be gone too, or the removed sprite would stay tied to its
		// body.
		assertNull(((SpaceGameScene) scene()).physicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(astro));
	}

	// en tableta hay siete astros, con sus propios cuerpos poligonales
	@Test
	@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
	public void tabletDropsSevenBodies() {
		// dropAll checks there are seven buttons and that all seven bodies fall.
		dropAll(7);
	}
}
