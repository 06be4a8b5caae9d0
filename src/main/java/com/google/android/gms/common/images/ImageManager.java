/*
 * Declares a final class holding only fields: a static Object and a static HashSet shared by all
 * instances, plus per-instance Android Context, Handler, ExecutorService and three maps.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ImageManager
{
    static final Object a = new Object();
    /**
     * The set is raw and untyped, so any element type can be stored without compile-time checks.
     */
    static HashSet b = new HashSet();
    Context c;
    Handler d;
    ExecutorService e;
    b f;
    com.google.android.gms.internal.e g;
    Map h;
    Map i;
    Map j;
}
