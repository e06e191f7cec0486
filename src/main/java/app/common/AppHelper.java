/*
 * Static helpers that the screens call directly: a runtime-permission check, a logged-in test on
 * stored preferences, window and keyboard tweaks, pixel sizes, three dialogs, and an HTTP config
 * check. No method keeps state between calls. Each one works only on the Activity, Context or View
 * passed in. The dialog and network helpers return nothing; they answer later through the listener
 * interfaces handed to them.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;

import androidx.core.content.ContextCompat;

import app.core.ActionListener;
import app.core.OnConfirmListener;
import app.core.ValueListener;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Calendar;

import cz.msebera.android.httpclient.Header;

/**
 * Small helpers shared by the screens: permissions, window, keyboard, sizes, dialogs and the
 * config check.
 */
public class AppHelper {

    /**
     * Meant to be passed as a group to hasAllPermissions; besides the two storage permissions it
     * also holds CAMERA.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Stops at the first permission that is not granted. An empty array returns true, because the
     * loop never runs.
     */
    public static boolean hasAllPermissions(String[] permissions, Activity activity) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when a user is logged in (a phone is stored under "user_pone").
     */
    public static boolean hasUserPhone(Context context) {
        // Any non-empty stored value counts as logged in. A missing key reads back as the default
        // "", which gives false.
        return !"".equals(PrefsUtil.getString(context, "user_pone", ""));
    }

    /**
     * Lets the content reach under a transparent status bar.
     */
    public static void setStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
        // setStatusBarColor below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The two LAYOUT flags make content start at the top of the screen, behind the status bar,
        // so layouts have to leave room for it themselves.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void hideKeyboard(View view) {
        // A null view, such as when nothing has focus, is a no-op instead of a crash.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Raw pixel width of the current display, so the value changes when the screen rotates.
        return metrics.widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28, while plain truncation would give 27.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Dims (alpha < 1) or restores (1) the whole window, e.g. behind a popup.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The change only reaches the window through setAttributes. Callers must call again with 1
        // once the popup closes, or the window stays dimmed.
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * Two choices: "按时间倒序" answers "shunxu" (newest first), "按时间正序" answers "daoxu".
     */
    public static void showSortPopup(Activity activity, final ResultCallback callback) {
        // Indexed by the tapped row: which 0 gives "shunxu" and which 1 gives "daoxu".
        final String[] results = {"shunxu", "daoxu"};
        new AlertDialog.Builder(activity)
                .setTitle("排序")
                .setItems(new String[]{"按时间倒序", "按时间正序"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // With a null callback the dialog just closes.
                        if (callback != null) {
                            callback.onResult(results[which]);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Starts on today. The listener gets the date key "2026/12/5" (month 1-based, no padding) and
     * the shown text "2026年12月5日".
     */
    public static void showDatePickerPopup(Activity activity, final ValueListener listener) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    // DatePicker months are 0-based, hence the +1: picking December delivers month
                    // 11, which becomes "12" in both strings.
                    listener.onResult(year + "/" + (month + 1) + "/" + dayOfMonth,
                            year + "年" + (month + 1) + "月" + dayOfMonth + "日");
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 确定 calls onConfirm, 取消 only closes.
     */
    public static void showConfirmDialog(Activity activity, String title, String message, final OnConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Asks the config server (HttpHelper.BASE_URL + appId). A JSON object with "status" and "url"
     * goes to onResult; any other answer, or a failure, to onDone.
     */
    public static void checkVersionAndRoute(final Activity activity, String appId, final ActionListener listener) {
        HttpHelper.get(appId, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Both keys must be present. A null object, or one missing either key, falls
                // through to onDone.
                if (response != null && HttpHelper.hasKey(response, "status") && HttpHelper.hasKey(response, "url")) {
                    listener.onResult(response.optString("status"), response.optString("url"));
                } else {
                    listener.onDone();
                }
            }

            // The handler picks an overload by the shape of the reply. Every non-object success
            // and every failure overload funnels into done(), so each outcome reaches the
            // listener.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                done();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                done();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                done();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                done();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                done();
            }

            private void done() {
                listener.onDone();
            }
        });
    }
}
