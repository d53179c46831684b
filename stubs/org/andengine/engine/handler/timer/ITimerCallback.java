// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
