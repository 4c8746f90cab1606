/*
 * Shows a settings screen that loads stored preferences into check boxes, three radio buttons and
 * a brightness slider dialog, and writes each change back through PrefsHelper the moment it
 * happens. Every click handler also sets the edited flag. That flag is stored under "Edited" when
 * the user leaves by the back key or the home arrow. Only then is ExitConfirmer asked to confirm,
 * and the activity finishes inside its callback.
 */
package brimerix.smalltools.com.fastchargerapp

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.SeekBar
import fastcharger.smalltools.com.fastchargerapp.boost.R
import gudamuic.bananaone.app.MainApplication
import gudamuic.bananaone.screen.BaseActivity
import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : BaseActivity() {
    // One listener instance, attached to the dialog's seek bar in onCreate. It only persists the
    // slider value.
    private val brightnessListener = BrightnessListener()
    // Starts false for each new activity instance and is only ever set to true here. Its value is
    // written to the "Edited" preference when leaving the screen.
    private var edited = false

    // Called from the anonymous click listeners below to record that the user touched a setting.
    fun setEdited(value: Boolean) {
        edited = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        title = getString(R.string.settings)
        // The action bar is fetched twice, once for the gradient background and once for the up
        // arrow. Both steps are skipped when the theme provides no action bar.
        var actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(resources?.getDrawable(R.drawable.ab_gradient))
        }
        actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // A Boolean is required under this key. The second argument is the value used before
        // anything has been saved, and each box below has its own default.
        val clearRam = PrefsHelper.loadValue("ClearRam", true)
        // Setting isChecked from code does not fire an OnClickListener, so loading the saved state
        // does not mark the screen as edited.
        var box: CheckBox? = checkBoxClearRam
        if (box != null) {
            box.isChecked = clearRam
        }

        box = checkBoxClearRam
        if (box != null) {
            box.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val box = checkBoxClearRam
                    // Reads the box after the click has already toggled it, so the new state is
                    // what gets saved.
                    PrefsHelper.saveValue("ClearRam", box?.isChecked)
                    setEdited(true)
                }
            })
        }

        // Wifi is the one check box whose default is false. The others default to true.
        val wifi = PrefsHelper.loadValue("Wifi", false)
        box = checkBoxWifi
        if (box != null) {
            box.isChecked = wifi
        }

        box = checkBoxWifi
        if (box != null) {
            box.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val box = checkBoxWifi
                    PrefsHelper.saveValue("Wifi", box?.isChecked)
                    setEdited(true)
                }
            })
        }

        val bright = PrefsHelper.loadValue("Bright", true)
        box = checkBoxBrightness
        if (box != null) {
            box.isChecked = bright
        }

        box = checkBoxBrightness
        if (box != null) {
            box.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val box = checkBoxBrightness
                    PrefsHelper.saveValue("Bright", box?.isChecked)
                    setEdited(true)
                }
            })
        }

        // The dialog is built once here and reused on every tap of textBrightness.
        val brightnessDialog = Dialog(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // If the root id is not found in the activity's layout, the root is null and the dialog
        // view is inflated without a parent.
        val view = inflater.inflate(R.layout.seekbar_dialog, findViewById(R.id.your_dialog_root_element) as ViewGroup?)
        brightnessDialog.setContentView(view)
        // The cast throws if the inflated layout has no view with this id or it is not a SeekBar.
        val seekBar = view.findViewById(R.id.your_dialog_seekbar) as SeekBar
        // The listener is attached before setMax and setProgress, so loading the value already
        // triggers onProgressChanged with fromUser false. For example, a stored 20 is written back
        // as 20. A stored 300 is clamped to 255 by the bar and saved as 255.
        seekBar.setOnSeekBarChangeListener(brightnessListener)
        seekBar.setMax(255)
        // The stored value must be numeric or the cast throws. It is converted with toInt before
        // use.
        seekBar.setProgress((PrefsHelper.loadValue("BrightnessValue", 20) as Number).toInt())

        // Tapping the label marks the screen edited even if the slider is never moved.
        textBrightness.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                brightnessDialog.show()
                setEdited(true)
            }
        })

        val bluetooth = PrefsHelper.loadValue("Bluetooth", true)
        box = checkBoxBluetooth
        if (box != null) {
            box.isChecked = bluetooth
        }

        box = checkBoxBluetooth
        if (box != null) {
            box.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val box = checkBoxBluetooth
                    PrefsHelper.saveValue("Bluetooth", box?.isChecked)
                    setEdited(true)
                }
            })
        }

        val rotate = PrefsHelper.loadValue("Rotate", true)
        box = checkBoxRotate
        if (box != null) {
            box.isChecked = rotate
        }

        box = checkBoxRotate
        if (box != null) {
            box.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val box = checkBoxRotate
                    PrefsHelper.saveValue("Rotate", box?.isChecked)
                    setEdited(true)
                }
            })
        }

        // The stored value must be an Int. Only 0, 1 and 2 are handled. Any
        // other value leaves the three radios as the layout sets them.
        val radioPlugCharger = PrefsHelper.loadValue("RadioPlugCharger", 1)
        // With the default of 1, the middle radio is selected on first launch.
        when (radioPlugCharger) {
            0 -> {
                radio1?.isChecked = true
                radio2?.isChecked = false
                radio3?.isChecked = false
            }
            1 -> {
                radio1?.isChecked = false
                radio2?.isChecked = true
                radio3?.isChecked = false
            }
            2 -> {
                radio1?.isChecked = false
                radio2?.isChecked = false
                radio3?.isChecked = true
            }
        }
        // The radio buttons are kept mutually exclusive by hand
        radio1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                setEdited(true)
                // The save and clearing only run when this radio ends up checked. Edited is set
                // even when the click changes nothing.
                if (radio1.isChecked) {
                    PrefsHelper.saveValue("RadioPlugCharger", 0)
                    radio2?.isChecked = false
                    radio3?.isChecked = false
                }
            }
        })
        radio2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                setEdited(true)
                if (radio2.isChecked) {
                    PrefsHelper.saveValue("RadioPlugCharger", 1)
                    radio1?.isChecked = false
                    radio3?.isChecked = false
                }
            }
        })
        radio3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                setEdited(true)
                if (radio3.isChecked) {
                    // The indexes 0, 1 and 2 saved by these handlers must match the cases read
                    // back in the when above.
                    PrefsHelper.saveValue("RadioPlugCharger", 2)
                    radio2?.isChecked = false
                    radio1?.isChecked = false
                }
            }
        })

        val autoExit = PrefsHelper.loadValue("AutoExit", true)
        box = checkBoxAutoExit
        if (box != null) {
            box.isChecked = autoExit
        }

        box = checkBoxAutoExit
        if (box != null) {
            box.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val box = checkBoxAutoExit
                    PrefsHelper.saveValue("AutoExit", box?.isChecked)
                    setEdited(true)
                }
            })
        }

        val autoRestoreState = PrefsHelper.loadValue("AutoRestoreState", true)
        box = checkBoxRestore
        if (box != null) {
            box.isChecked = autoRestoreState
        }

        box = checkBoxRestore
        if (box != null) {
            box.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val box = checkBoxRestore
                    PrefsHelper.saveValue("AutoRestoreState", box?.isChecked)
                    setEdited(true)
                }
            })
        }

        val alertFull = PrefsHelper.loadValue("AlertFull", true)
        box = checkBoxBatteryfull
        if (box != null) {
            box.isChecked = alertFull
        }

        box = checkBoxBatteryfull
        if (box != null) {
            box.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val box = checkBoxBatteryfull
                    PrefsHelper.saveValue("AlertFull", box?.isChecked)
                    setEdited(true)
                }
            })
        }
    }

    // Edited is saved before the confirmation is shown. super.onBackPressed is not called, so the
    // activity stays open until onConfirm runs finish. The full argument is ignored.
    override fun onBackPressed() {
        PrefsHelper.saveValue("Edited", edited, this)
        ExitConfirmer.confirm(object : MainApplication.ExitCallback {
            override fun onConfirm(full: Boolean) {
                finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Edited is saved for any menu item, not only the home arrow.
        PrefsHelper.saveValue("Edited", edited)
        when (item.itemId) {
            android.R.id.home -> {
                ExitConfirmer.confirm(object : MainApplication.ExitCallback {
                    override fun onConfirm(full: Boolean) {
                        finish()
                    }
                })
                // Returning true consumes the home press so the default up navigation does not
                // also run.
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private inner class BrightnessListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // A positive value is saved whatever its source. Zero is saved only when the user
            // drags to it. So setProgress(0) from code, as when the stored value is 0, writes
            // nothing.
            if (progress > 0) {
                PrefsHelper.saveValue("BrightnessValue", progress)
            } else if (fromUser) {
                PrefsHelper.saveValue("BrightnessValue", progress)
            }
        }

        /**
         * Touch start and stop need no handling, because every progress change is saved in
         * onProgressChanged.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }
}
