/*
 * RecyclerView holder whose constructor calls initItemView once, so each subclass looks up its
 * child views at creation.
 */
package com.seldevo.chiyu.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项的 ViewHolder: 创建时查找自己的视图
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        initItemView(itemView);
    }

    public abstract void initItemView(View itemView);
}
