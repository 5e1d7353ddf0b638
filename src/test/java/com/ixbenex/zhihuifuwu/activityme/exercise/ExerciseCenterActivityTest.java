/*
 * Tests the activity centre and the JD page it leads to, as agent 13800000001. The first test
 * waits for the server answers to fill one activity row and two earning rows. It checks the text
 * of the first earning, then clicks the activity and checks the started page and its jdlx extra.
 * The second test opens that page directly with the extra and waits for the X5 web view to reach
 * the server's jdlx URL. It then fetches the same URL over HTTP to check the page body.
 */
package com.ixbenex.zhihuifuwu.activityme.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityme.exercise.jd.JdWhiteActivity;
import com.ixbenex.zhihuifuwu.x5webview.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ExerciseCenterActivityTest extends ServerTest {

    @Test
    public void listsTheActivitiesAndPastEarningsAndOpensAnActivitysPage() {
        loginAs("13800000001");
        ExerciseCenterActivity centre = Robolectric.buildActivity(ExerciseCenterActivity.class).setup().get();
        ListView exercises = centre.findViewById(R.id.exercise_listview);
        ListView history = centre.findViewById(R.id.history_listview);
        // Both lists fill asynchronously, so the test polls until both counts are reached.
        await(() -> exercises.getCount() == 1 && history.getCount() == 2);
        // An earning row is the activity name, two spaces, the signed amount, a newline and the
        // date.
        assertEquals("春季拓展赛  +300.00\n2024-04-30", history.getItemAtPosition(0));
        exercises.performItemClick(null, 0, 0);
        Intent page = shadowOf(centre).getNextStartedActivity();
        assertEquals(JdWhiteActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("jdlx", page.getStringExtra("exercise_center"));
    }

    @Test
    public void theJdPageLoadsTheUrlTheServerGivesForJdlx() throws Exception {
        loginAs("13800000001");
        JdWhiteActivity jd = Robolectric.buildActivity(JdWhiteActivity.class,
                new Intent().putExtra("exercise_center", "jdlx")).setup().get();
        X5WebView web = jd.findViewById(R.id.x5_webview);
        String url = server.baseUrl() + "huodong/jdlx";
        await(() -> url.equals(web.getUrl()));
        assertEquals("京东联享", ((TextView) jd.findViewById(R.id.tv_base_title)).getText().toString());
        // The page is read straight from the server, outside the web view, to check that its body
        // names the activity.
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html.contains("京东联享"));
    }
}
