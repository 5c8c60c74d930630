/*
 * Keeps objects with Java serialization, one file per key under cache/objects. get builds a fresh
 * helper on every call. put overwrites any earlier file for the key, getAsObject reads it back,
 * and remove deletes it. Failures are logged, not thrown.
 */
package com.caldeno.mama.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps serializable objects across launches, one file per key in the app's cache directory.
 */
public class CacheHelper {

    private final File dir;

    private CacheHelper(File dir) {
        this.dir = dir;
        // Creates the folder and any missing parents; folders that already exist are left alone.
        dir.mkdirs();
    }

    public static CacheHelper get(Context context) {
        return new CacheHelper(new File(context.getCacheDir(), "objects"));
    }

    public void put(String key, Serializable value) {
        // try-with-resources closes the stream even when writeObject fails, for example with
        // NotSerializableException, which is an IOException.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * The object stored under key, or null when there is none or it cannot be read.
     */
    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The result comes back as Object; callers cast it to the type they stored.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtil.error(e.toString());
            return null;
        }
    }

    public void remove(String key) {
        // A missing file is not an error here, because delete just returns false.
        new File(dir, key).delete();
    }
}
