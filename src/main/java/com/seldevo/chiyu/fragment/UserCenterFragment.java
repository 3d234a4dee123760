/*
 * Shows the "me" page. When BaseApplication.user is set, it shows the user name passed through
 * HidePhoneUtil and the menu; otherwise it shows "未登录" and a login button. The fragment listens on
 * EventBus from onCreate to onDestroy and redraws when a UserInfoVo is posted and its view exists.
 * Every tap opens a screen: a menu id opens the screen at the same index in MENU_SCREENS, and any
 * other view opens the login screen.
 */
package com.seldevo.chiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.InsertAccountActivity;
import com.seldevo.chiyu.activity.InvoiceWebviewActivity;
import com.seldevo.chiyu.activity.QualificationListActivity;
import com.seldevo.chiyu.activity.SettingPayPasswordActivity;
import com.seldevo.chiyu.activity.ShoppingCartActivity;
import com.seldevo.chiyu.activity.UserDeliveryAddressActivity;
import com.seldevo.chiyu.activity.UserIntegralActivity;
import com.seldevo.chiyu.activity.UserLoginActivity;
import com.seldevo.chiyu.activity.UserMessageListActivity;
import com.seldevo.chiyu.activity.UserModifyPwdActivity;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.bean.user.bean.vo.UserInfoVo;
import com.seldevo.chiyu.utils.HidePhoneUtil;

import de.greenrobot.event.EventBus;

/**
 * 我的: 未登录时去登录, 登录后进入用户的各个功能
 */
public class UserCenterFragment extends Fragment implements View.OnClickListener {
    /**
     * Must line up index by index with MENU_SCREENS; both hold nine entries.
     */
    private static final int[] MENU_IDS = {R.id.tv_user_center_integral, R.id.tv_user_center_message,
            R.id.tv_user_center_pay_pwd, R.id.tv_user_center_modify_pwd, R.id.tv_user_center_account,
            R.id.tv_user_center_invoice, R.id.tv_user_center_billing, R.id.tv_user_center_cart,
            R.id.tv_user_center_address};
    private static final Class<?>[] MENU_SCREENS = {UserIntegralActivity.class, UserMessageListActivity.class,
            SettingPayPasswordActivity.class, UserModifyPwdActivity.class, InsertAccountActivity.class,
            QualificationListActivity.class, InvoiceWebviewActivity.class, ShoppingCartActivity.class,
            UserDeliveryAddressActivity.class};
    private TextView tvUserName;
    private View btnLogin, llMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onCreateView, so a login post is still received while
        // the view is torn down; onEventMainThread then skips the redraw.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_center, container, false);
        tvUserName = (TextView) view.findViewById(R.id.tv_user_center_name);
        btnLogin = view.findViewById(R.id.btn_user_center_login);
        llMenu = view.findViewById(R.id.ll_user_center_menu);
        btnLogin.setOnClickListener(this);
        for (int id : MENU_IDS) {
            // Each of these ids must exist in fragment_user_center, or findViewById returns null
            // and this line throws.
            view.findViewById(id).setOnClickListener(this);
        }
        showUser();
        return view;
    }

    private void showUser() {
        // Reads the shared static user, so the page follows whatever BaseApplication currently
        // holds, not the posted event.
        boolean loggedIn = BaseApplication.user != null;
        tvUserName.setText(loggedIn ? HidePhoneUtil.hidePhoneUtil(BaseApplication.user.getUserName()) : "未登录");
        btnLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        llMenu.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }

    /**
     * 登录消息广播
     */
    public void onEventMainThread(UserInfoVo user) {
        // EventBus finds this method by its name and runs it on the main thread. The posted user
        // itself is ignored, and getView is null after onDestroyView, which is why the check is
        // needed.
        if (getView() != null) {
            showUser();
        }
    }

    @Override
    public void onClick(View v) {
        // Default for the login button and any view not listed in MENU_IDS.
        Class<?> screen = UserLoginActivity.class;
        for (int i = 0; i < MENU_IDS.length; i++) {
            if (v.getId() == MENU_IDS[i]) {
                screen = MENU_SCREENS[i];
            }
        }
        startActivity(new Intent(getActivity(), screen));
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // this destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
