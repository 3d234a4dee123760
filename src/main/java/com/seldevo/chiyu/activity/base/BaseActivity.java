/*
 * Fixes the setup order of every screen: onCreate calls the subclass hooks setContentView,
 * initView and initData in that sequence, and hides the action bar in between when a subclass
 * disables it. Each activity stays registered with the default EventBus for its whole life and
 * receives response events on the main thread. It forwards them to the empty onRequestSuccess,
 * onRequestFailure and onRequestCompleted hooks that subclasses override. It also offers small
 * helpers for Intent extras, starting activities, toasts, the soft keyboard and sending POST
 * requests.
 */
package com.seldevo.chiyu.activity.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseComplete;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;
import com.seldevo.chiyu.http.request.HttpRequest;

import de.greenrobot.event.EventBus;

/**
 * 所有界面的基类: 布局、视图、数据的初始化顺序, 标题栏, 跳转, 提示和网络请求
 */
public abstract class BaseActivity extends AppCompatActivity {
    private boolean swipeBackEnable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so that findViewById in initView can find the views.
        setContentView();
        if (!isEnableToolBar() && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Registering before initView and initData means a request sent from those hooks already
        // has a subscriber for its response events.
        EventBus.getDefault().register(this);
        initView();
        initData();
        // This only shows a toast; the screen still loads normally without a network.
        if (isEnableNetworkErrorPage() && !isNetworkConnected()) {
            showShortToast("网络不可用，请检查网络设置");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means a destroyed screen gets no more response
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected abstract void setContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected boolean isEnableToolBar() {
        return true;
    }

    public boolean isEnableNetworkErrorPage() {
        return true;
    }

    /**
     * 是否允许滑动返回
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    private boolean isNetworkConnected() {
        // No active network gives null, which counts as not connected.
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void setTitleText(int resId) {
        setTitle(resId);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public String getResourceString(int resId) {
        return getResources().getString(resId);
    }

    public Drawable getResourceDrawable(int resId) {
        return ContextCompat.getDrawable(this, resId);
    }

    public View inflate(int layoutResId, ViewGroup root, boolean attachToRoot) {
        return getLayoutInflater().inflate(layoutResId, root, attachToRoot);
    }

    /**
     * 启动本界面的 Intent 所带的参数
     */
    public String getString(String key, String defaultValue) {
        Bundle extras = getIntent().getExtras();
        // Without any extras the default is returned, instead of reading from a null Bundle.
        return extras == null ? defaultValue : extras.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        Bundle extras = getIntent().getExtras();
        return extras == null ? defaultValue : extras.getInt(key, defaultValue);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(newIntent(cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(newIntent(cls, bundle), requestCode);
    }

    /**
     * A null bundle simply adds no extras.
     */
    private Intent newIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void hideSoftInputFromWindow(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void postEventBus(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * The action must already carry its parameters, which subclasses set on action.parameter just
     * before this call.
     */
    public void sendPostRequest(RequestAction action) {
        HttpRequest.post(action);
    }

    /**
     * EventBus delivers events to methods with this name on the main thread. Every registered
     * activity receives each response, so subclasses switch on the request action and ignore the
     * rest.
     */
    public void onEventMainThread(ResponseSuccess success) {
        onRequestSuccess(success);
    }

    public void onEventMainThread(ResponseFailure failure) {
        onRequestFailure(failure);
    }

    public void onEventMainThread(ResponseComplete complete) {
        onRequestCompleted(complete);
    }

    public void onRequestSuccess(ResponseSuccess success) {
    }

    public void onRequestFailure(ResponseFailure failure) {
    }

    public void onRequestCompleted(ResponseComplete complete) {
    }

    /**
     * 防止连续点击: 一秒内只响应一次
     */
    public abstract class NoDoubleClickListener implements View.OnClickListener {
        /**
         * Starting at -1000 lets the first click pass, since uptime is never negative. Clicks at
         * 5000 and 5600 ms run once, and a click at 6000 ms runs again.
         */
        private long lastClickTime = -1000;

        @Override
        public void onClick(View v) {
            long now = SystemClock.uptimeMillis();
            if (now - lastClickTime >= 1000) {
                lastClickTime = now;
                onNoDoubleClick(v);
            }
        }

        protected abstract void onNoDoubleClick(View v);
    }
}
