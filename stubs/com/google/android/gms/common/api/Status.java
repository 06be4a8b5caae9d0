// Stand-in for Google Play services' Status: the status of a result, itself a result.
package com.google.android.gms.common.api;

public final class Status implements Result {
    public static final Status SUCCESS = new Status(0);

    final int code;

    public Status(int code) {
        this.code = code;
    }

    /**
     * Only code 0 counts as success here, while Play services also treats negative codes as
     * success.
     */
    public final boolean isSuccess() {
        return code == 0;
    }

    @Override
    public final Status getStatus() {
        return this;
    }
}
