package net.dravero.dejan.android.holdthewheel;

import android.net.Uri;

/**
 * Shows the "/silent" item on the toggle. As a result callback it takes the item
 * read; as a data listener it reads the item again when it changes.
 */
final class SilentDataListener implements com.google.android.gms.wearable.d,
        com.google.android.gms.common.api.r {
    final SilentActivity activity;

    SilentDataListener(SilentActivity silentActivity) {
        activity = silentActivity;
    }

    @Override
    public final void a(com.google.android.gms.common.api.q result) {
        com.google.android.gms.wearable.b buffer = (com.google.android.gms.wearable.b) result;
        if (buffer.a().b()) {
            // Detached so showing the stored value does not write it back.
            activity.toggleButton.setOnCheckedChangeListener(null);
            if (buffer.b() != null) {
                activity.toggleButton.setChecked(
                        com.google.android.gms.wearable.j.a(buffer.b()).a.b("value", true));
            } else {
                // No item yet: the phone's default.
                activity.toggleButton.setChecked(true);
            }
            activity.toggleButton.setOnCheckedChangeListener(activity.checkedChangeListener);
            activity.toggleButton.setEnabled(true);
        }
    }

    @Override
    public final void a(com.google.android.gms.wearable.f dataEventBuffer) {
        for (int i = 0; i < dataEventBuffer.b(); i++) {
            if (dataEventBuffer.a(i).b().b().getPath().equals("/silent")) {
                com.google.android.gms.wearable.u.a.a(activity.apiClient,
                        Uri.parse("wear://" + activity.nodeId + "/silent")).a(this);
            }
        }
    }
}
