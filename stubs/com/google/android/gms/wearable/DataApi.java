// Stand-in for the Wearable API's DataApi: items put under a path, and the listeners that hear of
// their changes.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Collections;

public final class DataApi {
    /** The item under the Uri's path, or a result without one. */
    public final PendingResult<DataItemResult> getDataItem(GoogleApiClient client, Uri uri) {
        Wearable.State state = Wearable.of(client.context);
        synchronized (state) {
            // Only the Uri's path is read and its host node is ignored, so a Uri naming any node
            // finds the one shared item, unlike Play services.
            return new PendingResult<>(new DataItemResult(state.items.get(uri.getPath())));
        }
    }

    /** Stores the item; a change reaches every data listener and running listener service. */
    public final PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        Wearable.State state = Wearable.of(client.context);
        DataItem item = new DataItem(request.path, request.map);
        item.uri = Uri.parse("wear://" + Wearable.LOCAL_NODE + request.path);
        DataItem previous;
        synchronized (state) {
            previous = state.items.put(request.path, item);
        }
        // The status is always SUCCESS, even with no connected client.
        if (previous == null || !previous.map.values.equals(item.map.values)) {
            final DataEventBuffer events = new DataEventBuffer(Collections.singletonList(new DataEvent(item)));
            for (DataListener listener : state.listeners) {
                Wearable.post(() -> listener.onDataChanged(events));
            }
            for (WearableListenerService service : state.services) {
                Wearable.post(() -> service.onDataChanged(events));
            }
        }
        return new PendingResult<>(new DataItemResult(item));
    }

    public final PendingResult<Status> addListener(GoogleApiClient client, DataListener listener) {
        Wearable.of(client.context).listeners.add(listener);
        return new PendingResult<>(Status.SUCCESS);
    }

    public final PendingResult<Status> removeListener(GoogleApiClient client, DataListener listener) {
        Wearable.of(client.context).listeners.remove(listener);
        return new PendingResult<>(Status.SUCCESS);
    }

    public interface DataListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    public static final class DataItemResult implements com.google.android.gms.common.api.Result {
        private final DataItem item;

        DataItemResult(DataItem item) {
            this.item = item;
        }

        @Override
        public final Status getStatus() {
            return Status.SUCCESS;
        }

        /** The item, or null when there is none under the path. */
        public final DataItem getDataItem() {
            return item;
        }
    }
}
