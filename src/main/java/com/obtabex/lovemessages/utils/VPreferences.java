/*
 * Static helpers that read and write flags and strings in the private preferences file
 * PHOTOPASS_PG_PREF. The boolean and string writers open the file, change one key and commit with
 * apply. The device-ID, language, login and register methods are thin wrappers that pass a fixed
 * key to those writers. The device-ID and language keys come from Constant, while IS_LOGIN and
 * IS_REGISTER are built here by prefixing PREF_NAME.
 */
package com.obtabex.lovemessages.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class VPreferences {
    private static final String PREF_NAME = "PHOTOPASS_PG_PREF";
    private static final String IS_LOGIN = PREF_NAME + "is_login";
    /**
     * The stored key is "PHOTOPASS_PG_PREFis_refferal", so changing this string loses flags
     * already saved under the old key.
     */
    private static final String IS_REGISTER = PREF_NAME + "is_refferal";
    /**
     * Holds no state; every method is static and gets its Context passed in.
     */
    public VPreferences(Context context){

    }

    /**
     * apply writes to disk in the background and reports no error, so the result is always true
     * whatever happens.
     */
    public static boolean putBooleanInPreferences(Context context, boolean value, String key){
        SharedPreferences pref  = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.apply();
        return true;
    }

    public static void setIsLogin(Context context , boolean value){
        putBooleanInPreferences(context,value,IS_LOGIN);
    }

    public static void setIsRegister(Context context , boolean value){
        putBooleanInPreferences(context,value,IS_REGISTER);
    }


    public static boolean putStringInPreferences(Context context, String value, String key){
        SharedPreferences pref  = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
        return true;
    }


    /**
     * def is returned when the key has never been written.
     */
    public static String getStringFromPreferences(Context context,String def, String key){
        SharedPreferences pref  = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getString(key, def);
    }

    /**
     * Returns the argument unchanged, so the caller can use the saved value inline.
     */
    public static String setPreferanceDeviceID(Context context,String preId){
        putStringInPreferences(context,preId,Constant.DEVICE_ID);
        return preId;
    }

    /**
     * Gives an empty string, not null, before any token has been saved.
     */
    public static String getPreferanceDeviceID(Context context){
        return getStringFromPreferences(context,"",Constant.DEVICE_ID);
    }

    public static String setLanguage(Context context,String language){
        putStringInPreferences(context,language,Constant.LANGUAGE);
        return language;
    }

}
