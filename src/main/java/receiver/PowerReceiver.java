/*
 * Passes power events on to BatteryService: each broadcast starts the service with the current
 * battery extras attached, taken either from the intent itself or from the sticky battery
 * broadcast.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brinenex.phonebooster.zenrorel.services.BatteryService;

/**
 * Passes the battery state of each power or battery broadcast on to BatteryService, which
 * rebuilds its notification from it.
 */
public class PowerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky battery broadcast that comes with registering holds the state the service
        // already shows; passing it on would register, and receive it, again.
        if (isInitialStickyBroadcast()) {
            return;
        }
        // Power broadcasts carry no battery extras; the latest battery broadcast has them.
        Intent battery = Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()) ? intent
                : context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        Intent service = new Intent(context, BatteryService.class);
        // Without extras the service still starts, just with no battery state attached.
        if (battery != null) {
            service.putExtras(battery);
        }
        context.startService(service);
    }
}
