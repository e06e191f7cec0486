package app.core.tab;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

/**
 * The screen that holds the tabs: the labels and icons (same index as the tab) and the
 * FragmentManager the tab fragments are shown with.
 */
public interface TabHost {
    TextView[] getTabTexts();

    ImageView[] getTabIcons();

    FragmentManager getTabFragmentManager();

    Activity getActivity();
}
