/*
 * Contract for showing a photo-source chooser over an activity, given a remaining-size count and
 * an image list.
 */
package app.picture.select;

import android.app.Activity;

import com.valvovo.pros.utils.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * 声明一个PopupWindow接口の方法
 */
public interface PhotoSelectPopup {
    void show(Activity activity, int remainSize, final ArrayList<Image> images);
}
