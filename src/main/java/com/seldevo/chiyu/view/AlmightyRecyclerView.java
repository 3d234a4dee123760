/*
 * A RecyclerView with nested scrolling turned off, so it can sit inside a list item without taking
 * the scroll from the outer list.
 */
package com.seldevo.chiyu.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 可嵌套在列表项中的 RecyclerView
 */
public class AlmightyRecyclerView extends RecyclerView {

    public AlmightyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
