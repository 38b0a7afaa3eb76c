/*
 * A FrameLayout that stores the latest native ad given to it and adds no views of its own.
 */
package com.zennora.password.community.connect.wifi_ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holds the native ad that a screen places in its layout.
 */
public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;

    /**
     * This is the constructor layout inflation calls, so the view can be declared in XML.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
