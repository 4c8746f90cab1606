/*
 * Stores and reads typed settings in a single private SharedPreferences file named "settings",
 * which is opened lazily on first use. Values are written with synchronous commits. On reads, the
 * runtime type of the default value decides both which getter is called and what type is returned.
 * All callers share the one static preferences instance.
 */
package brimerix.smalltools.com.fastchargerapp;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    /**
     * Null until initPrefs runs. The Context-taking overloads and the two-argument saveValue
     * initialise it; the two-argument loadValue uses it as it is, so an earlier call must already
     * have set it.
     */
    private static SharedPreferences prefs;

    public PrefsHelper() {
    }

    public static void initPrefs(Context ctx) {
        prefs = ctx.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    private static int readInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    private static long readLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    private static String readString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    private static boolean readBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    private static float readFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    /**
     * Types are checked in the order Float, Long, Integer, String, Boolean; a value of any other
     * type, or null, is not written. commit() blocks until the write has finished.
     */
    public static void saveValue(String key, Object value, Context context) {
        if(prefs == null) {
            initPrefs(context);
        }

        if(value instanceof Float) {
            prefs.edit().putFloat(key, ((Float)value).floatValue()).commit();
        } else if(value instanceof Long) {
            prefs.edit().putLong(key, ((Long)value).longValue()).commit();
        } else if(value instanceof Integer) {
            prefs.edit().putInt(key, ((Integer)value).intValue()).commit();
        } else if(value instanceof String) {
            prefs.edit().putString(key, (String)value).commit();
        } else if(value instanceof Boolean) {
            prefs.edit().putBoolean(key, ((Boolean)value).booleanValue()).commit();
        }

    }

    public static void saveValue(String key, Object value) {
        if(prefs == null) {
            // Falls back to the application instance, so MainApp must already have been
            // constructed.
            initPrefs(MainApp.getInstance());
        }

        if(value instanceof Float) {
            prefs.edit().putFloat(key, ((Float)value).floatValue()).commit();
        } else if(value instanceof Long) {
            prefs.edit().putLong(key, ((Long)value).longValue()).commit();
        } else if(value instanceof Integer) {
            prefs.edit().putInt(key, ((Integer)value).intValue()).commit();
        } else if(value instanceof String) {
            prefs.edit().putString(key, (String)value).commit();
        } else if(value instanceof Boolean) {
            prefs.edit().putBoolean(key, ((Boolean)value).booleanValue()).commit();
        }

    }

    public static <T> T loadValue(String key, T defaultValue, Context context) {
        if(prefs == null) {
            initPrefs(context);
        }

        try {
            // For example, a default of 1 is an Integer, so readInt runs and returns the stored
            // int, or 1 if the key is absent. A null default or one of an unsupported type yields
            // null.
            return (T) (defaultValue instanceof String?defaultValue.getClass().cast(readString(key, (String)defaultValue)):(defaultValue instanceof Long?defaultValue.getClass().cast(Long.valueOf(readLong(key, ((Long)defaultValue).longValue()))):(defaultValue instanceof Integer?defaultValue.getClass().cast(Integer.valueOf(readInt(key, ((Integer)defaultValue).intValue()))):(defaultValue instanceof Float?defaultValue.getClass().cast(Float.valueOf(readFloat(key, ((Float)defaultValue).floatValue()))):(defaultValue instanceof Boolean?defaultValue.getClass().cast(Boolean.valueOf(readBoolean(key, ((Boolean)defaultValue).booleanValue()))):null)))));
        } catch (ClassCastException e) {
            return null;
        }
    }

    public static <T> T loadValue(String key, T defaultValue) {
        try {
            // Uses the same type dispatch as the overload above, but without initialising prefs
            // first.
            return (T) (defaultValue instanceof String?defaultValue.getClass().cast(readString(key, (String)defaultValue)):(defaultValue instanceof Long?defaultValue.getClass().cast(Long.valueOf(readLong(key, ((Long)defaultValue).longValue()))):(defaultValue instanceof Integer?defaultValue.getClass().cast(Integer.valueOf(readInt(key, ((Integer)defaultValue).intValue()))):(defaultValue instanceof Float?defaultValue.getClass().cast(Float.valueOf(readFloat(key, ((Float)defaultValue).floatValue()))):(defaultValue instanceof Boolean?defaultValue.getClass().cast(Boolean.valueOf(readBoolean(key, ((Boolean)defaultValue).booleanValue()))):null)))));
        } catch (ClassCastException e) {
            return null;
        }
    }
}
