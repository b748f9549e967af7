// Plain stand-in for Google Mobile Ads' NativeExpressAdView (an ad service, not rebuilt): an empty
// view that holds the ad's place in the layout and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
