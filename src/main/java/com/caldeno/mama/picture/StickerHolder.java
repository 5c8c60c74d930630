/*
 * Mutable holder for one Sticker reference, left null by the no-argument constructor.
 */
package com.caldeno.mama.picture;

import com.caldeno.mama.picture.pojo.Sticker;

public class StickerHolder {
    public Sticker sticker;


    public StickerHolder() {

    }

    public StickerHolder(Sticker sticker) {
        this.sticker = sticker;
    }

}
