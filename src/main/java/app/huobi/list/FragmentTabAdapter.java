package app.huobi.list;

import a.o.b.f_2;
import a.o.b.i;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建 FragmentAdapter
 */

public class FragmentTabAdapter extends i {


    public String[] titles;
    public List<Fragment> fragments = null;

    public FragmentTabAdapter(f_2 fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public FragmentTabAdapter(f_2 fm, List<Fragment> list, String[] titles) {
        super(fm);
        this.fragments = list;
        this.titles = titles;
    }

    @Override
    public int a() {
        return fragments.size();//fragments是Fragment的列表
    }

    /**
     * 获取要显示的fragment
     */
    @Override
    public Fragment c(int position) {
        if (position < fragments.size()) {
            return fragments.get(position);
        } else {
            return fragments.get(0);
        }
    }

    @Override
    public CharSequence a(int position) {

        if (titles != null && titles.length > 0) {
            return titles[position];
        }
        return null;
    }
}
