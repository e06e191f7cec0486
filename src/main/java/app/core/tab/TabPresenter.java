/*
 * Keeps one fragment per tab in fragments. Each is created the first time its tab is selected, and
 * after a recreation the survivors are found again by the tag "tab" + index. selectTab builds a
 * single transaction that adds or shows the chosen fragment and hides every other known one. It
 * then marks the tab views through the host.
 */
package app.core.tab;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvovo.pros.R;
import com.valvovo.pros.fragment.HomeFragment;
import com.valvovo.pros.fragment.StarFragment;
import com.valvovo.pros.fragment.WoDeFragment;

/**
 * Shows one fragment per tab in R.id.main_context_Lin: 0 home, 1 calendar, 2 mine. Each fragment
 * is added once and then only shown or hidden; the chosen tab's icon and label are selected.
 */
public class TabPresenter {
    public static final int TAB_COUNT = 3;

    public TabHost host;
    public Fragment[] fragments = new Fragment[TAB_COUNT];

    public TabPresenter(TabHost host) {
        this.host = host;
    }

    public void selectTab(int i) {
        FragmentManager manager = host.getTabFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int j = 0; j < TAB_COUNT; j++) {
            // Only empty slots are looked up, so fragments already held are never replaced.
            if (fragments[j] == null) {
                // after a recreation the manager still holds the fragments added before
                fragments[j] = manager.findFragmentByTag(tag(j));
            }
        }
        if (fragments[i] == null) {
            fragments[i] = createFragment(i);
            // Added with its tag, so the lookup above can find it after a recreation.
            transaction.add(R.id.main_context_Lin, fragments[i], tag(i));
        } else {
            transaction.show(fragments[i]);
        }
        // Hiding instead of removing keeps each fragment's views and state. For example, choosing
        // 2 while 0 is shown hides fragment 0 and adds fragment 2.
        for (int j = 0; j < TAB_COUNT; j++) {
            if (j != i && fragments[j] != null) {
                transaction.hide(fragments[j]);
            }
        }
        // Allowing state loss lets a selection run after onSaveInstanceState without throwing,
        // though that change may be lost on restore.
        transaction.commitAllowingStateLoss();
        markTab(i);
    }

    private void markTab(int i) {
        ImageView[] icons = host.getTabIcons();
        TextView[] texts = host.getTabTexts();
        for (int j = 0; j < TAB_COUNT; j++) {
            // Arrays shorter than TAB_COUNT and null entries are skipped. setSelected is what lets
            // selector drawables and colors show the chosen tab.
            if (icons != null && j < icons.length && icons[j] != null) {
                icons[j].setSelected(j == i);
            }
            if (texts != null && j < texts.length && texts[j] != null) {
                texts[j].setSelected(j == i);
            }
        }
    }

    private static String tag(int i) {
        return "tab" + i;
    }

    private static Fragment createFragment(int i) {
        switch (i) {
            case 1:
                return new StarFragment();
            case 2:
                return new WoDeFragment();
            // Any index other than 1 and 2 gets HomeFragment.
            default:
                return new HomeFragment();
        }
    }
}
