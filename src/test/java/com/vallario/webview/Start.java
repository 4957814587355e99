/*
 * Builds MainActivity through its full create-start-resume setup and writes the WebView's last
 * loaded URL and the banner text to standard output. It asserts nothing, so it passes whenever the
 * activity starts without throwing.
 */
package com.vallario.webview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric, its host here, and prints what the screen holds. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        TextView banner = activity.findViewById(R.id.adView);
        System.out.println("Page: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("Banner: " + banner.getText());
    }
}
