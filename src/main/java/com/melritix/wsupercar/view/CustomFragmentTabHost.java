/*
 * Keeps the main screen's tab fragments in one container and switches between them with fragment
 * transactions. setup must run before addTab, because it stores the FragmentManager, context and
 * container id that addTab and switchTab use. Each TabInfo holds its Fragment once created or
 * restored by tag; a switch hides every other fragment and caps it at STARTED, then adds or shows
 * the chosen one, lets it reach RESUMED and records it as currentTab.
 */
package com.melritix.wsupercar.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页的Fragment选项卡容器。切换选项卡时只隐藏和显示Fragment，不重新创建，
 * 所以每个页面切回来时保留原来的状态；隐藏的页面停在 onPause，切回来时再走 onResume
 * （"我的"和"会员"在 onResume 里刷新数据）。选项卡按钮由 MainTabBar 显示。
 */
public class CustomFragmentTabHost extends FrameLayout {

    /**
     * Tabs in the order added; setCurrentTabByTag searches in this order, so with duplicate tags
     * only the first can be reached.
     */
    private final List<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private TabInfo currentTab;

    public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * containerId 是放Fragment的容器；布局里没有这个id时在本控件里加一个铺满的容器
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        // A container already in the layout is used as is; otherwise one is made here so the add
        // in switchTab has a target.
        if (findViewById(containerId) == null) {
            FrameLayout container = new FrameLayout(context);
            container.setId(containerId);
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public TabSpec newTabSpec(String tag) {
        return new TabSpec(tag);
    }

    /**
     * 第一个加入的选项卡成为当前页。Activity重建后FragmentManager里已有同tag的Fragment时直接复用。
     */
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        TabInfo info = new TabInfo(tabSpec.tag, clss, args);
        // After the activity is recreated the FragmentManager has restored the fragment under its
        // tag, so it is reused instead of adding a second copy.
        info.fragment = fragmentManager.findFragmentByTag(tabSpec.tag);
        tabs.add(info);
        if (currentTab == null) {
            switchTab(info);
        } else if (info.fragment != null && !info.fragment.isHidden()) {
            fragmentManager.beginTransaction().hide(info.fragment)
                    .setMaxLifecycle(info.fragment, Lifecycle.State.STARTED).commit();
        }
    }

    /**
     * 切到tag对应的选项卡；已是当前页或tag不存在时不做任何事
     */
    public void setCurrentTabByTag(String tag) {
        for (TabInfo info : tabs) {
            if (info.tag.equals(tag)) {
                if (info != currentTab) {
                    switchTab(info);
                }
                return;
            }
        }
    }

    private void switchTab(TabInfo newTab) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (TabInfo info : tabs) {
            if (info != newTab && info.fragment != null) {
                ft.hide(info.fragment).setMaxLifecycle(info.fragment, Lifecycle.State.STARTED);
            }
        }
        if (newTab.fragment == null) {
            // Built through the FragmentFactory from the class name, with the arguments attached
            // before the add.
            newTab.fragment = fragmentManager.getFragmentFactory()
                    .instantiate(context.getClassLoader(), newTab.clss.getName());
            newTab.fragment.setArguments(newTab.args);
            // This tag is what findFragmentByTag looks up in addTab after recreation.
            ft.add(containerId, newTab.fragment, newTab.tag);
        } else {
            ft.show(newTab.fragment);
        }
        ft.setMaxLifecycle(newTab.fragment, Lifecycle.State.RESUMED);
        // commit runs later on the main thread, so the fragment is not yet attached when this
        // returns, though currentTab is already updated.
        ft.commit();
        currentTab = newTab;
    }

    /**
     * 选项卡描述：tag 用来切换页面
     */
    public static class TabSpec {
        private final String tag;

        TabSpec(String tag) {
            this.tag = tag;
        }

        /**
         * 选项卡的文字由 MainTabBar 显示，这里不再显示
         */
        public TabSpec setIndicator(CharSequence label) {
            // The label is ignored; returning this keeps builder-style calls working.
            return this;
        }
    }

    private static class TabInfo {
        private final String tag;
        private final Class<?> clss;
        private final Bundle args;
        private Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }
}
