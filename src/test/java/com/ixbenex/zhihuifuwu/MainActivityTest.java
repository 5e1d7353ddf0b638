/*
 * Checks the main screen's bottom tab bar. A tab's fragment is added to the content container the
 * first time the tab is selected, and after that it is only hidden or shown. The selected tab's
 * label takes the highlight colour and the others take the plain one.
 */
package com.ixbenex.zhihuifuwu;

import static org.junit.Assert.assertEquals;
import static com.ixbenex.zhihuifuwu.Screens.click;
import static com.ixbenex.zhihuifuwu.Screens.openMain;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

public class MainActivityTest extends ServerTest {

    private static int color(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void eachTabsFragmentIsCreatedOnceThenShownOrHidden() {
        MainActivity main = openMain("13800000001");
        ViewGroup content = main.findViewById(R.id.id_content);
        // Right after start, only the home tab's fragment exists.
        assertEquals(1, content.getChildCount());
        int selected = main.getResources().getColor(R.color.common_APP_bottom);
        int other = main.getResources().getColor(R.color.login_other);
        assertEquals(selected, color(main, R.id.tv_main_home));

        click(main, R.id.ll_main_toutiao);
        assertEquals(2, content.getChildCount());
        assertEquals(View.GONE, content.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, content.getChildAt(1).getVisibility());
        assertEquals(other, color(main, R.id.tv_main_home));
        assertEquals(selected, color(main, R.id.tv_main_toutiao));

        click(main, R.id.ll_main_me);
        // Going back to home adds no fourth child: the three fragments stay in first-selected
        // order (home, toutiao, me) and only home is visible.
        click(main, R.id.ll_main_home);
        assertEquals(3, content.getChildCount());
        assertEquals(View.VISIBLE, content.getChildAt(0).getVisibility());
        assertEquals(View.GONE, content.getChildAt(1).getVisibility());
        assertEquals(View.GONE, content.getChildAt(2).getVisibility());
        assertEquals(selected, color(main, R.id.tv_main_home));
        assertEquals(other, color(main, R.id.tv_main_me));
    }
}
