// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.entity.scene;

public interface ITouchArea {
	boolean contains(float pX, float pY);
	float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY);
}
