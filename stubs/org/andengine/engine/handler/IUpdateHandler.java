// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
	void reset();
}
