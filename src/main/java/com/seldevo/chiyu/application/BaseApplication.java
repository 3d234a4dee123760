/*
 * Sets up app-wide state at process start: the server root, the LitePal database, the last saved
 * user as the current login, and the image loader with shared cached display options.
 */
package com.seldevo.chiyu.application;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.seldevo.chiyu.R;
import com.seldevo.chiyu.bean.user.bean.vo.UserInfoVo;
import com.seldevo.chiyu.http.request.HttpRequest;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

public class BaseApplication extends Application {
    /**
     * 当前登录的用户, 未登录时为 null
     */
    public static UserInfoVo user;
    /**
     * 图片显示参数
     */
    public static DisplayImageOptions options;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here so that HttpRequest.resolve rewrites request URLs to this root.
        HttpRequest.rootUrl = getString(R.string.server_root_url);
        LitePal.initialize(this);
        // findLast returns the most recently saved row, or null when there is none, which leaves
        // the app logged out.
        user = DataSupport.findLast(UserInfoVo.class);
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(options).build());
    }
}
