/*
 * Shows battery details read from PrefsHelper under keys such as "level", "status" and "voltage",
 * not from a live battery query. onCreate inflates the layout and styles the action bar. It starts
 * a native ad load whose callbacks show or hide the ad view, then binds seven TextViews and fills
 * them. When the stored "present" flag is false, every field shows "-". Otherwise the raw integers
 * are converted to units, and three describe helpers turn codes into labels.
 */
package brimerix.smalltools.com.fastchargerapp

import android.os.BatteryManager
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import fastcharger.smalltools.com.fastchargerapp.boost.R

import gudamuic.bananaone.widget.medium.NativeAdsLayout
import gudamuic.bananaone.listener.OnLoadedResponse

class BatteryInfoActivity : AppCompatActivity() {
    private var batteryLevelView: TextView? = null
    private var powerSourceView: TextView? = null
    private var batteryTypeView: TextView? = null
    private var batteryHealthView: TextView? = null
    private var batteryStatusView: TextView? = null
    private var batteryTempView: TextView? = null
    private var batteryVoltageView: TextView? = null
    private var nativeAdsLayout: NativeAdsLayout? = null

    /**
     * Lets the anonymous ad listener reach the layout field; returns null until onCreate assigns
     * it.
     */
    fun getNativeAdsLayout(): NativeAdsLayout? {
        return nativeAdsLayout;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_battery_info)

        title = getString(R.string.battery_info)

        val actionBar = supportActionBar
        if (actionBar != null){
            actionBar.setBackgroundDrawable(this.resources?.getDrawable(R.drawable.ab_gradient))
        }
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // The cast is to a non-null type, so the layout must contain this id or the cast throws.
        nativeAdsLayout = findViewById(R.id.myNativeAdsLayout) as NativeAdsLayout

        // The listener is attached before loadAds so both outcomes are handled: success makes the
        // ad view visible, and failure sets it to GONE so it takes no space.
        nativeAdsLayout?.setOnLoadedResponse(object : OnLoadedResponse {
            override fun onLoaded() {
                getNativeAdsLayout()?.setVisibility(View.VISIBLE);
            }

            override fun onFailed() {
                getNativeAdsLayout()?.setVisibility(View.GONE)
            }

        });

        nativeAdsLayout?.loadAds()

        /** Find views by ID */
        batteryLevelView = this.findViewById(R.id.Battery_Level) as TextView?
        batteryTypeView = this.findViewById(R.id.Battery_Type) as TextView?
        powerSourceView = this.findViewById(R.id.Power_Source) as TextView?
        batteryTempView = this.findViewById(R.id.Battery_Temp) as TextView?
        batteryVoltageView = this.findViewById(R.id.Battery_Voltage) as TextView?
        batteryStatusView = this.findViewById(R.id.Battery_Status) as TextView?
        batteryHealthView = this.findViewById(R.id.Battery_Health) as TextView?

        val present = PrefsHelper.loadValue("present", false)
        // Keys that were never stored fall back to these defaults: -1 for plugged, scale and
        // level, 0 for health, status, voltage and temperature, and an empty technology string.
        val technology = PrefsHelper.loadValue("technology", "")
        val plugged = PrefsHelper.loadValue("plugged", -1)
        val scale = PrefsHelper.loadValue("scale", -1)
        val health = PrefsHelper.loadValue("health", 0)
        val status = PrefsHelper.loadValue("status", 0)
        val level = PrefsHelper.loadValue("level", -1)
        val voltage = PrefsHelper.loadValue("voltage", 0)
        val temperature = PrefsHelper.loadValue("temperature", 0)

        if (present) {
            // Integer division truncates: a level of 57 on a scale of 200 gives 5700 / 200 = 28. A
            // negative level or a scale of 0 or less yields 0 instead of dividing by zero.
            val batteryPercentage: Int = if (level >= 0 && scale > 0) {
                level * 100 / scale
            } else {
                0
            }
            batteryLevelView?.text = batteryPercentage.toString() + "%"
            batteryTypeView?.text = technology
            powerSourceView?.text = describePlugType(plugged)
            // The stored value is treated as millivolts, so 4123 is shown as 4.123 V.
            val batteryVoltage = voltage.toFloat() / 1000.0f
            batteryVoltageView?.text = " $batteryVoltage V"
            batteryStatusView?.text = describeStatus(status)
            batteryHealthView?.text = describeHealth(health)
            // The stored value is read as tenths of a degree Celsius: 305 gives 30.5 C, and 1.8 ×
            // 30.5 + 32 = 86.9 F.
            val tempCelsius = temperature.toFloat() / 10.0f
            val tempFahrenheit = (1.8f * tempCelsius) + 32.0f
            batteryTempView?.text = " $tempCelsius C / $tempFahrenheit F"
        }else{
            // Without a present battery, each field gets the same placeholder.
            batteryLevelView?.text = "-";
            batteryTypeView?.text ="-";
            powerSourceView?.text ="-";
            batteryTempView?.text ="-";
            batteryVoltageView?.text = "-";
            batteryStatusView?.text = "-";
            batteryHealthView?.text = "-";
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This is the up arrow enabled in onCreate; finishing closes the screen, and returning
            // true marks the item as handled.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only AC and USB get labels. Any other code, including the -1 default and wireless charging,
     * yields "Unknown".
     */
    private fun describePlugType(plugType: Int): String {
        when (plugType) {
            BatteryManager.BATTERY_PLUGGED_AC -> return "AC"
            BatteryManager.BATTERY_PLUGGED_USB -> return "USB"
            else -> return "Unknown"
        }
    }

    /**
     * Any code outside these four, such as the 0 default, returns a hard-coded English "Unknown"
     * rather than a string resource.
     */
    private fun describeStatus(status: Int): String {
        when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> return getString(R.string.charging)
            BatteryManager.BATTERY_STATUS_DISCHARGING -> return getString(R.string.discharging)
            BatteryManager.BATTERY_STATUS_FULL -> return getString(R.string.full)
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> return getString(R.string.not_charging)
            else -> return "Unknown"
        }
    }

    /**
     * Any other health code, including the 0 default and BATTERY_HEALTH_COLD, falls through to the
     * same hard-coded "Unknown".
     */
    private fun describeHealth(health: Int): String {
        when (health) {
            BatteryManager.BATTERY_HEALTH_DEAD -> return getString(R.string.dead)
            BatteryManager.BATTERY_HEALTH_GOOD -> return getString(R.string.good)
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> return getString(R.string.overheat)
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> return getString(R.string.failure)
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> return getString(R.string.voltage)
            else -> return "Unknown"
        }
    }
}
