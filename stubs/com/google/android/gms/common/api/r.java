// Stand-in for Google Play services' ResultCallback (obfuscated name `r`).
package com.google.android.gms.common.api;

public interface r {
    void a(q result);
}
