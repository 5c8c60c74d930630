/*
 * One gallery picture: its bucket name, file path and MediaStore id, plus a mutable selected flag
 * that starts false.
 */
package com.caldeno.mama.picture.common.selector;

/**
 * 图片结构
 */

public class Image {

    public String folderName;
    public boolean selected = false;
    public String path;
    public int id;

    public Image(String folderName, String path,int id){
        this.folderName = folderName;
        this.path = path;
        this.id = id;
    }
}
