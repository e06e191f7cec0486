/*
 * A horizontal bar of equal-width TabView children built from a list of TabItems. Each child
 * carries its TabItem as a tag, so a click reports that item to the listener. The index-based
 * methods check range against tabCount, and selection keeps the single selected child in
 * selectedTab.
 */
package com.valvovo.pros.actvity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.core.tabitem.TabItem;

import java.util.ArrayList;

/*******************************************************************************
 * <p>
 * 功能： TABLAYOUT<br>
 * <p>
 */
public class TabLayout extends LinearLayout implements View.OnClickListener {
    public interface OnTabSelectListener {
        public void onTabSelected(TabItem tab);
    }

    public View selectedTab;

    public int tabCount;
    public ArrayList<TabItem> tabs;
    public OnTabSelectListener listener;

    public TabLayout(Context context) {
        super(context);
        initOrientation();
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOrientation();
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initOrientation();
    }

    private void initOrientation() {
        setOrientation(HORIZONTAL);
    }

    public void setTabs(ArrayList<TabItem> tabs, OnTabSelectListener tabSelectListener) {
        this.tabs = tabs;
        this.listener = tabSelectListener;
        // Width 0 with weight 1 splits the width equally: three tabs each get a third.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;

        // Empty or null input throws, but tabs and listener have already been assigned by then.
        if (tabs == null || tabs.size() <= 0) {
            throw new IllegalArgumentException("tabs can not be empty");
        }

        tabCount = tabs.size();
        for (int i = 0; i < tabs.size(); i++) {
            TabView tabView = new TabView(getContext());
            // onClick reads this tag back to learn which TabItem was tapped.
            tabView.setTag(tabs.get(i));
            tabView.bindTab(tabs.get(i));
            tabView.setOnClickListener(this);

            addView(tabView, params);
        }
    }

    @Override
    public void onClick(View v) {
        listener.onTabSelected((TabItem) v.getTag());
    }

    public void setTabBadge(int index, int count) {
        // Out-of-range indices are ignored rather than throwing.
        if (index >= tabCount || index < 0) {
            return;
        }

        TabView tabView = (TabView) getChildAt(index);
        tabView.setBadge(count);
    }

    public void setCurrentTab(int index) {
        if (index >= tabCount || index < 0) {
            return;
        }

        View tab = getChildAt(index);
        // Selecting the current tab again does nothing. Otherwise the new tab is marked selected
        // before the old one is cleared.
        if (selectedTab == tab) {
            return;
        }

        tab.setSelected(true);
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
        selectedTab = tab;
    }
}
