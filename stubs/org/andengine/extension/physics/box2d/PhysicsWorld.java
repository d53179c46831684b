// Stand-in for AndEngine's Box2D extension (org.andengine.extension.physics.box2d), which cannot be had here,
// handing the physics on to libgdx's gdx-box2d: each update steps the Box2D world for the elapsed
// time, then puts each connected entity where its body is.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsWorld implements IUpdateHandler {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	protected final World mWorld;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, 8, 8);
		mPhysicsConnectorManager.onUpdate();
	}

	@Override
	public void reset() {
	}

	public Body createBody(final BodyDef pBodyDef) {
		return mWorld.createBody(pBodyDef);
	}

	public void destroyBody(final Body pBody) {
		mWorld.destroyBody(pBody);
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectorManager.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectorManager.remove(pPhysicsConnector);
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return mPhysicsConnectorManager;
	}

	public static class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
		void onUpdate() {
			for (final PhysicsConnector physicsConnector : this) {
				physicsConnector.onUpdate();
			}
		}

		public PhysicsConnector findPhysicsConnectorByShape(final IEntity pEntity) {
			for (final PhysicsConnector physicsConnector : this) {
				if (physicsConnector.getShape() == pEntity) {
					return physicsConnector;
				}
			}
			return null;
		}

		public Body findBodyByShape(final IEntity pEntity) {
			final PhysicsConnector physicsConnector = findPhysicsConnectorByShape(pEntity);
			return physicsConnector == null ? null : physicsConnector.getBody();
		}
	}
}
