package com.caldeno.mama.picture.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable named group of stickers. getItems returns the list it holds, so a caller that
 * changes that list changes the group.
 */
public class StickerGroup implements Serializable {
    private String name;
    private List<Sticker> items;

    public String getName() {
        return name;
    }

    public List<Sticker> getItems() {
        return items;
    }
}
