package brimerix.smalltools.com.fastchargerapp;

import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatDelegate;

import gudamuic.bananaone.app.MainApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainApp extends MainApplication {
    public static MainApp instance;
    public static final Companion Companion = new Companion(null);

    public MainApp() {
        // The instance is set in the constructor so getInstance() already works before onCreate,
        // for example in PrefsHelper calls that take no Context.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The existing handler is captured before it is replaced, so CrashHandler can pass crashes
        // on to it.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((Thread.UncaughtExceptionHandler) new CrashHandler(defaultHandler));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This must run in attachBaseContext, before any class from a secondary dex file is
        // loaded.
        MultiDex.install(base);
    }

    static {
        // This runs in a static block so it takes effect before any activity inflates. Vector
        // resources through AppCompat are enabled only on API 19 and below.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(Build.VERSION.SDK_INT <= 19);
    }

    public static final MainApp getInstance() {
        Companion companion = Companion;
        MainApp mainApp = instance;
        return mainApp;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
