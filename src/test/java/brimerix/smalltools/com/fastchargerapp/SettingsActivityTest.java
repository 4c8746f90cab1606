/*
 * Opens `SettingsActivity` as a user would, from the main screen's options menu, and checks each
 * control against its `PrefsHelper` key. The controls are eight check boxes, the brightness
 * dialog's seek bar, the three plug-in radios, and the `Edited` flag written by back and up.
 * Values saved before `open` are in place when the screen reads them at setup.
 */
package brimerix.smalltools.com.fastchargerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.BatteryManager;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;

import fastcharger.smalltools.com.fastchargerapp.boost.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void setUp() {
        PrefsHelper.initPrefs(RuntimeEnvironment.getApplication());
    }

    /** Opens the settings from the main screen's options menu. */
    private Activity open() throws Exception {
        // The settings screen is built from the intent the menu click started, not from a fresh
        // intent.
        Activity main = AppHost.launch(AppHost.battery(57, BatteryManager.BATTERY_STATUS_CHARGING, 325)).get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        return Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void checkBoxesShowTheStoredValuesAndSaveTaps() throws Exception {
        PrefsHelper.saveValue("Wifi", true);
        PrefsHelper.saveValue("AlertFull", false);
        Activity activity = open();
        // The three arrays line up by index. `shown` holds what each box should show at open:
        // Wi-Fi true and `AlertFull` false as saved above, the other six checked by default.
        String[] keys = {"ClearRam", "Wifi", "Bright", "Bluetooth", "Rotate", "AutoExit", "AutoRestoreState", "AlertFull"};
        int[] boxes = {R.id.checkBoxClearRam, R.id.checkBoxWifi, R.id.checkBoxBrightness, R.id.checkBoxBluetooth,
                R.id.checkBoxRotate, R.id.checkBoxAutoExit, R.id.checkBoxRestore, R.id.checkBoxBatteryfull};
        boolean[] shown = {true, true, true, true, true, true, true, false};
        for (int i = 0; i < keys.length; i++) {
            CheckBox box = activity.findViewById(boxes[i]);
            assertEquals(keys[i], shown[i], box.isChecked());
            box.performClick();
            // Each click flips the box and saves the opposite value. The old value is the
            // fallback, so a missing write fails the assert.
            assertEquals(keys[i], !shown[i], PrefsHelper.loadValue(keys[i], shown[i]));
        }
    }

    @Test
    public void brightnessDialogSavesTheBarButNoResetToZero() throws Exception {
        Activity activity = open();
        activity.findViewById(R.id.textBrightness).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SeekBar bar = dialog.findViewById(R.id.your_dialog_seekbar);
        // The bar spans 0–255, the brightness setting's range, and starts at 20 when no value is
        // saved.
        assertEquals(255, bar.getMax());
        assertEquals(20, bar.getProgress());

        // Moving the bar saves at once, but a move to 0 is not saved, so 120 remains.
        bar.setProgress(120);
        assertEquals(120, (int) PrefsHelper.loadValue("BrightnessValue", 0));
        bar.setProgress(0);
        assertEquals(120, (int) PrefsHelper.loadValue("BrightnessValue", 0));
    }

    @Test
    public void plugInRadiosShowTheStoredChoiceAndKeepOneChecked() throws Exception {
        PrefsHelper.saveValue("RadioPlugCharger", 2);
        Activity activity = open();
        RadioButton[] radios = {activity.findViewById(R.id.radio1), activity.findViewById(R.id.radio2),
                activity.findViewById(R.id.radio3)};
        // Stored choice 2 checks only the third radio.
        assertFalse(radios[0].isChecked() || radios[1].isChecked());
        assertTrue(radios[2].isChecked());
        for (int chosen = 0; chosen < radios.length; chosen++) {
            // Each click saves its index (0, 1, 2) and leaves only that radio checked.
            radios[chosen].performClick();
            assertEquals(chosen, (int) PrefsHelper.loadValue("RadioPlugCharger", -1));
            for (int i = 0; i < radios.length; i++) {
                assertEquals(i == chosen, radios[i].isChecked());
            }
        }
    }

    @Test
    public void backAndUpSaveEditedAndClose() throws Exception {
        Activity activity = open();
        // Back with nothing touched saves `Edited` as false and finishes the screen.
        activity.onBackPressed();
        assertFalse(PrefsHelper.loadValue("Edited", true));
        assertTrue(activity.isFinishing());

        activity = open();
        // After the brightness text is tapped, the up arrow saves `Edited` as true and finishes
        // the screen.
        activity.findViewById(R.id.textBrightness).performClick();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(PrefsHelper.loadValue("Edited", false));
        assertTrue(activity.isFinishing());
    }
}
