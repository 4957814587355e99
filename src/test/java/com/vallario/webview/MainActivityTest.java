/*
 * Robolectric tests for MainActivity, each run on a freshly created and resumed activity, covering
 * the start page and WebView settings, the keyword banner, how often the interstitial shows, and
 * back-key handling. Page loads are simulated by calling the activity's
 * WebViewClient.onPageFinished directly. The stub interstitial becomes ready only when the main
 * looper runs its posted task.
 */
package com.vallario.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String START = "file:///android_asset/index.html";

    private MainActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so by the time each test begins the WebView has
        // already been given its start URL and client.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.webView);
    }

    @Test
    public void launchOpensStartPage() throws Exception {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(START, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getBuiltInZoomControls());
        assertTrue(webView.getSettings().supportZoom());
        // Zero is a fully transparent colour, so the activity is expected to clear the WebView's
        // background.
        assertEquals(0x00000000, shadowOf(webView).getBackgroundColor());
        // open throws IOException if index.html is not packaged in assets, which fails the test;
        // the stream is closed at once because only its presence matters.
        activity.getAssets().open("index.html").close();
    }

    @Test
    public void bannerShowsKeywordRequest() {
        TextView banner = activity.findViewById(R.id.adView);
        assertEquals("Ad: guide Pes 2016", banner.getText().toString());
    }

    @Test
    public void interstitialShowsOnEverySecondFinishedPageWhenReady() {
        // Expected cadence: the second finished page shows the ready ad; after it is closed and a
        // replacement loads, the fourth finished page shows a new one.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        finishPage();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        finishPage();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        assertTrue(shadowOf(first).getMessage().toString()
                .startsWith(activity.getString(R.string.ads_interstitial)));

        first.dismiss();
        // Runs the stub's posted task, so that an ad requested when the first one closed counts as
        // loaded before the next two page finishes.
        shadowOf(Looper.getMainLooper()).idle();
        finishPage();
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
        finishPage();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(second != first && second.isShowing());

        // The shown ad is used up and, while it is open, no next one is requested.
        finishPage();
        finishPage();
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backKeyStepsBackThenFinishes() {
        shadowOf(webView).pushEntryToHistory(START);
        shadowOf(webView).pushEntryToHistory("file:///android_asset/more.html");
        // A back event with ACTION_UP and a non-back key must both be ignored, so goBack is
        // expected not to have been called yet.
        KeyEvent release = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, release);
        activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertEquals(0, shadowOf(webView).getGoBackInvocations());

        assertTrue(pressBack());
        assertEquals(START, webView.getUrl());
        assertFalse(activity.isFinishing());

        // History now sits at its first entry, so the second back press finishes the activity
        // instead of going back, and onKeyDown still reports the key as handled.
        assertTrue(pressBack());
        assertTrue(activity.isFinishing());
    }

    private boolean pressBack() {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private void finishPage() {
        // Calls the client the activity registered, as the WebView would when a load completes.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, START);
    }
}
