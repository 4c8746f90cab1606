/*
 * Starts the app inside Robolectric the way a phone's launcher would, then reads back what the
 * screen shows. `battery` builds the reading. `launch` sends it as a sticky broadcast, resolves
 * the manifest's launch intent and drives that activity up to visible. `text` reads one `TextView`
 * by id, and the other test classes use all three helpers. `start` launches with a 57% charging
 * reading and prints every shown, non-empty text of the screen, then of the latest dialog if it is
 * still showing.
 */
package brimerix.smalltools.com.fastchargerapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's host here: it starts the app as a phone's launcher does, from the manifest's launch
 * entry, with a battery reading present, and prints the texts that the screen shows. The README's
 * start command runs it; the tests launch the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /**
     * Scale is fixed at 100, so level reads directly as a percentage. Voltage is in millivolts
     * (4123 → 4.123 V) and temperature in tenths of a degree Celsius (325 → 32.5 C). Plugged is
     * always AC, health always good and technology always Li-ion; only level, status and
     * temperature vary.
     */
    static Intent battery(int level, int status, int temperature) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
    }

    /**
     * The reading is sent sticky before the activity exists, so a receiver registered for
     * `ACTION_BATTERY_CHANGED` during start-up gets it on registration, as on a device where this
     * broadcast is always sticky.
     */
    static ActivityController<? extends Activity> launch(Intent battery) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.sendStickyBroadcast(battery);
        // The activity class comes from the manifest's launcher entry, not a fixed class. If no
        // launch intent resolves, `launch` is null and `getComponent` throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // `visible()` attaches the window, so `isShown` in `print` and view clicks in the tests
        // behave as they would on screen.
        return Robolectric.buildActivity(activity, launch).create().start().resume().visible();
    }

    /**
     * Casts without a check: an id that is not a `TextView` throws `ClassCastException`, and an id
     * missing from the layout throws `NullPointerException`.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch(battery(57, BatteryManager.BATTERY_STATUS_CHARGING, 325)).get();
        System.out.println("Screen " + activity.getLocalClassName() + ":");
        print(activity.getWindow().getDecorView());
        // The latest dialog may already be dismissed, so `isShowing` filters out a closed one
        // before printing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    /**
     * Depth-first walk in child order. Returning at the first hidden view skips its whole subtree,
     * so only what a user could see is printed, and empty texts are left out.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
