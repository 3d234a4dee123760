/*
 * Builds a titled ViewPager page for SmartTabLayout's v4 adapter from a fragment class, not from a
 * fragment instance.
 */
package com.seldevo.chiyu.utils.ViewPagerUtils.FrgamentPager;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * ViewPager 的一页: 标题和片段类 (SmartTabLayout utils-v4 的 FragmentPagerItem)
 */
public class FragmentPagerItem extends com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem {

    protected FragmentPagerItem(CharSequence title, float width, String className, Bundle args) {
        super(title, width, className, args);
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz) {
        // Each page gets width factor 1 and an empty argument bundle, and only the class name is
        // kept.
        return new FragmentPagerItem(title, 1f, clazz.getName(), new Bundle());
    }
}
