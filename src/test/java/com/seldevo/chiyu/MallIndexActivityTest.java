/*
 * Robolectric tests of the home screen. The bottom strip must hold four labelled tabs with the
 * first selected, and the cart badge and action bar must be hidden. Switching pages must move the
 * selection. The first back press only shows a warning, and the second one closes the screen.
 */
package com.seldevo.chiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.chiyu.activity.MallIndexActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MallIndexActivityTest extends AppTestCase {

    @Test
    public void opensWithFourTabsAndSwitchesBetweenThem() {
        MallIndexActivity activity = open(MallIndexActivity.class, null);
        // The tab layout's first child is the strip, which holds one view per tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.smart_tab_layout)).getChildAt(0);
        assertEquals(4, strip.getChildCount());
        String[] labels = {"首页", "分类", "购物车", "我的"};
        for (int i = 0; i < 4; i++) {
            assertEquals(labels[i], ((TextView) strip.getChildAt(i).findViewById(R.id.tv_index_bottom_tab)).getText());
        }
        assertTrue(strip.getChildAt(0).isSelected());
        assertEquals(View.GONE, MallIndexActivity.tv_order_shopping_card.getVisibility());
        assertFalse(activity.getSupportActionBar().isShowing());

        activity.setCurrentPage(3);
        assertTrue(strip.getChildAt(3).isSelected());
        assertFalse(strip.getChildAt(0).isSelected());
    }

    @Test
    public void backTwiceClosesTheApp() {
        MallIndexActivity activity = open(MallIndexActivity.class, null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown is called directly, without going through key dispatch.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press comes right after the first, so it lands within whatever interval the
        // screen allows.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
