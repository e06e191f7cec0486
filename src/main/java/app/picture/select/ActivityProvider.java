/*
 * Supplies the Activity that PhotoPicker shows its popup over.
 */
package app.picture.select;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
}
