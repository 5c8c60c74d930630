/*
 * Holds the server base addresses that request URLs are built from. BASE_URL is not final, so
 * UPLOADPHTO reads whatever value it holds at call time.
 */
package com.caldeno.mama;

public class UrlConfig {
    public static final String TAG = "BaseInfo";
    public static final String BASE_QINIUIMG="http://image.app.example/";
    public static final String BASE_WEBURL="https://app.example/mobile/";
    public static String BASE_URL="https://www.app.example/";
    public static final String UPLOADPHTO(){ return BASE_URL + "app/file/upload2";}

    public static final String DOWNLOAD_URL(){
        return "http://www.app.example/download/index.html#rd";
    }
}
