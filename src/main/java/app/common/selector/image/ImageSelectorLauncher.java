package app.common.selector.image;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens ImageSelectorActivity; the picked paths come back in onActivityResult(requestCode,
 * RESULT_OK, data) as the String ArrayList extra "select_result".
 */
public class ImageSelectorLauncher {

    public static void openSelector(Activity activity, int requestCode, boolean isSingle, int maxCount) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, isSingle);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
