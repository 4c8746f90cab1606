/*
 * Application class that keeps a static reference to itself, puts CrashHandler in front of the
 * existing uncaught-exception handler, and installs multidex support.
 */
package brimerix.smalltools.com.fastchargerapp;

import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import gudamuic.bananaone.app.MainApplication;

public final class MainApp extends MainApplication {
    public static MainApp instance;

    public MainApp() {
        // Set in the constructor so PrefsHelper can get a Context before any activity runs.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultHandler));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex must be installed here, before any classes from secondary dex files are loaded.
        MultiDex.install(base);
    }

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT);
    }

    public static final MainApp getInstance() {
        return instance;
    }
}
