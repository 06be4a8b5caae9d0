/*
 * Static helpers for watch toggle screens. read fetches one data item of a node by URI and hands
 * the result to a callback. readOnChange repeats that read when a data event buffer holds a change
 * of the same path. show is the usual callback body, which puts the boolean on the toggle. A
 * screen thus calls read once, then calls readOnChange from its data listener, and both end in
 * show.
 */
package net.dravero.dejan.android.holdthewheel;

import android.net.Uri;
import android.widget.CompoundButton;

/**
 * What the watch's toggle screens share: reading a data item of the paired node, again on each
 * change of its path, and showing a boolean item on a toggle.
 */
final class WatchToggle {

    private WatchToggle() {
    }

    // The callback receives the item of path on the given node
    static void read(com.google.android.gms.common.api.GoogleApiClient apiClient, String nodeId, String path,
                     com.google.android.gms.common.api.ResultCallback callback) {
        com.google.android.gms.wearable.Wearable.DataApi.getDataItem(apiClient, Uri.parse("wear://" + nodeId + path))
                .setResultCallback(callback);
    }

    // Reads the item again for every event that changed it
    static void readOnChange(com.google.android.gms.wearable.DataEventBuffer dataEventBuffer,
                             com.google.android.gms.common.api.GoogleApiClient apiClient, String nodeId,
                             String path, com.google.android.gms.common.api.ResultCallback callback) {
        for (int i = 0; i < dataEventBuffer.getCount(); i++) {
            // Each matching event starts its own read, so two changes of one path in a buffer read
            // it twice; events for other paths are skipped.
            if (dataEventBuffer.get(i).getDataItem().getUri().getPath().equals(path)) {
                read(apiClient, nodeId, path, callback);
            }
        }
    }

    /**
     * Shows the item's "value", or true (the phone's default) when there is no item yet. The
     * listener is detached meanwhile, so showing the value does not write it back.
     */
    static void show(com.google.android.gms.common.api.Result result, CompoundButton toggleButton,
                     CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        // The cast holds for results of getDataItem, which is what read supplies; any other Result
        // type throws ClassCastException.
        com.google.android.gms.wearable.DataApi.DataItemResult itemResult = (com.google.android.gms.wearable.DataApi.DataItemResult) result;
        // On a failed read the toggle keeps its checked state and its enabled flag as they were,
        // so a toggle that starts disabled stays disabled.
        if (itemResult.getStatus().isSuccess()) {
            toggleButton.setOnCheckedChangeListener(null);
            toggleButton.setChecked(itemResult.getDataItem() == null
                    || com.google.android.gms.wearable.DataMapItem.fromDataItem(itemResult.getDataItem()).getDataMap().getBoolean("value", true));
            toggleButton.setOnCheckedChangeListener(checkedChangeListener);
            toggleButton.setEnabled(true);
        }
    }
}
