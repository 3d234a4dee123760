/*
 * Hosts the shopping cart with the base toolbar turned off. When the view is built, it places a
 * ShoppingCartFragmentTest in the rl_shopping_cart_parent container, and the activity loads no
 * data of its own.
 */
package com.seldevo.chiyu.activity;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseActivity;
import com.seldevo.chiyu.fragment.ShoppingCartFragmentTest;
import com.seldevo.chiyu.utils.FragmentUtils;

public class ShoppingCartActivity extends BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_shopping_cart);
    }

    @Override
    protected boolean isEnableToolBar() {
        return false;
    }

    @Override
    protected void initView() {
        FragmentUtils.replaceFragment(this, new ShoppingCartFragmentTest(), R.id.rl_shopping_cart_parent);
    }

    @Override
    protected void initData() {

    }
}
