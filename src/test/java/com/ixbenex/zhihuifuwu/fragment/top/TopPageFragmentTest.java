/*
 * Checks that tapping the top tab in Main makes the X5 view load the server's "toutiao" page. The
 * test opens Main as agent 13800000001 and clicks the tab. It then finds the WebView inside the X5
 * view with webView and compares the URL last loaded into that WebView, read from its shadow, with
 * the server's base URL plus "toutiao".
 */
package com.ixbenex.zhihuifuwu.fragment.top;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.ixbenex.zhihuifuwu.Screens.click;
import static com.ixbenex.zhihuifuwu.Screens.openMain;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixbenex.zhihuifuwu.MainActivity;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;

import org.junit.Test;

public class TopPageFragmentTest extends ServerTest {

    /** The system WebView the X5 view falls back to under Robolectric. */
    private static WebView webView(View view) {
        // Depth-first search: the view itself if it is a WebView, else the first one found among
        // its children in child order; null for a plain view or a group holding none.
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theTabShowsItsPageInTheX5View() {
        MainActivity main = openMain("13800000001");
        click(main, R.id.ll_main_toutiao);
        WebView page = webView(main.findViewById(R.id.x5_webview));
        // The page loads asynchronously, so the test waits for any URL before comparing; without
        // the wait the assertion could read null.
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(server.baseUrl() + "toutiao", shadowOf(page).getLastLoadedUrl());
    }
}
