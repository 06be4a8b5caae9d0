// Stand-in for the Wearable API's WearableListenerService: while created it hears every data
// change and every message sent to the paired watch.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class WearableListenerService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        Wearable.of(getApplicationContext()).services.add(this);
    }

    @Override
    public void onDestroy() {
        Wearable.of(getApplicationContext()).services.remove(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDataChanged(DataEventBuffer dataEvents) {
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
