/*
 * Holds app-wide mutable settings: login credentials, the 验证码 enum and storage paths that are
 * computed once when the class loads.
 */
package com.caldeno.mama.util;

import android.os.Environment;

import java.io.File;

public abstract class LibConstant {
    public static String loginName = "";
    public static String loginPassword = "";
    /**
     * Each constant carries a fixed int value, 1 for 注册 and 2 for 取回密码.
     */
    public static enum 验证码 {
        注册(1),
        取回密码(2);
        public final int value;

        private 验证码(int value) {
            this.value = value;
        }
    }

    public static int versionCode=726;
    public static String mediaFolderName = "MOIVE";

    /**
     * 文件夹和文件路径
     */
    public static String appFolderName = "MyHomeBusiness";
    public static String appRootDir = Environment.getExternalStorageDirectory()
            .getPath() + File.separator + appFolderName;
    /**
     * No separator is placed between "external_sd" and the folder name, so the path ends in
     * external_sdMyHomeBusiness.
     */
    public static String externalSdRootDir = Environment
            .getExternalStorageDirectory().getPath() + File.separator + "external_sd" +
            appFolderName;
    public static  String defaultDir = appRootDir;
    /**
     * Built from defaultDir when the class loads; assigning defaultDir later does not change
     * imageDir.
     */
    public static String imageDir = defaultDir + File.separator + "Image" + File.separator;


}
