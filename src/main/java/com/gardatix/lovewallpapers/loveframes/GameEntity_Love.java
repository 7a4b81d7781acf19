/*
 * Holds the drawable resource id of one frame shown in the cover-flow list.
 */
package com.gardatix.lovewallpapers.loveframes;

public class GameEntity_Love {

    public int imageResId;

    public GameEntity_Love(int icon) {
        this.imageResId = icon;
    }
}
