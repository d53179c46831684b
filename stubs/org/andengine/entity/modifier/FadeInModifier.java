// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: alpha from 0 to 1.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class FadeInModifier extends DurationEntityModifier {
	public FadeInModifier(final float pDuration, final IEntityModifierListener pListener) {
		super(pDuration, pListener, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		((Entity) pItem).setAlpha(pPercentage);
	}
}
