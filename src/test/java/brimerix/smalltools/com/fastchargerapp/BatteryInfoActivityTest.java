/*
 * Checks the battery info screen against the reading held through `PrefsHelper`. The first test
 * saves a reading by launching the main screen, then opens the info screen with the exact intent
 * the wave view's click started. The other two tests write the keys directly and build the info
 * screen alone. Together they cover the formatted fields, the "Unknown" mapping for unlisted
 * sources, states and health, and the dash shown everywhere when no battery is present.
 */
package brimerix.smalltools.com.fastchargerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.BatteryManager;
import android.view.View;

import fastcharger.smalltools.com.fastchargerapp.boost.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoActivityTest {

    @Before
    public void setUp() {
        // `PrefsHelper` needs its store before any `saveValue` or `loadValue` in the tests or the
        // screens.
        PrefsHelper.initPrefs(RuntimeEnvironment.getApplication());
    }

    /** The main screen saves the reading; the info screen then opens from its wave view. */
    private Activity openFromMain() throws Exception {
        // Level 45, discharging. The click records the started intent on the application shadow,
        // and `getNextStartedActivity` hands it to `buildActivity`, so the info screen starts as
        // the main screen asked.
        AppHost.launch(AppHost.battery(45, BatteryManager.BATTERY_STATUS_DISCHARGING, 325)).get()
                .findViewById(R.id.waveLoadingView).performClick();
        return Robolectric.buildActivity(BatteryInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheLastSavedReadingAndTheUpArrowCloses() throws Exception {
        Activity activity = openFromMain();
        // Traced from the reading: level 45 of scale 100 gives "45%"; 325 tenths gives 32.5 C, and
        // 32.5 × 9/5 + 32 = 90.5 F; 4123 mV gives 4.123 V. On this screen the temperature and
        // voltage texts begin with a space, unlike the main screen's.
        assertEquals("45%", AppHost.text(activity, R.id.Battery_Level));
        assertEquals("Li-ion", AppHost.text(activity, R.id.Battery_Type));
        assertEquals("AC", AppHost.text(activity, R.id.Power_Source));
        assertEquals(" 32.5 C / 90.5 F", AppHost.text(activity, R.id.Battery_Temp));
        assertEquals(" 4.123 V", AppHost.text(activity, R.id.Battery_Voltage));
        assertEquals("Discharging", AppHost.text(activity, R.id.Battery_Status));
        assertEquals("Good", AppHost.text(activity, R.id.Battery_Health));
        // No ad loads in the test, so the ad slot is expected to be gone rather than empty.
        assertEquals(View.GONE, activity.findViewById(R.id.myNativeAdsLayout).getVisibility());

        // The up arrow arrives as the `android.R.id.home` menu item, and selecting it finishes the
        // screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherSourcesAndStatesReadUnknown() throws Exception {
        // Wireless charging, unknown status and cold health each show "Unknown". With no level
        // written in this test, the level shows "0%".
        PrefsHelper.saveValue("present", true);
        PrefsHelper.saveValue("plugged", BatteryManager.BATTERY_PLUGGED_WIRELESS);
        PrefsHelper.saveValue("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
        PrefsHelper.saveValue("health", BatteryManager.BATTERY_HEALTH_COLD);
        Activity activity = Robolectric.buildActivity(BatteryInfoActivity.class).setup().get();
        assertEquals("0%", AppHost.text(activity, R.id.Battery_Level));
        assertEquals("Unknown", AppHost.text(activity, R.id.Power_Source));
        assertEquals("Unknown", AppHost.text(activity, R.id.Battery_Status));
        assertEquals("Unknown", AppHost.text(activity, R.id.Battery_Health));
    }

    @Test
    public void everyFieldIsADashWithoutABattery() throws Exception {
        // Present false wins over the stored level 80: all seven fields show "-".
        PrefsHelper.saveValue("present", false);
        PrefsHelper.saveValue("level", 80);
        Activity activity = Robolectric.buildActivity(BatteryInfoActivity.class).setup().get();
        for (int id : new int[] {R.id.Battery_Level, R.id.Battery_Type, R.id.Power_Source, R.id.Battery_Temp,
                R.id.Battery_Voltage, R.id.Battery_Status, R.id.Battery_Health}) {
            assertEquals("-", AppHost.text(activity, id));
        }
    }
}
