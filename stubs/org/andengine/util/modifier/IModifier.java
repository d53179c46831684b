// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.util.modifier;

public interface IModifier<T> {
	boolean isFinished();
	void onUpdate(float pSecondsElapsed, T pItem);
}
