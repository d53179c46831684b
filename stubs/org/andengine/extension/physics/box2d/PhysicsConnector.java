// Stand-in for AndEngine's Box2D extension (org.andengine.extension.physics.box2d), which cannot be had here,
// handing the physics on to libgdx's gdx-box2d: puts the entity at its body's position (32 pixels
// to the metre) and rotation.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;

public class PhysicsConnector {
	private final IEntity mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final IEntity pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public IEntity getShape() { return mShape; }
	public Body getBody() { return mBody; }

	void onUpdate() {
		if (mUpdatePosition) {
			mShape.setPosition(mBody.getPosition().x * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, mBody.getPosition().y * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
		}
		if (mUpdateRotation) {
			mShape.setRotation((float) -Math.toDegrees(mBody.getAngle()));
		}
	}
}
