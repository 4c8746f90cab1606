/*
 * Listens for charger plug and unplug broadcasts while the service runs and, on plug-in, opens
 * either the charging screen or the main screen, depending on stored settings. The receiver is
 * registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
 * service. The ShowChargingDialog flag, shared with ChargingActivity through PrefsHelper, stops a
 * second charging screen from opening while one is showing.
 */
package brimerix.smalltools.com.fastchargerapp;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class BatteryService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)){
                boolean showDialog = PrefsHelper.loadValue("ShowChargingDialog", false, context);
                int plugChargerChoice = PrefsHelper.loadValue("RadioPlugCharger", 1, context);
                boolean showMain = PrefsHelper.loadValue("ShowMain",false,context);


                    if (!showDialog) {

                        // Choice 1 opens the charging screen. The flag is saved as true before
                        // launching, so a plug-in broadcast that arrives before the activity
                        // resumes finds it set and skips the launch.
                        if (plugChargerChoice == 1 && !showMain) {
                            PrefsHelper.saveValue("ShowChargingDialog", true, context);
                            final Intent chargingIntent = new Intent(context, ChargingActivity.class);
                            // The new-task flag is needed because the start comes from a service,
                            // not an activity.
                            chargingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(chargingIntent);
                        }

                        // Choice 2 goes straight to the main screen with the AutoOptimaze extra;
                        // any other stored choice launches nothing.
                        if (plugChargerChoice == 2 && !showMain) {
                            final Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mainIntent.putExtra("AutoOptimaze", true);
                            startActivity(mainIntent);
                        }

                    }

            }else if(intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
                // The AutoExit setting is read but does not trigger any action here
                boolean autoExit = PrefsHelper.loadValue("AutoExit", true);
                if (autoExit) {

                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system will not recreate this service after killing it unless it is started again.
        return START_NOT_STICKY;
    }
}
