/*
 * Plays the shake animation resource on a view. A null view is ignored.
 */
package app.common;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valvovo.pros.R;

public class ViewAnimUtil {

	public static void shakeView(Context context, View view) {
		if (view == null) {
			return;
		}
		// 加载动画
		Animation shakeAnimation = AnimationUtils.loadAnimation(context,
                R.anim.shake);
		// Starting the animation replaces any animation already running on this view.
		view.startAnimation(shakeAnimation);
	}
}
