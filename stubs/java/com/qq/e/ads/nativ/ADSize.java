// Stand-in for the GDT ads SDK (com.qq.e.union:union), which the registry does not serve: no ad is ever loaded or shown.
package com.qq.e.ads.nativ;

/** Size asked for a native ad, in dp or FULL_WIDTH / AUTO_HEIGHT. */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
