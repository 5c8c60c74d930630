/*
 * Checks a runtime permission against the application-wide context from MyApplication, so callers
 * need no context of their own; it is true only when the permission is granted.
 */
package com.caldeno.mama.util;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.caldeno.mama.MyApplication;

/**
 * Whether the app holds a runtime permission.
 */
public class PermissionUtils {

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(MyApplication.getInstance(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
