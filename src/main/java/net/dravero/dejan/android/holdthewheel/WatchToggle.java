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
    static void read(com.google.android.gms.common.api.k apiClient, String nodeId, String path,
                     com.google.android.gms.common.api.r callback) {
        com.google.android.gms.wearable.u.a.a(apiClient, Uri.parse("wear://" + nodeId + path))
                .a(callback);
    }

    // Reads the item again for every event that changed it
    static void readOnChange(com.google.android.gms.wearable.f dataEventBuffer,
                             com.google.android.gms.common.api.k apiClient, String nodeId,
                             String path, com.google.android.gms.common.api.r callback) {
        for (int i = 0; i < dataEventBuffer.b(); i++) {
            if (dataEventBuffer.a(i).b().b().getPath().equals(path)) {
                read(apiClient, nodeId, path, callback);
            }
        }
    }

    /**
     * Shows the item's "value", or true (the phone's default) when there is no item yet. The
     * listener is detached meanwhile, so showing the value does not write it back.
     */
    static void show(com.google.android.gms.common.api.q result, CompoundButton toggleButton,
                     CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        com.google.android.gms.wearable.b buffer = (com.google.android.gms.wearable.b) result;
        if (buffer.a().b()) {
            toggleButton.setOnCheckedChangeListener(null);
            toggleButton.setChecked(buffer.b() == null
                    || com.google.android.gms.wearable.j.a(buffer.b()).a.b("value", true));
            toggleButton.setOnCheckedChangeListener(checkedChangeListener);
            toggleButton.setEnabled(true);
        }
    }
}
