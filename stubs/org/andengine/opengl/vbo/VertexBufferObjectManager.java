// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here: there are no vertex buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
