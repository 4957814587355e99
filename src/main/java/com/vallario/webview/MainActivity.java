/*
 * Hosts a zoomable WebView that opens a page bundled in the app's assets and shows a banner ad and
 * an interstitial ad alongside it. onCreate wires everything in order: the web view and its first
 * page, the interstitial with its reload-on-close listener, a page-finished hook that counts
 * loads, and finally the banner request. The interstitial object is shared state:
 * requestNewInterstitial refills it, and both onCreate and the page hook show it only when the ad
 * library reports it loaded. The back key walks the web view's history before closing the
 * activity.
 */
package com.vallario.webview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    /**
     * One interstitial is reused for the activity's whole life; each time it is closed, the
     * listener loads a fresh ad into this same object so it can be shown again.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Counts finished page loads since onCreate, starting at zero; only its parity is read, and
     * nothing resets it.
     */
    private int counter_ads = 0;
    private WebView web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        web_view = findViewById(R.id.webView);
        // Pinch zoom needs both settings: support for zoom lets the view honor zoom requests, and
        // the built-in controls supply the gestures.
        web_view.getSettings().setBuiltInZoomControls(true);
        web_view.getSettings().setSupportZoom(true);
        web_view.loadUrl("file:///android_asset/index.html");
        // A transparent background lets the activity background show behind pages that set no
        // background of their own.
        web_view.setBackgroundColor(Color.TRANSPARENT);
        // The ad unit id comes from a string resource, so it can be changed without editing code.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ads_interstitial));

        // Reloading on close is what keeps an ad ready for the next show; a shown interstitial is
        // used up and would not report loaded again without a new request.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();

        // loadAd completes asynchronously, so this check only sees an ad that is already loaded at
        // this moment; when none is, nothing is shown here and later shows come from the
        // page-finished hook.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }


        // Setting any WebViewClient also keeps link navigation inside this WebView instead of
        // handing URLs to another app.
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                // Example: the first finished page, the asset page, makes the counter 1 and shows
                // nothing; the next makes it 2 and may show the ad, so the 2nd, 4th, 6th loads are
                // the candidates.
                counter_ads = counter_ads + 1;

                // Show the interstitial on every second finished page load
                if (mInterstitialAd.isLoaded() && counter_ads % 2 == 0) {
                    mInterstitialAd.show();
                }
            }
        });

        // The banner declared in the layout gets its own request, built with the same keyword
        // hints as the interstitial's.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword("guide Pes 2016")
                .addKeyword("free guide Pes 2016")
                .addKeyword("cheats Pes 2016")
                .addKeyword("guide for Pes 2016")
                .addKeyword("tip Pes 2016")
                .addKeyword("tricks Pes 2016")
                .addKeyword("secrets Pes 2016")
                .addKeyword("Strategy For Pes 2016")
                .addKeyword("Strategy Pes 2016")
                .addKeyword("tips & tricks Pes 2016")
                .addKeyword("Pes 2016")
                .addKeyword("guide Pes 2017")
                .addKeyword("free guide Pes 2017")
                .addKeyword("cheats Pes 2017")
                .addKeyword("guide for Pes 2017")
                .addKeyword("tip Pes 2017")
                .addKeyword("tricks Pes 2017")
                .addKeyword("secrets Pes 2017")
                .addKeyword("Strategy For Pes 2017")
                .addKeyword("Strategy Pes 2017")
                .addKeyword("tips & tricks Pes 2017")
                .addKeyword("Pes 2017")
                .addKeyword("guide Dream League Soccer")
                .addKeyword("free guide Dream League Soccer")
                .addKeyword("cheats Dream League Soccer")
                .addKeyword("guide for Dream League Soccer")
                .addKeyword("tip Dream League Soccer")
                .addKeyword("tricks Dream League Soccer")
                .addKeyword("secrets Dream League Soccer")
                .addKeyword("Strategy For Dream League Soccer")
                .addKeyword("Strategy Dream League Soccer")
                .addKeyword("tips & tricks Dream League Soccer")
                .addKeyword("Dream League Soccer")
                .addKeyword("guide FIFA 16")
                .addKeyword("free guide FIFA 16")
                .addKeyword("cheats FIFA 16")
                .addKeyword("guide for FIFA 16")
                .addKeyword("tip FIFA 16")
                .addKeyword("tricks FIFA 16")
                .addKeyword("secrets FIFA 16")
                .addKeyword("Strategy For FIFA 16")
                .addKeyword("Strategy FIFA 16")
                .addKeyword("tips & tricks FIFA 16")
                .addKeyword("FIFA 16")
                .addKeyword("guide Score! Hero")
                .addKeyword("free guide Score! Hero")
                .addKeyword("cheats Score! Hero")
                .addKeyword("guide for Score! Hero")
                .addKeyword("tip Score! Hero")
                .addKeyword("tricks Score! Hero")
                .addKeyword("secrets Score! Hero")
                .addKeyword("Strategy For Score! Hero")
                .addKeyword("Strategy Score! Hero")
                .addKeyword("tips & tricks Score! Hero")
                .addKeyword("Score! Hero")
                .build();
        mAdView.loadAd(adRequest);
    }

    private void requestNewInterstitial() {
        // A new request is built on every call; its keyword list matches the banner's, so changing
        // targeting means editing both builders.
        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword("guide Pes 2016")
                .addKeyword("free guide Pes 2016")
                .addKeyword("cheats Pes 2016")
                .addKeyword("guide for Pes 2016")
                .addKeyword("tip Pes 2016")
                .addKeyword("tricks Pes 2016")
                .addKeyword("secrets Pes 2016")
                .addKeyword("Strategy For Pes 2016")
                .addKeyword("Strategy Pes 2016")
                .addKeyword("tips & tricks Pes 2016")
                .addKeyword("Pes 2016")
                .addKeyword("guide Pes 2017")
                .addKeyword("free guide Pes 2017")
                .addKeyword("cheats Pes 2017")
                .addKeyword("guide for Pes 2017")
                .addKeyword("tip Pes 2017")
                .addKeyword("tricks Pes 2017")
                .addKeyword("secrets Pes 2017")
                .addKeyword("Strategy For Pes 2017")
                .addKeyword("Strategy Pes 2017")
                .addKeyword("tips & tricks Pes 2017")
                .addKeyword("Pes 2017")
                .addKeyword("guide Dream League Soccer")
                .addKeyword("free guide Dream League Soccer")
                .addKeyword("cheats Dream League Soccer")
                .addKeyword("guide for Dream League Soccer")
                .addKeyword("tip Dream League Soccer")
                .addKeyword("tricks Dream League Soccer")
                .addKeyword("secrets Dream League Soccer")
                .addKeyword("Strategy For Dream League Soccer")
                .addKeyword("Strategy Dream League Soccer")
                .addKeyword("tips & tricks Dream League Soccer")
                .addKeyword("Dream League Soccer")
                .addKeyword("guide FIFA 16")
                .addKeyword("free guide FIFA 16")
                .addKeyword("cheats FIFA 16")
                .addKeyword("guide for FIFA 16")
                .addKeyword("tip FIFA 16")
                .addKeyword("tricks FIFA 16")
                .addKeyword("secrets FIFA 16")
                .addKeyword("Strategy For FIFA 16")
                .addKeyword("Strategy FIFA 16")
                .addKeyword("tips & tricks FIFA 16")
                .addKeyword("FIFA 16")
                .addKeyword("guide Score! Hero")
                .addKeyword("free guide Score! Hero")
                .addKeyword("cheats Score! Hero")
                .addKeyword("guide for Score! Hero")
                .addKeyword("tip Score! Hero")
                .addKeyword("tricks Score! Hero")
                .addKeyword("secrets Score! Hero")
                .addKeyword("Strategy For Score! Hero")
                .addKeyword("Strategy Score! Hero")
                .addKeyword("tips & tricks Score! Hero")
                .addKeyword("Score! Hero")
                .build();

        // Loading is asynchronous; isLoaded() turns true only once the ad arrives, which is what
        // every show check depends on.
        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action is handled here, so the matching key-up falls through to the
        // superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back steps through the web view's history first, and only when there is no
                    // earlier page does it finish the activity.
                    if (web_view.canGoBack()) {
                        web_view.goBack();
                    } else {
                        finish();
                    }
                    // Returning true consumes the back press so the default handling does not also
                    // close the activity.
                    return true;
            }

        }
        // All keys other than back, and any action other than down, get the default behavior.
        return super.onKeyDown(keyCode, event);
    }
}
