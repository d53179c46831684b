// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: alpha from 1 to 0.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class FadeOutModifier extends DurationEntityModifier {
	public FadeOutModifier(final float pDuration) {
		super(pDuration, null, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		((Entity) pItem).setAlpha(1 - pPercentage);
	}
}
