/*
 * Sets up process-wide state once per app process. A static initializer registers default header
 * and footer factories with SmartRefreshLayout, so a refresh layout that sets no header or footer
 * of its own gets these styled ones. onCreate then stores the application context and this
 * instance in static fields, loads saved user info into the UserInfo singleton, creates
 * directories, installs the crash handler, pins the font scale and starts the X5 web environment
 * through QbSdk. getContext and getInstance return null until onCreate has stored them.
 */
package com.melritix.wsupercar;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.github.jdsjlzx.progressindicator.indicators.BallSpinFadeLoaderIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.melritix.wsupercar.bean.UserInfo;
import com.melritix.wsupercar.utils.Utils;

public class MyApplication extends Application {
    /**
     * Holds the application context rather than an Activity, so keeping it in a static field does
     * not keep any screen alive.
     */
    private static Context mContext;
    public int garageTabIndex;//进车库的标识
    public static int screenWidth = -1;
    public static int screenHeight = -1;
    private static MyApplication myApplication;

    static {
        // 设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Called once for each layout that needs a header, so the height is set on that
                // layout every time a header is built. The header hides its timestamp line, and
                // its arrow and spinner are both size 30.
                layout.setHeaderHeight(70);
                //指定为经典Header，默认是 贝塞尔雷达Header
                ClassicsHeader header = new ClassicsHeader(context);
                header.setEnableLastTime(false);
                header.setArrowResource(R.mipmap.icon_refresh_arrow);
                header.setDrawableArrowSize(30);
                header.setProgressDrawable(new BallSpinFadeLoaderIndicator());
                header.setDrawableProgressSize(30);
                header.setTextSizeTitle(15);
                return header;
            }
        });
        //设置全局的Footer构造器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setFooterHeight(70);
                // The footer reuses the header's spinner type, spinner size and title size, and
                // takes its grey accent and white background from color resources.
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setProgressDrawable(new BallSpinFadeLoaderIndicator());
                footer.setDrawableProgressSize(30);
                footer.setTextSizeTitle(15);
                footer.setAccentColorId(R.color.text_color_999999);
                footer.setPrimaryColorId(R.color.white);
                return footer;
            }
        });
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so getContext and getInstance already work inside the calls below.
        mContext = getApplicationContext();
        myApplication = this;
        UserInfo.readUserInfo(this, UserInfo.getInstance());
        Utils.createDir(getApplicationContext());
        CrashHandler.getInstance().init(getApplicationContext());
        //禁止app字体大小跟随系统字体大小调节
        Resources res = getResources();
        // setToDefaults gives fontScale 1, and applying that to the app's Resources makes text
        // sizes ignore the user's system font setting.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());

        // The callback only logs whether the X5 core loaded. Initialization itself is started by
        // initX5Environment after this, and its result arrives later through this callback.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            //x5内核初始化完成回调接口，此接口回调并表示已经加载起来了x5，有可能特殊情况下x5内核加载失败，切换到系统内核。
            public void onViewInitFinished(boolean arg0) {
                Log.d("app123123", " onViewInitFinished is " + arg0);
            }

            //x5内核下载预加载完成回调
            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口 x5内核预加载
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public static Context getContext() {
        return mContext;
    }

    public static MyApplication getInstance() {
        return myApplication;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
