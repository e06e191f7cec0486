/*
 * Builds a two-page ViewPager and a custom tab strip over the same two entries, and keeps them in
 * step in both directions. The tab listener maps a tab back to a page with indexOf on tabItems, so
 * tabItems and fragments must stay in the same order. RegistFragment calls showLoginPage to come
 * back to page 0 after a registration.
 */
package com.valvovo.pros.actvity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.core.tabitem.TabItem;
import app.huobi.list.FragmentTabAdapter;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.main.BaseActitity;
import com.valvovo.pros.actvity.view.TabLayout;
import com.valvovo.pros.fragment.LoginFragment;
import com.valvovo.pros.fragment.RegistFragment;

import java.util.ArrayList;

/**
 * Login screen: page 0 is LoginFragment, page 1 is RegistFragment. Tapping a tab turns the page,
 * turning the page marks the tab.
 */
public class LoginAcitity extends BaseActitity {

    public TextView loginClose;
    public TabLayout loginTab;
    public ViewPager loginPager;
    /**
     * List index equals page index: 0 is login, 1 is registration.
     */
    public ArrayList<TabItem> tabItems = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginClose = findViewById(R.id.login_close);
        loginTab = findViewById(R.id.login_tab);
        loginPager = findViewById(R.id.login_pager);

        loginClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fragments.add(new LoginFragment());
        fragments.add(new RegistFragment());
        String[] titles = {getString(R.string.page_login), getString(R.string.page_regist)};
        loginPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles));

        tabItems.add(new TabItem(R.drawable.page_tab_icon, R.string.page_login));
        tabItems.add(new TabItem(R.drawable.page_tab_icon, R.string.page_regist));
        loginTab.setTabs(tabItems, new TabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelected(TabItem tab) {
                // indexOf compares with equals, which TabItem does not override, so the tab passed
                // back must be one of these same objects.
                loginPager.setCurrentItem(tabItems.indexOf(tab));
            }
        });
        loginPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loginTab.setCurrentTab(position);
            }
        });
        // The pager starts on page 0 without firing onPageSelected, so the first tab is marked by
        // hand.
        loginTab.setCurrentTab(0);
    }

    /**
     * Called by RegistFragment after a registration.
     */
    public void showLoginPage() {
        // Changing the page marks the tab through the page listener. The explicit call also covers
        // the case where page 0 is already showing and no page change fires.
        loginPager.setCurrentItem(0);
        loginTab.setCurrentTab(0);
    }
}
