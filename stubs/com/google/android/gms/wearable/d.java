// Stand-in for the Wearable API's DataListener (obfuscated name `d`).
package com.google.android.gms.wearable;

public interface d {
    void a(f dataEvents);
}
