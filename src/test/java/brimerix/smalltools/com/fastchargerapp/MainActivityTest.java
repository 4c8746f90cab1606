/*
 * Drives the main screen through `AppHost.launch` and checks the battery display, the optimize
 * flow, the restore on unplug, navigation, back handling and hidden ad slots. Optimize saves
 * device states into `PrefsHelper` and turns the chosen ones off. Device state is set through
 * Robolectric shadows for `Settings.System`, the Bluetooth adapter, `WifiManager` and
 * `ConnectivityManager`. It is read back through `setting`, `wifi` and the adapter. Delayed work
 * runs only when `idle` advances the main looper by three seconds, so asserts before `idle` see
 * the state at the click and asserts after it see the finished run.
 */
package brimerix.smalltools.com.fastchargerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fastcharger.smalltools.com.fastchargerapp.boost.R;

import java.time.Duration;

import me.itangqi.waveloadingview.WaveLoadingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        PrefsHelper.initPrefs(app);
    }

    private ActivityController<? extends Activity> launch() throws Exception {
        // The same 57% charging reading at 32.5 C is used by most tests.
        return AppHost.launch(AppHost.battery(57, BatteryManager.BATTERY_STATUS_CHARGING, 325));
    }

    /** Runs the frames in which the drawer's slide, which moves as the screen draws, finishes. */
    private void closeSettles(DrawerLayout drawer) {
        // No real drawing happens, so each frame calls `computeScroll` to step the drawer's
        // scroller, then advances 16 ms. Sixty frames give about 960 ms for the close to finish
        // before the check.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    private void idle() {
        // Three seconds of looper time covers the delayed steps these tests wait for, such as the
        // end of the scan animation and the close after unplug.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Brightness 150, Bluetooth on, Wi-Fi on and connected, auto-rotate on. */
    private void deviceOn() {
        // Brightness 150 lies inside the 0–255 range of this setting, and `ACCELEROMETER_ROTATION`
        // 1 means auto-rotate is on.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 150);
        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 1);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        wifi().setWifiEnabled(true);
        // An active, connected Wi-Fi network is set along with Wi-Fi being enabled; one test later
        // removes only the network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private WifiManager wifi() {
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    private int setting(String name) {
        // Returns -1 when the setting has never been written, so a missing write shows as a
        // mismatch.
        return Settings.System.getInt(resolver, name, -1);
    }

    @Test
    public void batteryBroadcastIsSavedAndShown() throws Exception {
        Activity activity = launch().get();
        WaveLoadingView wave = activity.findViewById(R.id.waveLoadingView);
        // 57% while charging shows in white. The temperature 32.5 C shows in yellow, and 325
        // tenths reads as "32.5 C / 90.5 F".
        assertEquals("57%", wave.getText().toString());
        assertEquals(Color.WHITE, wave.getCurrentTextColor());
        assertEquals("Charging", AppHost.text(activity, AppResources.ViewIds.batteryStatus));
        assertEquals("32.5 C / 90.5 F", AppHost.text(activity, AppResources.ViewIds.textTempVal));
        assertEquals(Color.YELLOW, ((TextView) activity.findViewById(AppResources.ViewIds.textTempVal)).getCurrentTextColor());
        assertEquals("4.123 V", AppHost.text(activity, AppResources.ViewIds.textVoltage));
        // Read with -1 as fallback, so the assert passes only if the level was really stored.
        assertEquals(57, (int) PrefsHelper.loadValue("level", -1));

        // A plain broadcast after launch reaches the screen's receiver once the looper idles. At
        // 100% full the wave text turns green, and 36.0 C turns the temperature red.
        app.sendBroadcast(AppHost.battery(100, BatteryManager.BATTERY_STATUS_FULL, 360));
        idle();
        assertEquals("100%", wave.getText().toString());
        assertEquals(Color.GREEN, wave.getCurrentTextColor());
        assertEquals("Full", AppHost.text(activity, AppResources.ViewIds.batteryStatus));
        assertEquals(Color.RED, ((TextView) activity.findViewById(AppResources.ViewIds.textTempVal)).getCurrentTextColor());
    }

    @Test
    public void withoutWriteSettingsThePromptShowsAndOptimizeChangesNothing() throws Exception {
        // `MODE_ERRORED` for `WRITE_SETTINGS` leaves the app without permission to write system
        // settings, so the launch shows the permission prompt.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        deviceOn();
        Activity activity = launch().get();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        // Positive opens the system page for this permission, addressed to this package through a
        // `package:` URI.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, page.getAction());
        assertEquals("package:" + app.getPackageName(), page.getDataString());

        activity.findViewById(AppResources.ViewIds.optimizeBtn).performClick();
        // Without the permission, optimize shows a new prompt and changes nothing: brightness
        // stays 150, Bluetooth stays on and `OptimizeDone` stays false.
        assertNotSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(150, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertFalse(PrefsHelper.loadValue("OptimizeDone", false));
    }

    @Test
    public void optimizeSavesTheStatesThenTurnsTheChosenOnesOff() throws Exception {
        deviceOn();
        PrefsHelper.saveValue("Wifi", true);
        // Wi-Fi is opted in, and a brightness of 300 is saved to check how a value past 255 ends
        // up.
        PrefsHelper.saveValue("BrightnessValue", 300);
        Activity activity = launch().get();
        activity.findViewById(AppResources.ViewIds.optimizeBtn).performClick();

        // The states from before the change are stored first: brightness 150 and Bluetooth, Wi-Fi
        // and rotate all on.
        assertEquals(150, (int) PrefsHelper.loadValue("BrightValue", -1));
        assertTrue(PrefsHelper.loadValue("BluetoothStore", false));
        assertTrue(PrefsHelper.loadValue("WifiStore", false));
        assertTrue(PrefsHelper.loadValue("RotateStore", false));
        // The saved 300 ends as 255, the top of the setting's range. Bluetooth, Wi-Fi and rotation
        // are then off.
        assertEquals(255, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertFalse(wifi().isWifiEnabled());
        assertEquals(0, setting(Settings.System.ACCELEROMETER_ROTATION));
        assertEquals("Done", AppHost.text(activity, AppResources.ViewIds.txt_optimize));
        assertTrue(PrefsHelper.loadValue("OptimizeDone", false));
    }

    @Test
    public void optimizeLeavesWhatTheSettingsExclude() throws Exception {
        deviceOn();
        // With brightness, Bluetooth and rotate opted out, and Wi-Fi left at its default, nothing
        // changes. `OptimizeDone` is still set.
        PrefsHelper.saveValue("Bright", false);
        PrefsHelper.saveValue("Bluetooth", false);
        PrefsHelper.saveValue("Rotate", false);
        launch().get().findViewById(AppResources.ViewIds.optimizeBtn).performClick();

        assertEquals(150, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(wifi().isWifiEnabled());
        assertEquals(1, setting(Settings.System.ACCELEROMETER_ROTATION));
        assertTrue(PrefsHelper.loadValue("OptimizeDone", false));
    }

    /**
     * The scan path is checked in two phases. Right after the start, the text, the disabled button
     * with its clicked background, the running scan animation and the unchanged brightness 150 are
     * checked. After `idle`, brightness is 20 (the default, since no `BrightnessValue` is saved),
     * the text reads "Done" and the scan view is gone.
     */
    private void assertScanOptimizes(Activity activity) {
        View button = activity.findViewById(AppResources.ViewIds.btn_optimize_bg);
        ImageView scan = activity.findViewById(AppResources.ViewIds.imageScanAnimation);
        assertEquals("Optimizing…", AppHost.text(activity, AppResources.ViewIds.txt_optimize));
        assertFalse(button.isClickable());
        assertEquals(R.drawable.ic_btn_1_clicked, shadowOf(button.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, scan.getVisibility());
        assertNotNull(scan.getAnimation());
        assertEquals(150, setting(Settings.System.SCREEN_BRIGHTNESS));

        idle();
        assertEquals(20, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals("Done", AppHost.text(activity, AppResources.ViewIds.txt_optimize));
        assertEquals(View.GONE, scan.getVisibility());
    }

    @Test
    public void scanButtonAndAutoOptimizeRunTheAnimationThenOptimize() throws Exception {
        deviceOn();
        Activity activity = launch().get();
        activity.findViewById(AppResources.ViewIds.btn_optimize_bg).performClick();
        assertScanOptimizes(activity);

        // `deviceOn` puts brightness back to 150, because the first run left it at 20.
        deviceOn();
        Intent auto = new Intent(app, MainActivity.class).putExtra("AutoOptimaze", true);
        // Only create runs here, so the `AutoOptimaze` extra alone starts the scan without resume.
        assertScanOptimizes(Robolectric.buildActivity(MainActivity.class, auto).create().get());
    }

    @Test
    public void unplugRestoresTheSavedStatesResetsTheButtonAndCloses() throws Exception {
        deviceOn();
        PrefsHelper.saveValue("Wifi", true);
        Activity activity = launch().get();
        activity.findViewById(AppResources.ViewIds.optimizeBtn).performClick();
        // With `AutoExit` at its default, unplug puts every stored state back, resets the button
        // to "Optimize" with its normal background, clears `OptimizeDone` and finishes the screen.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();

        assertEquals(150, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(wifi().isWifiEnabled());
        assertEquals(1, setting(Settings.System.ACCELEROMETER_ROTATION));
        View button = activity.findViewById(AppResources.ViewIds.btn_optimize_bg);
        assertEquals("Optimize", AppHost.text(activity, AppResources.ViewIds.txt_optimize));
        assertTrue(button.isClickable());
        assertEquals(R.drawable.ic_btn_1, shadowOf(button.getBackground()).getCreatedFromResId());
        assertFalse(PrefsHelper.loadValue("OptimizeDone", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unplugAfterASecondOptimizeStillRestoresTheStatesFromBeforeTheFirst() throws Exception {
        deviceOn();
        Activity activity = launch().get();
        activity.findViewById(AppResources.ViewIds.optimizeBtn).performClick();
        // The second press must not replace the stored states with the already lowered ones.
        // Otherwise unplug would restore brightness 20 and Bluetooth off instead of 150 and on.
        activity.findViewById(AppResources.ViewIds.optimizeBtn).performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();

        assertEquals(150, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(1, setting(Settings.System.ACCELEROMETER_ROTATION));
    }

    @Test
    public void unplugLeavesWifiOnWhenItWasOnButNotConnected() throws Exception {
        deviceOn();
        // Wi-Fi stays enabled but no network is active, and after optimize and unplug Wi-Fi is
        // expected still on.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch().get().findViewById(AppResources.ViewIds.optimizeBtn).performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();

        assertTrue(wifi().isWifiEnabled());
    }

    @Test
    public void unplugWithoutOptimizeRestoresNothingAndAutoExitOffKeepsTheScreen() throws Exception {
        deviceOn();
        PrefsHelper.saveValue("AutoExit", false);
        Activity activity = launch().get();
        // Brightness changes to 90 after launch. Without an optimize, unplug restores nothing, so
        // 90 stays, and `AutoExit` false keeps the screen open.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 90);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle();

        assertEquals(90, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resumeAfterEditedSettingsResetsTheButtonAndShowMainFollowsTheScreen() throws Exception {
        deviceOn();
        ActivityController<? extends Activity> controller = launch();
        Activity activity = controller.get();
        // `ShowMain` is true while the screen is resumed and false after pause.
        assertTrue(PrefsHelper.loadValue("ShowMain", false));
        activity.findViewById(AppResources.ViewIds.btn_optimize_bg).performClick();
        controller.pause();
        assertFalse(PrefsHelper.loadValue("ShowMain", true));

        // Resuming with `Edited` set and an optimize marked done resets the button to clickable
        // "Optimize" and clears `OptimizeDone`.
        PrefsHelper.saveValue("Edited", true);
        PrefsHelper.saveValue("OptimizeDone", true);
        controller.resume();
        assertEquals("Optimize", AppHost.text(activity, AppResources.ViewIds.txt_optimize));
        assertTrue(activity.findViewById(AppResources.ViewIds.btn_optimize_bg).isClickable());
        assertFalse(PrefsHelper.loadValue("OptimizeDone", true));
        assertTrue(PrefsHelper.loadValue("ShowMain", false));
    }

    private Intent navigate(Activity activity, int item) {
        DrawerLayout drawer = activity.findViewById(AppResources.ViewIds.drawer_layout);
        // The drawer opens without animation so the menu item fires right away. The item's close
        // is animated, so `closeSettles` must finish it before the next call reopens the drawer.
        drawer.openDrawer(Gravity.START, false);
        NavigationView nav = activity.findViewById(AppResources.ViewIds.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        closeSettles(drawer);
        // Null when the item started no activity, as for `nav_more`.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void navigationOpensTheOtherScreensTheStoreAndTheShareChooser() throws Exception {
        Activity activity = launch().get();
        String store = "market://details?id=" + app.getPackageName();

        // The wave view and the battery info item both open `BatteryInfoActivity`.
        activity.findViewById(R.id.waveLoadingView).performClick();
        assertEquals(BatteryInfoActivity.class.getName(), target(shadowOf(app).getNextStartedActivity()));
        assertEquals(BatteryInfoActivity.class.getName(), target(navigate(activity, R.id.nav_batteryInfo)));
        assertEquals(SettingsActivity.class.getName(), target(navigate(activity, R.id.nav_settings)));
        // Rate opens a market URI for this package. Share starts a chooser wrapping a send intent
        // whose text is the store web link for the same package.
        assertEquals(store, navigate(activity, R.id.nav_rate).getDataString());
        assertNull(navigate(activity, R.id.nav_more));
        Intent chooser = navigate(activity, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));

        // The options menu's settings item and the rate banner start the same targets as the
        // drawer's settings and rate items.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), target(shadowOf(app).getNextStartedActivity()));
        activity.findViewById(AppResources.ViewIds.rateBanner).performClick();
        assertEquals(store, shadowOf(app).getNextStartedActivity().getDataString());
        activity.findViewById(AppResources.ViewIds.fab).performClick();
        // The snackbar is shown through the looper, so `idle` runs before its text is read.
        idle();
        assertEquals("Replace with your own action",
                AppHost.text(activity, android.support.design.R.id.snackbar_text));
    }

    @Test
    public void backClosesTheDrawerFirstThenTheExitDialogLeaves() throws Exception {
        Activity activity = launch().get();
        DrawerLayout drawer = activity.findViewById(AppResources.ViewIds.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // With the drawer open, back only closes it and the screen stays. The second back shows
        // the exit dialog, and positive finishes the screen after `idle`.
        activity.onBackPressed();
        closeSettles(drawer);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adSlotsHideWhenNoAdLoads() throws Exception {
        Activity activity = launch().get();
        NavigationView nav = activity.findViewById(AppResources.ViewIds.nav_view);
        // No ad loads in the test, so both the screen's slot and the drawer header's slot are
        // gone.
        assertEquals(View.GONE, activity.findViewById(R.id.myNativeAdsLayout).getVisibility());
        assertEquals(View.GONE, nav.getHeaderView(0).findViewById(R.id.myNativeAdsLayoutHeader).getVisibility());
    }
}
