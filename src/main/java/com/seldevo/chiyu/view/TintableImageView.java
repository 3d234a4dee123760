/*
 * Image view used for tab icons. It adds nothing to AppCompatImageView beyond the constructor that
 * XML inflation uses.
 */
package com.seldevo.chiyu.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 标签图标, 随选中状态变化的图片
 */
public class TintableImageView extends AppCompatImageView {

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
