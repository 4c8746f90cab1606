/*
 * Stand-in for the Application class of the maker's ad and UI library, which no registry serves.
 * Only what the app calls is here; the more-apps service behind addCallback is not rebuilt.
 */
package gudamuic.bananaone.app;

import android.app.Application;

public class MainApplication extends Application {

    public interface Callback {
        void onResult(boolean result);
    }

    public interface ExitCallback {
        void onConfirm(boolean full);
    }

    /** The more-apps service is not here, so the callback hears at once that nothing was shown. */
    public void addCallback(Callback callback) {
        callback.onResult(false);
    }
}
