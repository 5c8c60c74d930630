/*
 * Serializable pair of an image path and its list of Tag objects, both public mutable fields
 * assigned in the constructor.
 */
package com.caldeno.mama.picture;

import com.caldeno.mama.picture.pojo.Tag;

import java.io.Serializable;
import java.util.ArrayList;

public class EditorResult implements Serializable {
    public String path;
    public ArrayList<Tag> tags;

    public EditorResult(String path, ArrayList<Tag> tags) {
        this.path = path;
        this.tags = tags;
    }
}
