/*
 * Main screen of a battery app: it shows live battery readings, saves them through PrefsHelper,
 * and offers an optimize action that changes system settings. Each ACTION_BATTERY_CHANGED
 * broadcast goes to BatteryReceiver, which stores every field and redraws the wave gauge and
 * labels. The optimize path runs from a button click through requestWriteSettings and a rotate
 * animation, and ScanAnimationListener then calls optimizeDevice. That method lowers brightness,
 * turns off Bluetooth and Wi-Fi, and locks rotation according to the user's preferences, saving
 * the prior states first. PowerReceiver calls restoreSettings when power is disconnected, and the
 * shared "OptimizeDone" preference links optimizeDevice, restoreSettings and onResume. Both
 * receivers are registered in onCreate and unregistered in onDestroy.
 */
package brimerix.smalltools.com.fastchargerapp

import android.annotation.TargetApi
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.NavigationView
import android.support.design.widget.Snackbar
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import fastcharger.smalltools.com.fastchargerapp.boost.R
import gudamuic.bananaone.app.MainApplication
import gudamuic.bananaone.dialog.ExitDialog
import gudamuic.bananaone.dialog.ShareDialog
import gudamuic.bananaone.listener.OnLoadedResponse
import gudamuic.bananaone.util.AppUtils
import gudamuic.bananaone.screen.BaseActivity
import gudamuic.bananaone.widget.medium.NativeAdsLayout
import me.itangqi.waveloadingview.WaveLoadingView

/**
 * Drawer-based activity that also serves as its own navigation listener; it relies on BaseActivity
 * for context, app and checkForUpdate.
 */
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created once in onCreate and reused by onBackPressed, so it is null only before onCreate
     * runs.
     */
    private var exitDialog: ExitDialog? = null
    private var mainAdsLayout: NativeAdsLayout? = null

    /**
     * Used inside the anonymous load listeners so they reach the current field value instead of a
     * captured copy.
     */
    fun getMainAdsLayout(): NativeAdsLayout? {
        return mainAdsLayout
    }

    private var headerAdsLayout: NativeAdsLayout? = null

    fun getHeaderAdsLayout(): NativeAdsLayout? {
        return headerAdsLayout
    }

    /**
     * Set in onCreate before the battery receiver is registered, because BatteryReceiver writes
     * the percentage into it.
     */
    private var waveView: WaveLoadingView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(AppResources.ViewIds.toolbar))

        findViewById<FloatingActionButton>(AppResources.ViewIds.fab).setOnClickListener(SnackbarClickListener)

        // Binds the toolbar's hamburger icon to the drawer; the same drawer id is looked up again
        // wherever it is needed.
        val toggle = ActionBarDrawerToggle(
            this, findViewById<DrawerLayout>(AppResources.ViewIds.drawer_layout),
            findViewById<Toolbar>(AppResources.ViewIds.toolbar),
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        findViewById<DrawerLayout>(AppResources.ViewIds.drawer_layout).addDrawerListener(toggle)
        // Makes the toolbar indicator match whether the drawer is currently open or closed.
        toggle.syncState()

        findViewById<NavigationView>(AppResources.ViewIds.nav_view).setNavigationItemSelectedListener(this)

        // Started on every creation; startService on a service that is already running delivers a
        // new start command rather than creating a second instance.
        val serviceIntent = Intent()
        serviceIntent.setClass(this, BatteryService::class.java)
        startService(serviceIntent)

        //ads
        navHeader = findViewById<NavigationView>(AppResources.ViewIds.nav_view)?.getHeaderView(0) as RelativeLayout?
        headerAdsLayout = navHeader?.findViewById<NativeAdsLayout>(R.id.myNativeAdsLayoutHeader)
        // The header slot is shown only after a successful load and is removed from layout on
        // failure, so an empty box is never left in the drawer.
        headerAdsLayout?.setOnLoadedResponse(object : OnLoadedResponse {
            override fun onLoaded() {
                getHeaderAdsLayout()?.visibility = View.VISIBLE
            }

            override fun onFailed() {
                getHeaderAdsLayout()?.visibility = View.GONE

            }
        })

        headerAdsLayout?.loadAds()


        // The unchecked cast requires this id to exist in activity_main; if findViewById returned
        // null, the cast would throw before the safe calls below.
        mainAdsLayout = findViewById<View>(R.id.myNativeAdsLayout) as NativeAdsLayout
        mainAdsLayout?.setOnLoadedResponse(object : OnLoadedResponse {
            override fun onLoaded() {
                getMainAdsLayout()?.visibility = View.VISIBLE
            }

            override fun onFailed() {
                getMainAdsLayout()?.visibility = View.GONE

            }
        })

        mainAdsLayout?.loadAds()

        // TYPE_1 selects the dialog's look; the dialog is shown later from onBackPressed.
        exitDialog = ExitDialog(this, ExitDialog.Style.TYPE_1)
        checkForUpdate()

        waveView = findViewById<WaveLoadingView>(R.id.waveLoadingView)
        // Tapping the battery gauge opens the detailed battery screen.
        waveView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val i = Intent(this@MainActivity, BatteryInfoActivity::class.java)
                startActivity(i)
            }

        })

        // Set action when Optimize button was clicked.
        findViewById<View>(AppResources.ViewIds.optimizeBtn).setOnClickListener(object : View.OnClickListener {
            // This button optimizes at once, without the scan animation; requestWriteSettings
            // shows the permission dialog and returns false when the permission is missing.
            override fun onClick(v: View) {
                if (requestWriteSettings()) {
                    optimizeDevice()
                }
            }
        })
        val optimizeButtonBG =
            findViewById<View>(AppResources.ViewIds.btn_optimize_bg) as RelativeLayout?
        if (optimizeButtonBG != null) {
            // Animated path: the label changes to "optimizing", the background is disabled so
            // repeated taps cannot start a second run, and optimizeDevice is deferred until
            // ScanAnimationListener sees the rotation end. restoreSettings or an "Edited" flag in
            // onResume makes it clickable again.
            optimizeButtonBG.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (requestWriteSettings()) {
                        val optimizeView =
                            findViewById<View>(AppResources.ViewIds.txt_optimize) as TextView
                        optimizeView.setText(getString(R.string.optimizing))
                        findViewById<View>(AppResources.ViewIds.btn_optimize_bg).setClickable(false)
                        findViewById<View>(AppResources.ViewIds.btn_optimize_bg).setBackgroundResource(
                            R.drawable.ic_btn_1_clicked
                        )
                        val animation = AnimationUtils.loadAnimation(this@MainActivity, R.anim.rotate)
                        animation.setAnimationListener(ScanAnimationListener())

                        val img = findViewById<ImageView>(AppResources.ViewIds.imageScanAnimation)
                        img?.visibility = View.VISIBLE
                        findViewById<ImageView>(AppResources.ViewIds.imageScanAnimation)?.startAnimation(
                            animation
                        )
                    }
                }
            })
        }

        // Opens the store listing for this app's own package.
        findViewById<RelativeLayout>(AppResources.ViewIds.rateBanner)
            .setOnClickListener { AppUtils.openStore(context, context.packageName) }

        // Register battery and power receivers.
        val batteryInfoFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state
        // right away; the views and waveView above must already be bound before this line.
        registerReceiver(batteryReceiver, batteryInfoFilter)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        // Power connect and disconnect events go to a separate receiver, and only disconnect
        // triggers restore and possible exit.
        registerReceiver(powerReceiver, filter)
        // Check settings permission.
        if (!hasWriteSettings()) {
            // On API 23 and later without write permission, the user is prompted once at startup;
            // OK opens the system page that manages this package's write-settings access.
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(resources.getString(R.string.allow_access_to_settings))
                .setPositiveButton("OK",
                    DialogInterface.OnClickListener { dialog, which ->
                        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        intent.data = Uri.parse("package:" + packageName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    })
                .show()
        }
        // Check auto optimize
        val isAutoOptimized = intent.getBooleanExtra("AutoOptimaze", false)
        // A caller can start this activity with the boolean extra "AutoOptimaze" set to true to
        // replay the animated optimize path from the background button without a tap; it still
        // needs write permission.
        if (isAutoOptimized && requestWriteSettings()) {
            val optimizeView = findViewById<View>(AppResources.ViewIds.txt_optimize) as TextView
            optimizeView.setText(getString(R.string.optimizing))
            findViewById<View>(AppResources.ViewIds.btn_optimize_bg).setClickable(false)
            findViewById<View>(AppResources.ViewIds.btn_optimize_bg).setBackgroundResource(R.drawable.ic_btn_1_clicked)
            val animation = AnimationUtils.loadAnimation(this, R.anim.rotate)
            animation.setAnimationListener(ScanAnimationListener())

            val img = findViewById<ImageView>(AppResources.ViewIds.imageScanAnimation)
            img?.visibility = View.VISIBLE
            findViewById<ImageView>(AppResources.ViewIds.imageScanAnimation)?.startAnimation(
                animation
            )
        }
    }

    /**
     * Drawer header view, read with getHeaderView(0) in onCreate to find the header ad slot.
     */
    private var navHeader: RelativeLayout? = null

    /**
     * Get screen brightness.
     */
    protected fun getScreenBrightness(): Int {
        // Returns 0 when the brightness setting is absent; optimizeDevice stores this value as
        // "BrightValue" for later restore.
        return Settings.System.getInt(
            context.getContentResolver(),
            Settings.System.SCREEN_BRIGHTNESS, 0
        )
    }

    /**
     * Auto adjust screen orientation.
     *
     * @param enabled True to turn on and False to turn off.
     */
    fun setAutoRotate(context: Context, enabled: Boolean) {
        // After the toggling branch, the final write always leaves ACCELEROMETER_ROTATION equal to
        // enabled. The branch matters for USER_ROTATION: when auto-rotate was on, the display's
        // current rotation is copied into it. So a device in landscape with auto-rotate on, passed
        // false, stays locked in landscape. If ACCELEROMETER_ROTATION is missing, the exception
        // skips every write, the final one included.
        try {
            val screenRotateON = Settings.System.getInt(
                context.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION
            ) == 1
            if (screenRotateON) {
                val wm = context
                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.USER_ROTATION,
                    display.rotation
                )
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION, 0
                )
            } else {
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION, 1
                )
            }

            Settings.System.putInt(
                context.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION,
                if (enabled) 1 else 0
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Check screen orientation setting.
     *
     * @return True if auto rotation is on.
     */
    fun isAutoRotate(context: Context): Boolean {
        // Yields false both when rotation is off and when the setting cannot be read;
        // optimizeDevice stores this as "RotateStore".
        var isOn = false

        try {
            val screenRotateON = Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION
            )
            if (screenRotateON == 1) {
                isOn = true
            }
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }

        return isOn
    }

    /**
     * Registered only for ACTION_BATTERY_CHANGED in onCreate, and runs on the main thread, so it
     * may touch views directly.
     */
    private inner class BatteryReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Read battery info from intent.
            val present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
            val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
            val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
            val rawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
            // "fastcharge_status" is not a BatteryManager key, so this stays false unless the
            // broadcast carries that extra.
            val isFastCharging = intent.getBooleanExtra("fastcharge_status", false)
            val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)


            // Save battery info.
            PrefsHelper.saveValue("present", present)
            // getStringExtra returns null when the extra is absent, so "technology" may be saved
            // as null.
            PrefsHelper.saveValue("technology", technology)
            PrefsHelper.saveValue("plugged", plugged)
            PrefsHelper.saveValue("scale", scale)
            PrefsHelper.saveValue("health", health)
            PrefsHelper.saveValue("status", status)
            PrefsHelper.saveValue("level", rawlevel)
            PrefsHelper.saveValue("voltage", voltage)
            PrefsHelper.saveValue("fastcharge_status", isFastCharging)
            PrefsHelper.saveValue("temperature", temperature)

            // Display battery infos on MainActivity
            val temp = temperature.toFloat() / 10
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius; for example, 312 gives 31.2 C,
            // and 1.8 × 31.2 + 32 gives 88.16 F.
            val tempf = 1.8f * temp + 32

            val tempTitle = findViewById<View>(AppResources.ViewIds.battery_Temp) as TextView?
            tempTitle?.text = getString(R.string.battery_temperature)

            val voltageTitle = findViewById<View>(AppResources.ViewIds.battery_Voltage) as TextView?
            voltageTitle?.text = getString(R.string.battery_voltage)

            val tempValueView = findViewById<View>(AppResources.ViewIds.textTempVal) as TextView?
            tempValueView?.setText("" + temp + " C / " + tempf + " F");

            // The threshold is strict, so a raw 350 (35.0 C) still shows yellow and only readings
            // above it turn red.
            if (temp > 35)
                findViewById<TextView>(AppResources.ViewIds.textTempVal).setTextColor(Color.RED)
            else
                findViewById<TextView>(AppResources.ViewIds.textTempVal).setTextColor(Color.YELLOW)

            // EXTRA_VOLTAGE is in millivolts, so 4200 is shown as "4.2 V"; a missing value shows
            // "0.0 V".
            val voltageText =
                findViewById<View>(AppResources.ViewIds.textVoltage) as TextView?
            val v = (voltage.toFloat().div(1000)).toString() + " V"
            voltageText?.text = v

            // The gauge and status are updated only when a battery is reported present; otherwise
            // the previous values stay on screen.
            if (present) {
                var percent = 0
                // The guard keeps the -1 defaults and a zero scale from producing a negative value
                // or a division by zero, leaving 0%. Integer division truncates: level 45 on scale
                // 50 gives 90, and level 2 on scale 3 gives 66.
                if (rawlevel >= 0 && scale > 0) {
                    percent = rawlevel * 100 / scale
                }
                waveView?.setCenterTitle("$percent%")
                waveView?.setProgressValue(percent)
                val batteryStatusTextView =
                    findViewById<View>(AppResources.ViewIds.batteryStatus) as TextView?
                batteryStatusTextView?.text = statusToString(status)
                // Green appears only at exactly 100%; any lower value resets the title to white.
                if (percent == 100) {
                    waveView?.setCenterTitleColor(Color.GREEN)
                } else {
                    waveView?.setCenterTitleColor(Color.WHITE)
                }
            }

            if (intent.action == Intent.ACTION_POWER_CONNECTED) {
            } else if (intent.action == Intent.ACTION_POWER_DISCONNECTED) {
            }
        }
    }

    /**
     * Convert status code to status text.
     *
     * @param status - Status code.
     */
    private fun statusToString(status: Int): String {
        // Codes not listed below keep the literal "Unknown", which, unlike the other texts, is not
        // a string resource.
        var statusText = "Unknown"

        when (status) {
            BatteryManager.BATTERY_STATUS_UNKNOWN -> statusText = "Unknown"
            BatteryManager.BATTERY_STATUS_CHARGING -> statusText = getString(R.string.charging)
            BatteryManager.BATTERY_STATUS_DISCHARGING -> statusText = getString(R.string.discharging)
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> statusText = getString(R.string.not_charging)
            BatteryManager.BATTERY_STATUS_FULL -> statusText = getString(R.string.full)
        }
        return statusText
    }

    /**
     * Close the navigation drawer if it is open, otherwise show the exit dialog.
     */
    override fun onBackPressed() {
        // Back first closes an open drawer, so a single press never both closes the drawer and
        // raises the exit dialog.
        if (findViewById<DrawerLayout>(AppResources.ViewIds.drawer_layout).isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(AppResources.ViewIds.drawer_layout).closeDrawer(Gravity.START)
        } else {
            exitDialog?.show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings action opens the same SettingsActivity as the drawer's settings item.
            val i = Intent(this, SettingsActivity::class.java)
            startActivity(i)
            return true
        }

        // Unhandled items go to the superclass, which handles items such as home/up.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Optimize device.
     */
    fun optimizeDevice(): Boolean {
        // Check settings permission.
        if (requestWriteSettings()) {
            // Adjust screen brightness to low mode if user has checked.
            val isBright = PrefsHelper.loadValue("Bright", true)

            // The current brightness is saved whether or not the brightness option is on, so
            // restoreSettings always has a value. Each "...Store" key is written before its
            // setting changes, and that order matters. Only the first optimize before a restore
            // saves them, so running it again keeps the user's own states.
            val firstOptimize = !PrefsHelper.loadValue("OptimizeDone", false)
            // Writes the current brightness as "BrightValue" on the first optimize only, following
            // the preserve-first order described above.
            if (firstOptimize) PrefsHelper.saveValue("BrightValue", getScreenBrightness())

            if (isBright) {
                // A default target of 20 is used unless the user stored another;
                // setScreenBrightness clamps it into 0–255.
                val brightnessValue = PrefsHelper.loadValue("BrightnessValue", 20)

                setScreenBrightness(brightnessValue)
            }

            // Turn off Bluetooth if user has checked.
            val isBluetooth = PrefsHelper.loadValue("Bluetooth", true)
            if (firstOptimize) PrefsHelper.saveValue("BluetoothStore", isBluetoothEnabled())

            if (isBluetooth) {
                // Bluetooth is only turned off here, never on, whatever the stored preference.
                setBluetooth(false)
            }

            // Turn off Wi-Fi connection if user has checked.
            val wifi = PrefsHelper.loadValue("Wifi", false)
            // This records whether Wi-Fi is enabled, connected or not.
            val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (firstOptimize) PrefsHelper.saveValue("WifiStore", wm.isWifiEnabled)

            if (wifi) {
                // The "Wifi" option defaults to false, unlike the other options, so Wi-Fi is left
                // alone unless the user enabled it.
                resetWifi(false)
            }
            // Adjust to portrait mode if user has checked.
            val isRotate = PrefsHelper.loadValue("Rotate", true)
            if (firstOptimize) PrefsHelper.saveValue("RotateStore", isAutoRotate(this))

            if (isRotate) {
                // Passing false pins the screen to its current orientation, as setAutoRotate
                // describes.
                setAutoRotate(this, false)
            }
            val optimizeView = findViewById<View>(AppResources.ViewIds.txt_optimize) as TextView
            optimizeView.text = getString(R.string.done)
            // Marks the stored states as valid, which both lets restoreSettings apply them and
            // stops later optimize runs from overwriting them.
            PrefsHelper.saveValue("OptimizeDone", true)
        }
        // Returns true even when the permission is missing and nothing changed.
        return true
    }

    /**
     * Writes the saved states back only after an optimize; the button and flag are reset in every
     * case. Called from PowerReceiver when power is disconnected. Missing keys fall back to
     * brightness 200 and to on for Bluetooth, Wi-Fi and rotation.
     */
    fun restoreSettings(): Boolean {
        val isDoneOptimize = PrefsHelper.loadValue("OptimizeDone", false)
        if (isDoneOptimize) {
            // Set screen brightness in storage.
            val screenBrightness = PrefsHelper.loadValue("BrightValue", 200)

            setScreenBrightness(screenBrightness)
            // Restore Bluetooth state from storage.
            val isBluetooth = PrefsHelper.loadValue("BluetoothStore", true)

            setBluetooth(isBluetooth)

            // Restore Wi-Fi state from storage.
            val wifi = PrefsHelper.loadValue("WifiStore", true)

            // resetWifi switches Wi-Fi on first and then to the stored state, so a stored false
            // ends with Wi-Fi off.
            resetWifi(wifi)

            // Restore auto rotation from storage.
            val isRotate = PrefsHelper.loadValue("RotateStore", true)

            // Restoring true turns auto-rotate back on; restoring false also pins the current
            // orientation.
            setAutoRotate(this, isRotate)
        }

        // The UI reset and the flag clear run even when nothing was optimized, so the next
        // optimize saves fresh states.
        val optimizeView = findViewById<View>(AppResources.ViewIds.txt_optimize) as TextView
        optimizeView.setText(resources.getString(R.string.optimize))
        findViewById<View>(AppResources.ViewIds.btn_optimize_bg).isClickable = true
        findViewById<View>(AppResources.ViewIds.btn_optimize_bg).setBackgroundResource(R.drawable.ic_btn_1)
        PrefsHelper.saveValue("OptimizeDone", false)

        return true
    }

    /**
     * Each drawer item starts its own action, and the drawer is closed afterwards whichever item
     * was picked.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.nav_batteryInfo) {
            // Show battery information in BatteryInfoActivity.
            val intent = Intent(this@MainActivity, BatteryInfoActivity::class.java)
            startActivity(intent)
        } else if (id == R.id.nav_settings) {
            val intent = Intent(this@MainActivity, SettingsActivity::class.java)
            startActivity(intent)
        } else if (id == R.id.nav_rate) {
            AppUtils.openStore(context, context.packageName)
        } else if (id == R.id.nav_more) {
            // Registers a callback with the application object; NoOpCallback ignores the result.
            app.addCallback(NoOpCallback)
        } else if (id == R.id.nav_share) {
            // Builds a store page address for this package and passes it to the share dialog as
            // text.
            val linkShare =
                "https://play.google.com/store/apps/details?id=" + this@MainActivity.packageName
            val shareDialog = ShareDialog(this@MainActivity, ShareDialog.Type.TEXT, linkShare)
            shareDialog.show()
        }

        val drawer = findViewById<DrawerLayout>(AppResources.ViewIds.drawer_layout)
        drawer.closeDrawer(Gravity.START)
        // Returning false tells NavigationView not to show the tapped item as selected.
        return false
    }

    /**
     * Check if device is connected to Wi-Fi
     */
    fun isWifiConnected(context: Context): Boolean {
        // True only for an active network that is both connected and of Wi-Fi type; with no active
        // network, it returns false.
        val connManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connManager.activeNetworkInfo
        return (networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI)
    }

    /**
     * Check device Bluetooth.
     *
     * @return True on and False off.
     */
    fun isBluetoothEnabled(): Boolean {
        // A device without a Bluetooth adapter reports false rather than failing.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter?.isEnabled == true
    }

    /**
     * Turn Bluetooth on or off.
     *
     * @return Result of the adapter call, true if the state is unchanged, false without an adapter.
     */
    fun setBluetooth(enable: Boolean): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return false
        val isEnabled = bluetoothAdapter.isEnabled
        // The adapter is only asked to change state when the requested state differs from the
        // current one.
        if (enable && !isEnabled) {
            return bluetoothAdapter.enable()
        } else if (!enable && isEnabled) {
            return bluetoothAdapter.disable()
        }
        // No need to change bluetooth state
        return true
    }

    /**
     * Turn Wi-Fi on, then set it to the given state.
     */
    fun resetWifi(enabled: Boolean): Boolean {
        // Always returns true; the Wi-Fi setter's own result is not checked.
        val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wm.isWifiEnabled = true
        wm.isWifiEnabled = enabled
        return true
    }

    /**
     * Set screen brightness from 0 to 255.
     *
     * @param value - Brightness value.
     */
    fun setScreenBrightness(value: Int) {
        var brightness = value

        // Values are clamped before writing: 300 becomes 255 and -5 becomes 0.
        if (brightness < 0) {
            brightness = 0
        } else if (brightness > 255) {
            brightness = 255
        }
        // Check settings permission.
        if (requestWriteSettings()) {
            Settings.System.putInt(
                applicationContext.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS, brightness
            )
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun requestWriteSettings(): Boolean {
        // Below API 23 the permission is granted at install, so this returns true. On newer
        // systems each call without permission shows the dialog again and returns false, leaving
        // the caller to act only after the user grants it and tries again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                return true
            }
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(resources.getString(R.string.allow_access_to_settings))
                .setPositiveButton("OK",
                    DialogInterface.OnClickListener { dialog, which ->
                        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        intent.data = Uri.parse("package:" + packageName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    })
                .show()
            return false
        }
        return true
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun hasWriteSettings(): Boolean {
        // Same permission test as requestWriteSettings but without a dialog, used for the single
        // startup prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(this)
        }
        return true
    }

    /**
     * Ties the end of the scan rotation to the optimize step, so optimizeDevice runs only after
     * the animation finishes.
     */
    private inner class ScanAnimationListener : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            // Runs optimizeDevice before hiding the scan image, so the label already reads "done"
            // when the image disappears.
            optimizeDevice()
            val img = findViewById<ImageView>(AppResources.ViewIds.imageScanAnimation)
            img?.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    override fun onResume() {
        super.onResume()

        // Check Settings have edited.
        val isEdited = PrefsHelper.loadValue("Edited", false, this)

        if (isEdited) {
            val optimizeView = findViewById<View>(AppResources.ViewIds.txt_optimize) as TextView
            optimizeView.text = getString(R.string.optimize)
            findViewById<View>(AppResources.ViewIds.btn_optimize_bg).isClickable = true
            findViewById<View>(AppResources.ViewIds.btn_optimize_bg).setBackgroundResource(R.drawable.ic_btn_1)
            PrefsHelper.saveValue("OptimizeDone", false)
        }

        // "ShowMain" is true only between onResume and onPause, and onDestroy clears it again.
        PrefsHelper.saveValue("ShowMain", true)
    }

    override fun onPause() {
        super.onPause()
        PrefsHelper.saveValue("ShowMain", false)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        PrefsHelper.saveValue("ShowMain", false)
        // Each receiver is registered once in onCreate, so each is unregistered exactly once here.
        unregisterReceiver(batteryReceiver)
        unregisterReceiver(powerReceiver)
    }

    /**
     * Registered for power connect and disconnect; only disconnect does anything.
     */
    private inner class PowerReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_POWER_CONNECTED) {

            } else if (intent.action == Intent.ACTION_POWER_DISCONNECTED) {
                // Restores the saved settings first, so they are written back before the activity
                // may finish below.
                restoreSettings()
                // Check auto exit setting.
                val isAutoExit = PrefsHelper.loadValue("AutoExit",true)

                // "AutoExit" defaults to true, so the screen closes on unplug unless the user
                // turned that option off.
                if (isAutoExit)
                    finish()
            }
        }
    }

    /**
     * Created as property initializers during construction, so both exist before onCreate
     * registers them.
     */
    private val batteryReceiver = BatteryReceiver()
    private val powerReceiver = PowerReceiver()

    private object SnackbarClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            Snackbar.make(v, "Replace with your own action", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show()
        }
    }

    /**
     * A callback with an empty result handler, passed to app.addCallback from the drawer's "more"
     * item.
     */
    private object NoOpCallback : MainApplication.Callback {
        override fun onResult(result: Boolean) {
        }
    }
}
