/*
 * Bottom tab bar with five tabs inflated from a layout; one tab at a time is marked selected and
 * the host is told the tapped index. Only the two-argument constructor inflates the layout and
 * wires the click handlers, so the other constructors leave every tab field null. A tap selects
 * its tab and passes 0 to 4 to the listener, but only once a listener is set. The send methods can
 * also be called directly to move the highlight without notifying anyone.
 */
package com.melritix.wsupercar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melritix.wsupercar.R;

public class MainTabBar extends LinearLayout implements View.OnClickListener {

    /**
     * Four tabs are row containers and the garage tab is a single image; all five use this class
     * as their click handler.
     */
    private LinearLayout homeTab, hostingTab, memberTab, mineTab;
    private ImageView garageTab;
    private MainTabBarListener listener;

    /**
     * Callback for taps; positions run 0 home, 1 hosting, 2 garage, 3 member, 4 mine.
     */
    public interface MainTabBarListener {
        void backPosition(int position);
    }

    public MainTabBar(Context context) {
        super(context);
    }

    public MainTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this bar as root puts the layout's views inside it, where init then finds
        // them by id.
        LayoutInflater.from(context).inflate(R.layout.layout_main_tab, this);
        init();
    }

    public void setListener(MainTabBarListener listener) {
        this.listener = listener;
    }

    private void init() {
        homeTab = findViewById(R.id.linear_main_tab_home);
        hostingTab = findViewById(R.id.linear_main_tab_hosting);
        garageTab = findViewById(R.id.img_main_tab_garage);
        memberTab = findViewById(R.id.linear_main_tab_member);
        mineTab = findViewById(R.id.linear_main_tab_mine);
        homeTab.setOnClickListener(this);
        hostingTab.setOnClickListener(this);
        garageTab.setOnClickListener(this);
        memberTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        // Home starts selected, matching position 0.
        homeTab.setSelected(true);
    }

    /**
     * Each send method sets all five tabs, clearing four and selecting one, so exactly one tab is
     * selected afterwards whatever the earlier state.
     */
    public void sendHome(){
        hostingTab.setSelected(false);
        garageTab.setSelected(false);
        memberTab.setSelected(false);
        mineTab.setSelected(false);
        homeTab.setSelected(true);
    }
    public void sendHost(){
        homeTab.setSelected(false);
        garageTab.setSelected(false);
        memberTab.setSelected(false);
        mineTab.setSelected(false);
        hostingTab.setSelected(true);
    }
    public void sendGarage(){
        homeTab.setSelected(false);
        hostingTab.setSelected(false);
        memberTab.setSelected(false);
        mineTab.setSelected(false);
        garageTab.setSelected(true);
    }
    public void sendMember(){
        homeTab.setSelected(false);
        hostingTab.setSelected(false);
        garageTab.setSelected(false);
        mineTab.setSelected(false);
        memberTab.setSelected(true);
    }
    public void sendMine(){
        homeTab.setSelected(false);
        hostingTab.setSelected(false);
        garageTab.setSelected(false);
        memberTab.setSelected(false);
        mineTab.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Switching on R id fields needs them to be compile-time constants, as they are in an app
        // module.
        switch (v.getId()) {
            case R.id.linear_main_tab_home:
                // Without a listener the tap changes nothing, not even the highlight.
                if (listener != null) {
                    sendHome();
                    listener.backPosition(0);
                }
                break;
            case R.id.linear_main_tab_hosting:
                if (listener != null) {
                    sendHost();
                    listener.backPosition(1);
                }
                break;
            case R.id.img_main_tab_garage:
                if (listener != null) {
                    sendGarage();
                    listener.backPosition(2);
                }
                break;
            case R.id.linear_main_tab_member:
                if (listener != null) {
                    sendMember();
                    listener.backPosition(3);
                }
                break;
            case R.id.linear_main_tab_mine:
                if (listener != null) {
                    sendMine();
                    listener.backPosition(4);
                }
                break;
        }
    }
}
