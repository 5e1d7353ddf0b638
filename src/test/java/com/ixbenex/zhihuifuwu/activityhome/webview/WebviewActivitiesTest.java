/*
 * Checks that the three web-page screens load the URL passed in their intent extra, and that the
 * back key closes a page that has no history. open builds a screen through Robolectric with the
 * URL and a title extra. It then finds the platform WebView under the x5_webview view and asserts
 * that the shadow's last loaded URL matches before it returns the activity to the test.
 */
package com.ixbenex.zhihuifuwu.activityhome.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class WebviewActivitiesTest extends ServerTest {

    /**
     * Searches depth-first and returns the first WebView it meets, which is the view itself when
     * it is one. It returns null when no WebView lies anywhere under the view.
     */
    private static WebView systemWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Activity open(Class<? extends Activity> screen, String extra, String url) {
        // Every screen gets the same title extra, but only the apply screen's title is checked.
        Intent intent = new Intent().putExtra(extra, url).putExtra("apply_webview_title", "协议");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        WebView webView = systemWebView(activity.findViewById(R.id.x5_webview));
        assertEquals(url, Shadows.shadowOf(webView).getLastLoadedUrl());
        return activity;
    }

    @Test
    public void eachPageLoadsTheUrlOfItsExtra() {
        String page = server.baseUrl() + "code/ZS0001";
        open(BannerWebviewActivity.class, "my_banner_webview_f", page);
        open(NewsWebviewActivity.class, "my_news_webview_f", page);
        // Of the three screens, only the apply screen has its title view asserted to show the
        // title extra.
        Activity apply = open(ApplyWebviewActivity.class, "apply_webview_url", page);
        assertEquals("协议", ((TextView) apply.findViewById(R.id.tv_base_title)).getText().toString());
    }

    @Test
    public void backWithoutHistoryClosesThePage() {
        Activity activity = open(BannerWebviewActivity.class, "my_banner_webview_f", server.baseUrl() + "code/ZS0001");
        // A down event and an up event are both sent, as a key press delivers them. The page has
        // just loaded and has no back history, so the activity must finish.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
