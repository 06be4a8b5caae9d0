// Stand-in for Google Play services' ConnectionResult (obfuscated name `a`).
package com.google.android.gms.common;

public final class a {
    /** The result code: 0 success, 16 API unavailable. */
    public final int c;

    public a(int code) {
        c = code;
    }

    public final boolean b() {
        return c == 0;
    }
}
