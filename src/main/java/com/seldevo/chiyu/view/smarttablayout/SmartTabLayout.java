/*
 * Thin subclasses of the SmartTabLayout library's tab strip and tab-view factory, so layouts and
 * code can refer to them in the app's own package.
 */
package com.seldevo.chiyu.view.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 底部标签栏 (SmartTabLayout 1.6.1)
 */
public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 创建每个标签的视图
     */
    public interface TabProvider extends com.ogaclejapan.smarttablayout.SmartTabLayout.TabProvider {
    }
}
