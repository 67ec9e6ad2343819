/*
 * Stand-in for the Google ads library's class B, which is not rebuilt here. It holds only the
 * field that com.google.android.gms.ads.c.a reads, left unset.
 */
package com.google.android.gms.internal;

public final class B {
    public static String dX;
}
