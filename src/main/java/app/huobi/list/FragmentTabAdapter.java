/*
 * Supplies a list of fragments, and optionally their tab titles, to a ViewPager through
 * FragmentPagerAdapter. The page count is the list size, and titles are looked up by the same
 * position.
 */
package app.huobi.list;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建 FragmentAdapter
 */

public class FragmentTabAdapter extends FragmentPagerAdapter {


    public String[] titles;
    public List<Fragment> fragments = null;

    /**
     * This form leaves titles null, so getPageTitle returns null for every page.
     */
    public FragmentTabAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Titles are read by position, so a non-empty array needs an entry for every fragment or
     * getPageTitle throws.
     */
    public FragmentTabAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        this.fragments = list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();//fragments是Fragment的列表
    }

    /**
     * 获取要显示的fragment
     */
    @Override
    public Fragment getItem(int position) {
        // A position past the end falls back to the first fragment; an empty list still throws
        // here.
        if (position < fragments.size()) {
            return fragments.get(position);
        } else {
            return fragments.get(0);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (titles != null && titles.length > 0) {
            return titles[position];
        }
        return null;
    }
}
