package brimerix.smalltools.com.fastchargerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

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
        PrefsHelper.initPrefs(RuntimeEnvironment.getApplication());
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The main screen saves the reading; the info screen then opens from its wave view. */
    private Activity openFromMain() throws Exception {
        AppHost.launch(AppHost.battery(45, BatteryManager.BATTERY_STATUS_DISCHARGING, 325)).get()
                .findViewById(R.id.waveLoadingView).performClick();
        return Robolectric.buildActivity(BatteryInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheLastSavedReadingAndTheUpArrowCloses() throws Exception {
        Activity activity = openFromMain();
        assertEquals("45%", text(activity, R.id.Battery_Level));
        assertEquals("Li-ion", text(activity, R.id.Battery_Type));
        assertEquals("AC", text(activity, R.id.Power_Source));
        assertEquals(" 32.5 C / 90.5 F", text(activity, R.id.Battery_Temp));
        assertEquals(" 4.123 V", text(activity, R.id.Battery_Voltage));
        assertEquals("Discharging", text(activity, R.id.Battery_Status));
        assertEquals("Good", text(activity, R.id.Battery_Health));
        assertEquals(View.GONE, activity.findViewById(R.id.myNativeAdsLayout).getVisibility());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherSourcesAndStatesReadUnknown() throws Exception {
        PrefsHelper.saveValue("present", true);
        PrefsHelper.saveValue("plugged", BatteryManager.BATTERY_PLUGGED_WIRELESS);
        PrefsHelper.saveValue("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
        PrefsHelper.saveValue("health", BatteryManager.BATTERY_HEALTH_COLD);
        Activity activity = Robolectric.buildActivity(BatteryInfoActivity.class).setup().get();
        assertEquals("0%", text(activity, R.id.Battery_Level));
        assertEquals("Unknown", text(activity, R.id.Power_Source));
        assertEquals("Unknown", text(activity, R.id.Battery_Status));
        assertEquals("Unknown", text(activity, R.id.Battery_Health));
    }

    @Test
    public void everyFieldIsADashWithoutABattery() throws Exception {
        PrefsHelper.saveValue("present", false);
        PrefsHelper.saveValue("level", 80);
        Activity activity = Robolectric.buildActivity(BatteryInfoActivity.class).setup().get();
        for (int id : new int[] {R.id.Battery_Level, R.id.Battery_Type, R.id.Power_Source, R.id.Battery_Temp,
                R.id.Battery_Voltage, R.id.Battery_Status, R.id.Battery_Health}) {
            assertEquals("-", text(activity, id));
        }
    }
}
