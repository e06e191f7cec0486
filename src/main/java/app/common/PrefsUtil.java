/*
 * Wraps SharedPreferences with static getters and setters. Each call reopens a named preference
 * file in private mode. Writes use commit(), which saves to disk before returning. Most keys live
 * in the file PREFS_NAME, while group info lives in a separate file, AllGroupInfo. Of the setters,
 * only setLong returns whether the write succeeded.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * PrefsUtil
 * <p/>
 * 存取数据。SP
 */
public class PrefsUtil {
    /**
     * Name of the preference file. Changing it would hide every value already stored under the old
     * name.
     */
    public static final String PREFS_NAME = "SharedPreferenceUtil";
    /**
     * The key strings are the names stored on disk, so changing one loses values saved under it.
     */
    public static final String KEY_USER_PHONE = "user_pone";

    public static final String KEY_TAB_OPEN = "tabopen";
    public static final String KEY_TAB_NAME = "tabname";
    public static final String KEY_TAB_AGEN = "tabagen";
    public static final String KEY_IS_FIRST = "isfrist";
    public static final String KEY_PICTURE = "picture";

    /**
     * The set is stored as given. commit() blocks until the write finishes, and its result is
     * ignored.
     */
    public static void setStringSet(Context context, String key, HashSet<String> value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    public static void setInt(Context context,String key,int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key,  value);
        editor.commit();
    }
    /**
     * 保存SharedPreferences
     */
    public static void setString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void removeKey(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Uses -1 as the default, so -1 means the key is absent, as long as -1 is never stored.
     */
    public static long getLongDefault(Context context, String key) {
        return getLong(context, key, -1);
    }

    /**
     * 获取SharedPreferences
     */
    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }




    /**
     * Returns null when the key has never been set.
     */
    public static Set<String> getStringSet(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        return sharedPreferences.getStringSet(key, null);
    }

    /**
     * Returns true only if commit() wrote the value.
     */
    public static boolean setLong(Context context, String key, long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }


    /**
     * Context.MODE_PRIVATE is read statically here. It is the same constant the other methods
     * reach through the instance.
     */
    public static void setBoolean(Context context,String key,boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key,  value);
        editor.commit();
    }
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }


    /**
     * Reads from the AllGroupInfo file, returning an empty string when the group has no entry.
     */
    public static String getGroupInfo(Context context, String groupName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("AllGroupInfo", context.MODE_PRIVATE);

        return sharedPreferences.getString(groupName, "");
    }

    /**
     * Stores one string per group name in AllGroupInfo, replacing any earlier value.
     */
    public static void setGroupInfo(Context context, String groupName, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("AllGroupInfo", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(groupName, value);
        editor.commit();
    }
}
