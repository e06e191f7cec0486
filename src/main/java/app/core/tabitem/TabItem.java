package app.core.tabitem;

/**
 * One bottom tab: icon and title resource ids.
 */
public class TabItem {
    public int iconRes;
    public int titleRes;

    public TabItem(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
