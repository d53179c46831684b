// Stand-in for AndEngine's Box2D extension (org.andengine.extension.physics.box2d), which cannot be had here,
// handing the physics on to libgdx's gdx-box2d: fixtures and bodies in metres (32 pixels to the
// metre); an entity's body starts at the entity's centre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Line;

public class PhysicsFactory {
	private static final float RATIO = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY, final float pWidth, final float pHeight,
			final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pWidth / 2 / RATIO, pHeight / 2 / RATIO);
		return createBody(pPhysicsWorld, pCenterX, pCenterY, pBodyType, pFixtureDef, box);
	}

	public static Body createLineBody(final PhysicsWorld pPhysicsWorld, final Line pLine, final FixtureDef pFixtureDef) {
		final EdgeShape edge = new EdgeShape();
		edge.set(pLine.getX1() / RATIO, pLine.getY1() / RATIO, pLine.getX2() / RATIO, pLine.getY2() / RATIO);
		return createBody(pPhysicsWorld, 0, 0, BodyType.StaticBody, pFixtureDef, edge);
	}

	/**
	 * The body's position likewise comes from getX/getY, with no angle taken from the entity's
	 * rotation.
	 */
	public static Body createPolygonBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity, final Vector2[] pVertices, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final PolygonShape polygon = new PolygonShape();
		polygon.set(pVertices);
		return createBody(pPhysicsWorld, pEntity.getX(), pEntity.getY(), pBodyType, pFixtureDef, polygon);
	}

	/**
	 * Unlike AndEngine, which takes the entity's scene centre, scaled width and rotation, this
	 * stub uses getX/getY, the unscaled width and no angle.
	 */
	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final CircleShape circle = new CircleShape();
		circle.setRadius(pEntity.getWidth() / 2 / RATIO);
		return createBody(pPhysicsWorld, pEntity.getX(), pEntity.getY(), pBodyType, pFixtureDef, circle);
	}

	private static Body createBody(final PhysicsWorld pPhysicsWorld, final float pX, final float pY, final BodyType pBodyType, final FixtureDef pFixtureDef, final Shape pShape) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(pX / RATIO, pY / RATIO);
		final Body body = pPhysicsWorld.createBody(bodyDef);
		pFixtureDef.shape = pShape;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		pShape.dispose();
		return body;
	}
}
