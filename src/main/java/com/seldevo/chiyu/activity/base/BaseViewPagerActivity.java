/*
 * Base for tabbed screens. initView finds the pager and the tab bar, creates an empty page list
 * and binds it to an adapter. initData uses the views set in initView, so it needs initView to
 * have run first; it sets the subclass's tab view and links the tab bar to the pager.
 */
package com.seldevo.chiyu.activity.base;

import android.support.v4.view.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.seldevo.chiyu.R;
import com.seldevo.chiyu.view.smarttablayout.SmartTabLayout;

/**
 * 标签页界面的基类: 子类在 initView 中向 pagers 添加页面, initData 时标签栏和 ViewPager 关联
 * 布局中需有 view_pager 和 smart_tab_layout
 */
public abstract class BaseViewPagerActivity extends BaseActivity {
    protected ViewPager viewPager;
    protected SmartTabLayout smartTabLayout;
    protected FragmentPagerItems pagers;
    protected FragmentPagerItemAdapter pagerItemAdapter;

    @Override
    protected void initView() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        smartTabLayout = (SmartTabLayout) findViewById(R.id.smart_tab_layout);
        // Subclasses add their pages to this list in their own initView, after this one has
        // created it.
        pagers = new FragmentPagerItems(this);
        pagerItemAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagers);
        viewPager.setAdapter(pagerItemAdapter);
    }

    @Override
    protected void initData() {
        smartTabLayout.setCustomTabView(getCustomTabView());
        smartTabLayout.setViewPager(viewPager);
    }

    /**
     * Supplies the view used for each tab; it is called once, from initData.
     */
    protected abstract SmartTabLayout.TabProvider getCustomTabView();
}
