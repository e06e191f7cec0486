/*
 * Shows two kinds of modal dialog kept in static fields: a spinning loading indicator and a
 * privacy-agreement prompt with two clickable links. dismissDialogs dismisses and clears both, and
 * the privacy buttons call it too, so answering the prompt also hides any loading dialog. Agreeing
 * records a preference flag and runs the caller's callback. Disagreeing finishes the hosting
 * activity.
 */
package app.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.Callback;

import com.valvovo.pros.R;
import com.valvovo.pros.actvity.YinSiActivity;
import com.valvovo.pros.actvity.main.MainActivity;

public class DialogHelper {
    /**
     * These references stay set until dismissDialogs clears them.
     */
    public static Dialog loadingDialog;
    public static ImageView loadingImage;
    public static View loadingView;
    public static Dialog privacyDialog;

    public static void showLoading(Context context) {
        // Any earlier loading dialog is dismissed first, so at most one dialog created here is on
        // screen at a time.
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = new Dialog(context, R.style.CustomDialog);
        loadingView = View.inflate(context, R.layout.dialog_layout, null);
        loadingImage = loadingView.findViewById(R.id.dialog_anim_ima2);
        // Clears any running animation on the image before starting the rotating one.
        loadingImage.clearAnimation();
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.rotating);

        loadingImage.startAnimation(loadAnimation);

        loadingDialog.setContentView(loadingView);
        // Outside touches do not close it, but cancelable is left at its default, so back press
        // still can.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void dismissDialogs() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
            loadingImage = null;
            loadingView = null;
        }
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
    }

    /**
     * Builds the agreement text with two clickable ranges, each opening YinSiActivity with type
     * xieyi or yinsi, and wires the agree and disagree buttons. Back press and outside touch are
     * both disabled, so the user must pick a button.
     */
    public static void showPrivacyDialog(final Context context, final Callback callback) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_protocol, null);
        ConstraintLayout chelog_view = dialogView.findViewById(R.id.chelog_view);
        AppCompatTextView tv_content = dialogView.findViewById(R.id.tv_content);

        AppCompatTextView tv_agree = dialogView.findViewById(R.id.tv_agree);
        TextView tv_disagree = dialogView.findViewById(R.id.tv_disagree);

        privacyDialog = new Dialog(context, R.style.loading_dialog);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String content = tv_content.getText().toString();
        spannable.append(content);

        ClickableSpan agreementLink = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, YinSiActivity.class);
                intent.putExtra("type", "xieyi");
                context.startActivity(intent);
            }
        };

        ClickableSpan privacyLink = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, YinSiActivity.class);
                intent.putExtra("type", "yinsi");
                context.startActivity(intent);
            }
        };
        // 协议与隐私政策链接在正文中的固定区间
        spannable.setSpan(agreementLink, 72, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The ranges are end-exclusive character offsets into the layout's text. If that text is
        // edited without moving them, the links land on the wrong words, and text shorter than 86
        // characters makes setSpan throw.
        spannable.setSpan(privacyLink, 79, 86, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Each range needs its own span object, because setting one span instance again only moves
        // it to the new range.
        ForegroundColorSpan agreementColor = new ForegroundColorSpan(Color.parseColor("#0066EC"));
        ForegroundColorSpan privacyColor = new ForegroundColorSpan(Color.parseColor("#0066EC"));
        spannable.setSpan(agreementColor, 72, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(privacyColor, 79, 86, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans are drawn but do not respond to taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannable);
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores true under isfrist before running the callback, then dismisses both
                // dialogs.
                PrefsUtil.setBoolean(context, "isfrist", true);
                callback.onDone();
                dismissDialogs();
            }
        });

        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished after the dismissal; context must be a MainActivity,
                // otherwise the cast throws ClassCastException.
                dismissDialogs();
                ((MainActivity) context).finish();
            }
        });
        Window dialogWindow = privacyDialog.getWindow();
        // Zero decor padding with wrap-content width and height lets the window take the content
        // view's own size.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        privacyDialog.setContentView(chelog_view);
        privacyDialog.setCancelable(false);
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.show();
    }
}
