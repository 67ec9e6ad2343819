/*
 * Holds int arrays of attribute resource ids for styled views: a one-element slider set, a text
 * set built from the platform textColor and text attributes, and a two-element frame set. The
 * static block builds further arrays only as locals.
 */
package com.solronia.styleable;

public final class Styleables
{
	static
	{
		// Attribute arrays that are built but not kept
		int[] threeAttrs = {2130771968, 2130771969, 2130771970};
		(new int[1])[0] = 2130772002;
		(new int[1])[0] = 2130772016;
		int[] pairAttrs = {2130772008, 2130772009};
		int[] quadAttrs = {2130772008, 2130772010, 2130772011, 2130772012};
		int[] fiveAttrs = {2130772003, 2130772004, 2130772005, 2130772006, 2130772007};
		int[] fourteenAttrs = {2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978,
				2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984};
		int[] otherPairAttrs = {2130772000, 2130772001};
		int[] otherQuadAttrs = {2130771985, 2130771986, 2130771987, 2130771988};
		int[] elevenAttrs = {2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996,
				2130771997, 2130771998, 2130771999};
	}

    /**
     * final fixes only the array reference, so any caller can still change these elements and
     * affect every other user.
     */
    public static final int[] sliderAttrs = new int[]{2130772013};
    /**
     * The order here sets the indices in a TypedArray obtained with this array: index 0 is
     * textColor and index 1 is text.
     */
    public static final int[] textAttrs = new int[]{android.R.attr.textColor, android.R.attr.text};
    /**
     * Two entries, so a TypedArray obtained with this array has indices 0 and 1 in this order.
     */
    public static final int[] frameAttrs = new int[]{2130772014, 2130772015};
}
