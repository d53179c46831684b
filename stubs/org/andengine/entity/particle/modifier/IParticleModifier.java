// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
