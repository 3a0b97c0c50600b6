/*
 * Holds app-wide server addresses, preference key names, the network timeout and storage folder
 * paths. BASE_URL feeds ServiceGenerator, and the image URLs are base paths. The preference keys
 * are used by VPreferences inside its own preferences file, not in a file named PREFERENCE_NAME.
 */
package com.obtabex.lovemessages.utils;

import android.os.Environment;

public class Constant {

    /**
     * Not final, so it can be changed at runtime; ServiceGenerator reads it each time it builds a
     * service.
     */
    public static  String BASE_URL = "http://www.app-backend.example/poetrylove/webservieces/";
    public static String CONTENT_URL = "http://content.example/lovemessages/lms_api";

    public final static String SLIDER_IMAGE="http://www.app-backend.example/poetrylove/image/slider_image/";
    public final static String MESSAGE_URL="http://www.app-backend.example/poetrylove/image/categories/icon/";
    public final static String IMAGE_URL="http://www.app-backend.example/poetrylove/image/categories/";
    public final static String IMAGE_DETAIL_URL="http://www.app-backend.example/poetrylove/image/image_quote/";

    /**
     * Used only as a prefix. For example, DEVICE_ID becomes "com.StatusActvity" + "device_id" =
     * "com.StatusActvitydevice_id".
     */
    public static final String PREFERENCE_NAME = "com.StatusActvity";
    public static final String DEVICE_ID = PREFERENCE_NAME + "device_id";
    public static final String LANGUAGE = PREFERENCE_NAME + "language";
    public static final String CATEGORY = PREFERENCE_NAME + "category";

    /**
     * Milliseconds, so 30 seconds.
     */
    public static final int CONNECTION_TIMEOUT = 30000;
    /**
     * Computed once when the class loads, from the external storage root, and ends with a slash so
     * APP_LOGS_FOLDER can be appended directly.
     */
    public static final String APP_FOLDER = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/Message/";
    public static final String APP_LOGS_FOLDER = APP_FOLDER + "LOGS/";
}
