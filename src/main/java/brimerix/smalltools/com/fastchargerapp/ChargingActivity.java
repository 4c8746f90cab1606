/*
 * Shows a prompt while the device is charging and loads a native ad beneath it. The prompt either
 * dismisses itself or opens the main screen with auto-optimisation requested. The lifecycle
 * methods keep the ShowCharging and ShowChargingDialog preferences true while the screen is
 * resumed and false once it is stopped or destroyed; BatteryService reads ShowChargingDialog to
 * avoid opening the screen twice. A receiver registered in onCreate and unregistered in onDestroy
 * closes the screen on unplug when AutoExit is on or unset.
 */
package brimerix.smalltools.com.fastchargerapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import fastcharger.smalltools.com.fastchargerapp.boost.R;

import gudamuic.bananaone.listener.OnLoadedResponse;
import gudamuic.bananaone.widget.medium.NativeAdsLayout;

import java.util.HashMap;

public final class ChargingActivity extends AppCompatActivity{
    /**
     * Map from view id to the view found for it, created lazily and filled by findCachedView.
     */
    private HashMap<Integer, View> viewCache;
    private final BroadcastReceiver powerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(Intent.ACTION_POWER_CONNECTED.equals(intent.getAction())) {
                PrefsHelper.loadValue("ShowChargingDialog", true);
            }else if(Intent.ACTION_POWER_DISCONNECTED.equals(intent.getAction())) {
                // AutoExit defaults to true, so a missing setting still closes the screen on
                // unplug.
                Boolean autoExit = PrefsHelper.loadValue("AutoExit",true);
                if(autoExit) {
                    finish();
                }
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_charging);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(powerReceiver, filter);

        findCachedView(R.id.noBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });
        findCachedView(R.id.yesbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Opens the main screen with the AutoOptimaze extra set, then finishes so this
                // prompt does not stay on the back stack.
                Intent intent = new Intent(ChargingActivity.this, MainActivity.class);
                intent.putExtra("AutoOptimaze", true);
                startActivity(intent);
                finish();
            }
        });

        adsLayout = (NativeAdsLayout)findViewById(R.id.myNativeAdsLayout);
        if(adsLayout != null){
            // The listener is attached before loadAds is called, so it receives the load result:
            // the layout is shown on success and hidden on failure.
            adsLayout.setOnLoadedResponse(new OnLoadedResponse() {
                @Override
                public void onLoaded() {
                    NativeAdsLayout layout = getAdsLayout();
                    if(layout != null){
                        layout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailed() {
                    NativeAdsLayout layout = getAdsLayout();
                    if(layout != null){
                        layout.setVisibility(View.GONE);
                    }
                }
            });
        }
        if(adsLayout != null){
            adsLayout.loadAds();
        }
    }

    /**
     * Kept as a field so the ad callbacks can reach the layout through getAdsLayout after onCreate
     * has returned.
     */
    private NativeAdsLayout adsLayout;

    public final NativeAdsLayout getAdsLayout() {
        return adsLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        PrefsHelper.saveValue("ShowCharging", true);
        // Set on every resume, so the flags are true again when the screen comes back after onStop
        // cleared them.
        PrefsHelper.saveValue("ShowChargingDialog", true);

    }

    @Override
    public void onStop() {
        super.onStop();
        PrefsHelper.saveValue("ShowCharging", false);
        PrefsHelper.saveValue("ShowChargingDialog", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(powerReceiver);
        PrefsHelper.saveValue("ShowChargingDialog", false);
        PrefsHelper.saveValue("ShowCharging", false);
    }

    /**
     * Looks up each view once and reuses it. A null result is stored, but because get then returns
     * null, the lookup is tried again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

}
