// Stand-in for the support library's LocalBroadcastManager receiver record (obfuscated name `n`).
package android.support.v4.a;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class n {
    public final IntentFilter a;
    public final BroadcastReceiver b;

    n(IntentFilter filter, BroadcastReceiver receiver) {
        a = filter;
        b = receiver;
    }
}
