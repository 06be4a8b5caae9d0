// Stand-in for the Wearable API's WearableListenerService (obfuscated name `y`): while created it
// hears every data change and every message sent to the paired watch.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class y extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        u.of(getApplicationContext()).services.add(this);
    }

    @Override
    public void onDestroy() {
        u.of(getApplicationContext()).services.remove(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void a(f dataEvents) {
    }

    public void a(n messageEvent) {
    }
}
