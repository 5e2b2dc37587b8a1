/*
 * Holds four public edge values and a density, all mutable; the no-argument constructor zeroes
 * every edge and sets density to 2.
 */
package com.melnoto.sdk.config;

public final class Bounds {

    public int left;
    public int top;
    public int right;
    public int bottom;
    public int density;

    public Bounds() {
        this(0, 0, 0, 0, 2);
    }

    public Bounds(int left, int top, int right, int bottom, int density) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.density = density;
    }

}
