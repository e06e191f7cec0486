package app.core.popup;

import app.picture.select.PhotoPicker;

import com.valvovo.pros.utils.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * Opens the camera / album popup on the host's activity.
 */
public class PopupPresenter {
    public PopupHost host;
    public PhotoPicker picker;
    public ArrayList<Image> images = new ArrayList<>();

    public PopupPresenter(PopupHost host) {
        this.host = host;
        this.picker = new PhotoPicker(host);
    }

    /**
     * n is the number of pictures that may be picked.
     */
    public void show(int n) {
        picker.showPopup(n, images);
    }
}
