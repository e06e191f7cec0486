/*
 * Shows a full-screen popup with camera, album, cancel and close choices, dimming the activity
 * while it is open. The camera choice creates a target file, saves its path in preferences and
 * starts the system capture intent with request code 1004. The album choice opens
 * ImageSelectorLauncher with request code 1005 and remainSize. The activity then receives results
 * under those two codes.
 */
package app.picture.select;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import app.common.AppHelper;
import app.common.CameraFileFactory;
import app.common.PrefsUtil;
import app.common.selector.image.ImageSelectorLauncher;

import com.valvovo.pros.R;
import com.valvovo.pros.utils.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;

/**
 * Popup弹窗
 */
public class PhotoSelectPopupImpl implements PhotoSelectPopup {
    @Override
    public void show(final Activity activity, final int remainSize, final ArrayList<Image> images) {
        View popupView = View.inflate(activity, R.layout.change_picture_layout, null);
        Button cameraButton = popupView.findViewById(R.id.duihuan_select_zhifubao_Btn);
        Button albumButton = popupView.findViewById(R.id.fabu_popuwindow_2_Lin);
        Button cancelButton = popupView.findViewById(R.id.fabu_popuwindow_quxiao_Lin);
        Button videoButton = popupView.findViewById(R.id.fabu_popuwindow_video);
        LinearLayout videoLayout = popupView.findViewById(R.id.fabu_popuwindow_video_Lin);
        // The video row is shown only when remainSize is 9 or more.
        if (remainSize < 9) {
            videoLayout.setVisibility(View.GONE);
        }
        LinearLayout closeLayout = popupView.findViewById(R.id.fabu_popuwindow_close_Lin);
        // Focusable with outside touch enabled, so back press or a tap outside can close it; the
        // dismiss listener below restores full opacity in either case.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        AppHelper.setWindowAlpha(activity, 0.5f);
        popupWindow.setAnimationStyle(R.style.pop_animation);
        // Anchored to the view with id dtfb_tingrl, so the activity's layout must contain that
        // view.
        popupWindow.showAtLocation((View) activity.findViewById(R.id.dtfb_tingrl), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppHelper.setWindowAlpha(activity, 1f);
            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check stops a second tap from starting the action again once the
                // popup has closed.
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    AppHelper.setWindowAlpha(activity, 1f);
                    CameraFileFactory factory = new CameraFileFactory();
                    File file = factory.createImageFile(activity);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(activity, "com.valvovo.pros.fileprovider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    // Saved because the capture intent writes the photo to EXTRA_OUTPUT and does
                    // not reliably return its location, so the result handler can read it back
                    // from the picture key.
                    PrefsUtil.setString(activity,"picture",file.getAbsolutePath());
                    Intent cameraIntent = new Intent();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    activity.startActivityForResult(cameraIntent, 1004);
                }
            }
        });
        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    AppHelper.setWindowAlpha(activity, 1f);
                    // 打开相册
                    ImageSelectorLauncher.openSelector(activity, 1005, false, remainSize);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    AppHelper.setWindowAlpha(activity, 1f);
                }
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    AppHelper.setWindowAlpha(activity, 1f);
                }
            }
        });
    }

}
