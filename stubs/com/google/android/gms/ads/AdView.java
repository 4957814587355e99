package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the Google Mobile Ads SDK's banner: a placeholder made from the request. */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(0xFF1565C0);
        setTextColor(0xFFFFFFFF);
        // Instant text; SDK loads asynchronously.
        setText("Ad: " + request.keywords.get(0));
    }
}
