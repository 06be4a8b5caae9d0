// Stand-in for a Play services type that ImageManager names; empty.
package com.google.android.gms.common.images;

final class b {
}
