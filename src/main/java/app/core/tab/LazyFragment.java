package app.core.tab;

import androidx.fragment.app.Fragment;

/**
 * Base fragment whose loadData() runs once, the first time the fragment is really shown:
 * resumed, not hidden and visible to the user.
 */
public abstract class LazyFragment extends Fragment {
    public boolean dataLoaded;

    public abstract void loadData();

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadIfShown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadIfShown();
        }
    }

    private void loadIfShown() {
        if (!dataLoaded && isResumed() && !isHidden() && getUserVisibleHint()) {
            dataLoaded = true;
            loadData();
        }
    }
}
