// Stand-in for Google Play services' ConnectionResult.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int API_UNAVAILABLE = 16;

    /** The result code: 0 success, 16 API unavailable. */
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final boolean isSuccess() {
        return errorCode == SUCCESS;
    }
}
