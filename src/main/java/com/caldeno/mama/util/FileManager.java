/*
 * Holds a single shared instance with one recursive delete. deleteDirectory empties a directory
 * depth first and then, if asked, removes the directory itself.
 */
package com.caldeno.mama.util;

import java.io.File;

/**
 * File-system housekeeping.
 */
public class FileManager {

    private static final FileManager instance = new FileManager();

    public static FileManager getInstance() {
        return instance;
    }

    /**
     * Deletes everything under path, and path itself when deleteSelf is set. A missing path is
     * left alone.
     */
    public void deleteDirectory(String path, boolean deleteSelf) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        // listFiles returns null for plain files and missing paths, so those go straight to the
        // delete step.
        if (children != null) {
            for (File child : children) {
                // Children are always deleted as well, so each subdirectory is empty before its
                // own delete runs, as File.delete requires.
                deleteDirectory(child.getPath(), true);
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }
}
