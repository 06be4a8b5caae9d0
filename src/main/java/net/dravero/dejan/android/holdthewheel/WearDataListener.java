/*
 * Watches wearable data changes for the settings screen. For each changed item whose path is
 * /activity_detection, /settingsAskWearable or /silent, it runs a full sync. A buffer holding two
 * such events triggers two syncs, and the URI host is not checked.
 */
package net.dravero.dejan.android.holdthewheel;

final class WearDataListener implements com.google.android.gms.wearable.DataApi.DataListener{

    final SettingsActivity settingsActivity;

    WearDataListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onDataChanged(com.google.android.gms.wearable.DataEventBuffer dataEventBuffer) {
        for (int i = 0; i < dataEventBuffer.getCount(); i++) {
            if(dataEventBuffer.get(i).getDataItem().getUri().getPath().equals("/activity_detection") || dataEventBuffer.get(i).getDataItem().getUri().getPath().equals("/settingsAskWearable") || dataEventBuffer.get(i).getDataItem().getUri().getPath().equals("/silent")) {
                SettingsActivity.syncSettingsFromWear(settingsActivity);
            }
        }
    }
}
