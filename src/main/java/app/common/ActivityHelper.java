package app.common;

import android.app.Activity;
import android.view.WindowManager;

public class ActivityHelper {
    /**
     * Resizes the window for the soft keyboard, so the focused field stays above it.
     */
    public static void init(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
