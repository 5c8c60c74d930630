/*
 * Serializable bean holding two lists of StickerGroup entries, one under marks and one under
 * stickers; the getters hand back the stored lists themselves, not copies.
 */
package com.caldeno.mama.picture.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class StickerResult implements Serializable {
    private ArrayList<StickerGroup> marks;
    private ArrayList<StickerGroup> stickers;

    public ArrayList<StickerGroup> getMarks() {
        return marks;
    }

    public void setMarks(ArrayList<StickerGroup> marks) {
        this.marks = marks;
    }

    public ArrayList<StickerGroup> getStickers() {
        return stickers;
    }

    public void setStickers(ArrayList<StickerGroup> stickers) {
        this.stickers = stickers;
    }

}
