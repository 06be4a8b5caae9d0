// Stand-in for Google Play services' Result (obfuscated name `q`).
package com.google.android.gms.common.api;

public interface q {
    Status a();
}
