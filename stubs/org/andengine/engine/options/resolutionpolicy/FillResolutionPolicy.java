// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: the render view fills its layout.
package org.andengine.engine.options.resolutionpolicy;

/**
 * Empty here; in AndEngine it sizes the render view to the full size it is given.
 */
public class FillResolutionPolicy {
}
