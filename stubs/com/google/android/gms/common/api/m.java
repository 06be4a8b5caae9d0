// Stand-in for Google Play services' ConnectionCallbacks (obfuscated name `m`).
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface m {
    void a(Bundle connectionHint);

    void a(int cause);
}
