// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.util.adt.array;

public class ArrayUtils {
	public static <T> boolean contains(final T[] pArray, final T pElement) {
		for (final T element : pArray) {
			if (element == null ? pElement == null : element.equals(pElement)) {
				return true;
			}
		}
		return false;
	}
}
