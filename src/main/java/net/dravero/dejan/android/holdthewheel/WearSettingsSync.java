/*
 * Detects the first run of each installed version and, on that run, copies settings from Wearable
 * data items into the default shared preferences. isInitialRun compares the version code saved
 * under "initial_run" with the package's version code and stores the latter in lastRunVersion.
 * syncFromWear then saves that value, so it depends on the isInitialRun call at its start. The
 * copy uses blockingConnect and await, so syncFromWear must run off the main thread, as
 * InitialRunLoader does.
 */
package net.dravero.dejan.android.holdthewheel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import net.dravero.dejan.android.holdthewheel.services.StartListenerService;

public final class WearSettingsSync {
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private final String initialRunKey = "initial_run";
    /**
     * Set only by isInitialRun; holds the package version code to record once the sync ends.
     */
    int lastRunVersion;

    public WearSettingsSync(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void syncFromWear() {
        // Outside an initial run, nothing is read or written.
        if (isInitialRun()) {
            // JELLY_BEAN_MR1 is API 17, so the Wearable read happens only on API 18 and newer;
            // older devices just record the version below.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                com.google.android.gms.common.api.GoogleApiClient apiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(context)
                        .addApi(com.google.android.gms.wearable.Wearable.API)
                        .build();
                if (apiClient.blockingConnect().isSuccess()) {
                    editor = prefs.edit();
                    // Data items are addressed with this device's own node id as the URI host, so
                    // only items stored under that node are read.
                    com.google.android.gms.wearable.NodeApi.GetLocalNodeResult localNode = com.google.android.gms.wearable.Wearable.NodeApi.getLocalNode(apiClient).await();
                    if (localNode.getStatus().isSuccess()) {
                        String wearNodeId = localNode.getNode().getId();
                        Uri uri;
                        com.google.android.gms.wearable.DataMapItem dataMapItem;

                        // Each of the five keys is copied only when the preference is absent, so a
                        // value already set on this device wins. For a found item, its boolean
                        // under "value" is stored, or false if the map lacks it. A failed read or
                        // a missing item leaves the key absent, and readers fall back to their own
                        // defaults.
                        if (!prefs.contains("phoneCallsActiveState")) {
                            uri = Uri.parse("wear://" + wearNodeId + "/phoneCallsActiveState");
                            com.google.android.gms.wearable.DataApi.DataItemResult result = com.google.android.gms.wearable.Wearable.DataApi.getDataItem(apiClient, uri).await();
                            if (result.getStatus().isSuccess()) {
                                if (result.getDataItem() != null) {
                                    dataMapItem = com.google.android.gms.wearable.DataMapItem.fromDataItem(result.getDataItem());
                                    boolean phoneCallsActiveState = dataMapItem.getDataMap().getBoolean("value", false);
                                    editor.putBoolean("phoneCallsActiveState", phoneCallsActiveState);
                                    editor.commit();
                                }
                            }
                        }

                        if (!prefs.contains("smssActiveState")) {
                            uri = Uri.parse("wear://" + wearNodeId + "/smssActiveState");
                            com.google.android.gms.wearable.DataApi.DataItemResult result = com.google.android.gms.wearable.Wearable.DataApi.getDataItem(apiClient, uri).await();
                            if (result.getStatus().isSuccess()) {
                                if (result.getDataItem() != null) {
                                    dataMapItem = com.google.android.gms.wearable.DataMapItem.fromDataItem(result.getDataItem());
                                    boolean smssActiveState = dataMapItem.getDataMap().getBoolean("value", false);
                                    editor.putBoolean("smssActiveState", smssActiveState);
                                    editor.commit();
                                }
                            }
                        }

                        if (!prefs.contains("activity_detection")) {
                            uri = Uri.parse("wear://" + wearNodeId + "/activity_detection");
                            com.google.android.gms.wearable.DataApi.DataItemResult result = com.google.android.gms.wearable.Wearable.DataApi.getDataItem(apiClient, uri).await();
                            if (result.getStatus().isSuccess()) {
                                if (result.getDataItem() != null) {
                                    dataMapItem = com.google.android.gms.wearable.DataMapItem.fromDataItem(result.getDataItem());
                                    boolean activity_detection = dataMapItem.getDataMap().getBoolean("value", false);
                                    editor.putBoolean("activity_detection", activity_detection);
                                    editor.commit();
                                }
                            }
                        }


                        if (!prefs.contains("settingsAskWearable")) {
                            uri = Uri.parse("wear://" + wearNodeId + "/settingsAskWearable");
                            com.google.android.gms.wearable.DataApi.DataItemResult result = com.google.android.gms.wearable.Wearable.DataApi.getDataItem(apiClient, uri).await();
                            if (result.getStatus().isSuccess()) {
                                if (result.getDataItem() != null) {
                                    dataMapItem = com.google.android.gms.wearable.DataMapItem.fromDataItem(result.getDataItem());
                                    boolean settingsAskWearable = dataMapItem.getDataMap().getBoolean("value", false);
                                    editor.putBoolean("settingsAskWearable", settingsAskWearable);
                                    editor.commit();
                                }
                            }
                        }

                        if (!prefs.contains("silent")) {
                            uri = Uri.parse("wear://" + wearNodeId + "/silent");
                            com.google.android.gms.wearable.DataApi.DataItemResult result = com.google.android.gms.wearable.Wearable.DataApi.getDataItem(apiClient, uri).await();
                            if (result.getStatus().isSuccess()) {
                                if (result.getDataItem() != null) {
                                    dataMapItem = com.google.android.gms.wearable.DataMapItem.fromDataItem(result.getDataItem());
                                    boolean silent = dataMapItem.getDataMap().getBoolean("value", false);
                                    editor.putBoolean("silent", silent);
                                    editor.commit();
                                }
                            }
                        }

                        // Start the service if the disclaimer has been agreed by the user
                        if (prefs.getBoolean("disclaimer_read", false)) {
                            // This is reached only when the client connected and the local node
                            // was found, so an API 17 device or a failed connection never starts
                            // the service here.
                            context.startService(new Intent(context, StartListenerService.class));
                        }
                    }
                    apiClient.disconnect();
                }
            }

            // The version is recorded even when the connection or node lookup failed or the API is
            // too old, so the copy is not retried until the version code rises. Example: a stored
            // 0 and an installed 12 make this run initial; after 12 is saved, the next check
            // returns false until an update to 13.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(initialRunKey, lastRunVersion);
            editor.commit();
        }
    }

    /**
     * Reports true when the stored run version is below the installed version code. If the package
     * lookup fails, the result stays true and lastRunVersion keeps its previous value.
     */
    public final boolean isInitialRun() {
        boolean isInitialRun = true;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            lastRunVersion = pInfo.versionCode;
            // 0 when nothing is stored yet, so any positive version code counts as a first run.
            int installedVersion = prefs.getInt(initialRunKey, 0);

            isInitialRun = installedVersion < lastRunVersion;

        } catch (PackageManager.NameNotFoundException  e) {
        }


        return isInitialRun;
    }
}
