/*
 * Generic callback, passed the object of type T when an animation ends.
 */
package com.mivivex.babyplay.characters;

public interface IFinishAnimationHandler<T> {
	
	public void onFinishAnimation(T t);

}
