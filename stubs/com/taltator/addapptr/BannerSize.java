// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr;

public enum BannerSize {
    Banner320x50(320, 50),
    Banner320x53(320, 53),
    Banner320x75(320, 75),
    Banner320x100(320, 100),
    Banner320x150(320, 150),
    Banner320x160(320, 160),
    Banner320x480(320, 480),
    Banner300x250(300, 250),
    Banner468x60(468, 60),
    Banner768x90(768, 90),
    MultipleSizes(0, 0);

    private final int width;
    private final int height;

    BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
