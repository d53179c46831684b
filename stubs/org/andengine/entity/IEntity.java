// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: the entity members the project calls.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();
	float getY();
	float getWidth();
	float getHeight();
	void setPosition(float pX, float pY);
	void setRotation(float pRotation);
	void setScale(float pScale);
	boolean isVisible();
	void setVisible(boolean pVisible);
	int getZIndex();
	IEntity getParent();
	void setParent(IEntity pParent);
	boolean detachSelf();
	void registerEntityModifier(IEntityModifier pEntityModifier);
	void onUpdate(float pSecondsElapsed);
}
