/*
 * Opens the photo-source popup through PhotoSelectPopupImpl. It asks the ActivityProvider for the
 * activity each time showPopup runs instead of storing one.
 */
package app.picture.select;

import com.valvovo.pros.utils.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * Wrapper of PhotoSelectPopup
 * showPopup: 打开弹窗
 */
public class PhotoPicker {
    public ActivityProvider activityProvider;
    public PhotoSelectPopup popup;

    public PhotoPicker(ActivityProvider provider) {
        this.activityProvider = provider;
        this.popup = new PhotoSelectPopupImpl();
    }

    public void showPopup(int remainSize, ArrayList<Image> images) {
        popup.show(activityProvider.getActivity(), remainSize, images);
    }
}
