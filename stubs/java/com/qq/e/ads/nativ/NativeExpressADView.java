// Stand-in for the GDT ads SDK (com.qq.e.union:union), which the registry does not serve: no ad is ever loaded or shown.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** The view of a loaded native ad. The stand-in loads none, so none is ever made by it. */
public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public boolean isValid() {
        return false;
    }

    public void render() {
    }

    public void destroy() {
        removeAllViews();
    }
}
