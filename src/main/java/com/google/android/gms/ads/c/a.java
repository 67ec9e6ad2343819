/*
 * Holds a fixed set of private int and String values, among them a background color and a query
 * string, and hands each out through its own public final getter; the class has no setters or
 * constructor.
 */
package com.google.android.gms.ads.c;

import com.google.android.gms.internal.B;

public final class a {
    static {
        String value = B.dX;
    }

    /**
     * No field is assigned anywhere in this class, so each getter returns its field exactly as it
     * stands.
     */
    private int eA;
    private String eB;
    private int eC;
    private String eD;
    private int eE;
    private int eF;
    private String query;
    private int et;
    private int backgroundColor;
    private int ev;
    private int ew;
    private int ex;
    private int ey;
    private int ez;

    /**
     * Each getter below returns one field directly, with no copying or computation.
     */
    public final int bV() {
        return et;
    }

    public final int bW() {
        return ev;
    }

    public final int bX() {
        return ew;
    }

    public final int bY() {
        return ex;
    }

    public final int bZ() {
        return ey;
    }

    public final int ca() {
        return ez;
    }

    public final int cb() {
        return eA;
    }

    public final String cc() {
        return eB;
    }

    public final int cd() {
        return eC;
    }

    public final String ce() {
        return eD;
    }

    public final int cf() {
        return eE;
    }

    public final int cg() {
        return eF;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final String getQuery() {
        return query;
    }
}
