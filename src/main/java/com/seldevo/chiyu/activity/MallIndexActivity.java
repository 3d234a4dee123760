/*
 * Hosts the main four-page pager, holding home, category, cart and user center, under a bottom tab
 * bar built by a custom tab provider. Each tab gets an icon and a label chosen by its position.
 * The cart tab exposes its badge TextView through a static field so ShowShoppingNumberUtil can
 * show the item count, and onDestroy clears that field. Back must be pressed twice within two
 * seconds to close the screen, and swipe-back, the toolbar and the network-error page are all
 * turned off.
 */
package com.seldevo.chiyu.activity;

import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseViewPagerActivity;
import com.seldevo.chiyu.fragment.MallIndexFragment;
import com.seldevo.chiyu.fragment.ProductClassifyFragment;
import com.seldevo.chiyu.fragment.ShoppingCartFragmentTest;
import com.seldevo.chiyu.fragment.UserCenterFragment;
import com.seldevo.chiyu.utils.ShowShoppingNumberUtil;
import com.seldevo.chiyu.utils.ViewPagerUtils.FrgamentPager.FragmentPagerItem;
import com.seldevo.chiyu.view.TintableImageView;
import com.seldevo.chiyu.view.smarttablayout.SmartTabLayout;

/**
 * 功能: 首页界面
 */

public class MallIndexActivity extends BaseViewPagerActivity implements View.OnClickListener {
    /**
     * Static so code outside this activity can reach the cart badge. It is set when tab 2 is
     * created and is null before that and after onDestroy, so readers must allow for null.
     */
    public static TextView tv_order_shopping_card;
    /**
     * These labels serve as pager titles and as tab text. The order of the pagers.add calls must
     * match the positions 0 to 3 in createTabView.
     */
    private String index = "首页";
    private String classify = "分类";
    private String card = "购物车";
    private String user = "我的";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mall_index);
    }

    @Override
    protected void initView() {
        // Runs first because viewPager, pagers and pagerItemAdapter are used just below.
        super.initView();
        byAppType();
        // With four pages, a limit of 4 keeps every fragment alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(4);
        pagers.add(FragmentPagerItem.of(index, MallIndexFragment.class));
        pagers.add(FragmentPagerItem.of(classify, ProductClassifyFragment.class));
        pagers.add(FragmentPagerItem.of(card, ShoppingCartFragmentTest.class));
        pagers.add(FragmentPagerItem.of(user, UserCenterFragment.class));
        // Notified once, after all four items are added, so the tab layout builds tabs for the
        // full list.
        pagerItemAdapter.notifyDataSetChanged();
        // 禁止滑动返回
        setSwipeBackEnable(false);
    }

    private void byAppType() {
    }

    public void setCurrentPage(int current) {
        viewPager.setCurrentItem(current);
    }

    @Override
    public boolean isEnableNetworkErrorPage() {
        return false;
    }

    @Override
    protected boolean isEnableToolBar() {
        return false;
    }

    @Override
    protected SmartTabLayout.TabProvider getCustomTabView() {
        return new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = inflate(R.layout.layout_index_bottom_tab, container, false);

                TintableImageView tiv_index_bottom_tab = (TintableImageView) view.findViewById(R.id.tiv_index_bottom_tab);
                TextView tv_index_bottom_tab = (TextView) view.findViewById(R.id.tv_index_bottom_tab);

                switch (position) {
                    case 0:
                        tiv_index_bottom_tab.setImageDrawable(getResourceDrawable(R.drawable.selector_icon_home));
                        tv_index_bottom_tab.setText(index);
                        break;
                    case 1:
                        tiv_index_bottom_tab.setImageDrawable(getResourceDrawable(R.drawable.selector_icon_notepad));
                        tv_index_bottom_tab.setText(classify);
                        break;
                    case 2:
                        tiv_index_bottom_tab.setImageDrawable(getResourceDrawable(R.drawable.selector_icon_cart));
                        tv_index_bottom_tab.setText(card);
                        // 小圆点
                        tv_order_shopping_card = (TextView) view.findViewById(R.id.tv_order_sopping_card);
                        // Gives the badge view the id 2.
                        tv_order_shopping_card.setId(2);
                        // 购物车数量
                        ShowShoppingNumberUtil.showNumber();
                        break;
                    case 3:
                        tiv_index_bottom_tab.setImageDrawable(getResourceDrawable(R.drawable.selector_icon_profile));
                        tv_index_bottom_tab.setText(user);
                        break;
                }
                return view;
            }
        };
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tv_order_shopping_card = null;
    }

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    long exitTime = 0;

    /**
     * 双击退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 is
            // 1500 ms later, not over 2000, so the screen finishes; a press at 12500 would instead
            // show the toast again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showShortToast("再按一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is consumed here in both branches, so super.onKeyDown never sees it.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
