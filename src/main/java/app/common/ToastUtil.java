/*
 * Shows toasts: plain short or long messages, and a custom-layout toast kept in static state.
 * showCustomToast replaces the stored toast and first removes any pending hideRunnable from the
 * shared handler. hideRunnable cancels the stored toast and then clears it.
 */
package app.common;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.valvovo.pros.R;

/**
 * ToastUtil
 * <p/>
 * Toast 工具类。
 */
public class ToastUtil {
    public static Toast toast = null;
    /**
     * Created when the class loads, and bound to the looper of the thread that loads it.
     */
    public static Handler handler = new Handler();
    public static Runnable hideRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Requires a stored toast, because a null toast here would throw.
            getToast().cancel();
            setToast(null);
        }
    };

    public static Toast getToast() {
        return toast;
    }

    public static Toast setToast(Toast newtoast) {
        ToastUtil.toast = newtoast;
        return ToastUtil.toast;
    }

    public static void showShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }


    /**
     * 只显示一个Toast
     * show single custom Toast
     *
     * @param context
     */
    public static void showCustomToast(Context context) {
        // The custom layout is inflated without a parent view.
        View toastRoot = ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toast, null);

        // Removes any posted hideRunnable, so a pending cancel cannot hit the toast created below.
        handler.removeCallbacks(hideRunnable);

        ToastUtil.toast = new Toast(context);
        ToastUtil.toast.setDuration(Toast.LENGTH_SHORT);
        ToastUtil.toast.setView(toastRoot);

        ToastUtil.toast.show();

    }


}
