/*
 * Serializable description of one sticker: a list of source strings, a preview, integer position
 * and size fields, and svg and mark flags. Only the mark flag can change after creation, through
 * setIsMark; every other field is read-only. The field isMark makes the getter isMark() and the
 * setter setIsMark.
 */
package com.caldeno.mama.picture.pojo;

import java.io.Serializable;
import java.util.List;

public class Sticker implements Serializable {
    private List<String> source;
    private String preview;
    private int x;
    private int y;
    private int w;
    private int width;
    private int height;
    private boolean svg;
    private boolean isMark;

    public List<String> getSource() {
        return source;
    }

    public String getPreview() {
        return preview;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getW() {
        return w;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isSvg() {
        return svg;
    }

    public boolean isMark() {
        return isMark;
    }

    public void setIsMark(boolean isMark) {
        this.isMark = isMark;
    }
}
