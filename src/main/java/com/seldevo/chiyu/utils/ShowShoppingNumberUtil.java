/*
 * Shows the shared cart count on the cart badge of the home screen and hides the badge when the
 * count is zero or less.
 */
package com.seldevo.chiyu.utils;

import android.view.View;

import com.seldevo.chiyu.activity.MallIndexActivity;

/**
 * 首页购物车标签上的数量
 */
public class ShowShoppingNumberUtil {
    /**
     * 购物车中商品的数量
     */
    public static int shoppingNumber;

    public static void showNumber() {
        // Does nothing while the home screen has not set its badge view.
        if (MallIndexActivity.tv_order_shopping_card == null) {
            return;
        }
        MallIndexActivity.tv_order_shopping_card.setText(String.valueOf(shoppingNumber));
        MallIndexActivity.tv_order_shopping_card.setVisibility(shoppingNumber > 0 ? View.VISIBLE : View.GONE);
    }
}
