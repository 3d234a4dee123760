/*
 * Swaps whatever fragment a container of the activity shows for the given one, through the support
 * fragment manager.
 */
package com.seldevo.chiyu.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class FragmentUtils {
    /**
     * 用 fragment 替换容器 containerId 中的内容
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        // commit() schedules the transaction, so the new fragment is not yet attached when this
        // method returns.
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}
