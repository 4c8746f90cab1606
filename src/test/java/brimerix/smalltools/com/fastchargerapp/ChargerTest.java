/*
 * Covers `BatteryService`'s reaction to power broadcasts, the `ChargingActivity` prompt's buttons
 * and lifecycle, and `MainApp`'s instance and `CrashHandler`. `power` is the shared step: it
 * broadcasts, drains the main looper so registered receivers run, and returns the next started
 * activity intent or null. Preference keys such as `RadioPlugCharger`, `ShowMain`,
 * `ShowChargingDialog` and `AutoExit` are written through `PrefsHelper` before a broadcast to
 * select which branch the code takes.
 */
package brimerix.smalltools.com.fastchargerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import fastcharger.smalltools.com.fastchargerapp.boost.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** The charger service, the charging prompt it opens, and the application around them. */
@RunWith(RobolectricTestRunner.class)
public class ChargerTest {
    /**
     * Set afresh in `setUp` for each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.initPrefs(app);
    }

    /**
     * `getNextStartedActivity` consumes the intent it returns, so each call sees only starts made
     * since the previous call. Null means the broadcast started nothing.
     */
    private Intent power(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The main screen starts the service, then goes to the background before the plug-in. */
    private Intent promptFromPlugIn() throws Exception {
        // Launching the main screen must itself start `BatteryService`; the service is then built
        // from that very intent so its receiver is registered.
        ActivityController<? extends Activity> main =
                AppHost.launch(AppHost.battery(57, BatteryManager.BATTERY_STATUS_DISCHARGING, 325));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BatteryService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(BatteryService.class, service).create();
        // Pausing the main screen clears `ShowMain` (the main screen tests show this), and while
        // `ShowMain` is true a plug-in starts nothing.
        main.pause();
        return power(Intent.ACTION_POWER_CONNECTED);
    }

    @Test
    public void plugInOpensOnePromptAsANewTask() throws Exception {
        Intent prompt = promptFromPlugIn();
        assertEquals(ChargingActivity.class.getName(), prompt.getComponent().getClassName());
        // The service starts the prompt from a non-activity context, so the intent needs
        // `FLAG_ACTIVITY_NEW_TASK`.
        assertTrue((prompt.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(PrefsHelper.loadValue("ShowChargingDialog", false));
        // `ShowChargingDialog` stays set after the first prompt, so a second plug-in opens no
        // second prompt.
        assertNull(power(Intent.ACTION_POWER_CONNECTED));
    }

    @Test
    public void plugInChoiceTwoOpensTheMainScreenToOptimizeAndNothingOtherwise() {
        // The service is built without the main screen, so `ShowMain` is false. Choice 2 starts
        // `MainActivity` with `AutoOptimaze` set instead of the prompt.
        ServiceController<BatteryService> service = Robolectric.buildService(BatteryService.class).create();
        PrefsHelper.saveValue("RadioPlugCharger", 2);
        Intent main = power(Intent.ACTION_POWER_CONNECTED);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("AutoOptimaze", false));

        // Three cases that start nothing: `ShowMain` true, choice 0, and choice 1 after the
        // service is destroyed. Choice 1 is set back so that only the destroy explains the null.
        PrefsHelper.saveValue("ShowMain", true);
        assertNull(power(Intent.ACTION_POWER_CONNECTED));
        PrefsHelper.saveValue("ShowMain", false);
        PrefsHelper.saveValue("RadioPlugCharger", 0);
        assertNull(power(Intent.ACTION_POWER_CONNECTED));
        PrefsHelper.saveValue("RadioPlugCharger", 1);
        service.destroy();
        assertNull(power(Intent.ACTION_POWER_CONNECTED));
    }

    @Test
    public void promptYesOptimizesOnTheMainScreenAndStopClearsTheFlags() throws Exception {
        ActivityController<ChargingActivity> prompt =
                Robolectric.buildActivity(ChargingActivity.class, promptFromPlugIn()).setup();
        // Setting up the prompt sets `ShowCharging`; with no ad loaded, the ad slot is gone.
        assertTrue(PrefsHelper.loadValue("ShowCharging", false));
        assertEquals(View.GONE, prompt.get().findViewById(R.id.myNativeAdsLayout).getVisibility());

        // Yes finishes the prompt and starts the main screen. That screen shows "Optimizing…"
        // right after create, as an auto-optimize start does.
        prompt.get().findViewById(R.id.yesbtn).performClick();
        assertTrue(prompt.get().isFinishing());
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity())
                .create().get();
        assertEquals("Optimizing…", ((TextView) main.findViewById(AppResources.ViewIds.txt_optimize)).getText());

        // Pause then stop clears both `ShowCharging` and `ShowChargingDialog`, so a later plug-in
        // can prompt again.
        prompt.pause().stop();
        assertFalse(PrefsHelper.loadValue("ShowCharging", true));
        assertFalse(PrefsHelper.loadValue("ShowChargingDialog", true));
    }

    @Test
    public void promptNoAndUnplugCloseItUnlessAutoExitIsOff() {
        // No service is built in this test, so the unplug is handled by the prompt's own receiver.
        // No and unplug each finish the prompt while `AutoExit` keeps its default; unplug leaves
        // it open once `AutoExit` is false.
        Activity prompt = Robolectric.buildActivity(ChargingActivity.class).setup().get();
        prompt.findViewById(R.id.noBtn).performClick();
        assertTrue(prompt.isFinishing());

        prompt = Robolectric.buildActivity(ChargingActivity.class).setup().get();
        power(Intent.ACTION_POWER_DISCONNECTED);
        assertTrue(prompt.isFinishing());

        PrefsHelper.saveValue("AutoExit", false);
        prompt = Robolectric.buildActivity(ChargingActivity.class).setup().get();
        power(Intent.ACTION_POWER_DISCONNECTED);
        assertFalse(prompt.isFinishing());
    }

    @Test
    public void appSetsItsInstanceAndItsCrashHandlerHandsCrashesOn() {
        // `MainApp.getInstance` returns the running application object.
        assertEquals(app, MainApp.getInstance());
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] seen = new Throwable[1];
        // The recorder is installed before `onCreate` runs again. The crash reaching it shows that
        // the installed `CrashHandler` passes a crash on, unchanged, to the handler that was the
        // default at that moment.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> seen[0] = error);
        try {
            app.onCreate();
            Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
            assertTrue(installed instanceof CrashHandler);
            RuntimeException crash = new RuntimeException("crash");
            installed.uncaughtException(Thread.currentThread(), crash);
            assertEquals(crash, seen[0]);
        } finally {
            // Restores the handler in place before the test, since the default handler is JVM-wide
            // and outlives this test.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
