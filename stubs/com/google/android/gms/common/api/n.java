// Stand-in for Google Play services' OnConnectionFailedListener (obfuscated name `n`).
package com.google.android.gms.common.api;

public interface n {
    void a(com.google.android.gms.common.a result);
}
