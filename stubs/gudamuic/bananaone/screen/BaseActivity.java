/*
 * Stand-in for the base screen of the maker's ad and UI library, which no registry serves.
 */
package gudamuic.bananaone.screen;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import gudamuic.bananaone.app.MainApplication;

public class BaseActivity extends AppCompatActivity {

    public Context getContext() {
        return this;
    }

    public MainApplication getApp() {
        return (MainApplication) getApplication();
    }

    /** The maker's update service is not here, so no update is ever found and nothing shows. */
    public void checkForUpdate() {
    }
}
