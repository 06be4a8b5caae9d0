// Stand-in for a Play services type that ImageManager names; empty.
package com.google.android.gms.internal;

public final class e {
}
