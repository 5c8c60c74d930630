/*
 * Holds one album's name and its images in insertion order; addImage appends, and getImages
 * returns the live list rather than a copy.
 */
package com.caldeno.mama.picture.common.selector;

import java.util.ArrayList;

/**
 * 相册文件夹数据结构
 */
public class Folder {

    public String name;
    public ArrayList<Image> images = new ArrayList <Image>();

    public Folder(String name) {
        this.name = name;
    }

    public void addImage(Image image) {
        images.add(image);
    }

    public ArrayList<Image> getImages(){
        return  images;
    }

}
