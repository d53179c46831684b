/*
 * Sprite carrying a public colour and a type tag, the tag meant to hold TYPE_BUTTON or
 * TYPE_BALLOON, plus a constructor that clones an existing sprite.
 */
package com.mivivex.babyplay.balloons;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class BalloonSprite extends Sprite {

    // ===========================================================
    // Fields
    // ===========================================================

    public Color color;
    public int type;
    
    public final static Integer TYPE_BUTTON = 0;
    public final static Integer TYPE_BALLOON = 1;
    
    // ===========================================================
    // Constructors
    // ===========================================================

    public BalloonSprite(float pX, float pY, ITextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }
    
    /**
     * Copies only position, texture region, VBO manager, colour and type; the Color reference is
     * shared with the source, and other state such as scale or rotation is not copied.
     */
    public BalloonSprite(BalloonSprite sprite) {
        super(sprite.getX(), sprite.getY(), sprite.getTextureRegion(), 
        		sprite.getVertexBufferObjectManager());
        this.color = sprite.color;
        this.type = sprite.type;
    }

}
