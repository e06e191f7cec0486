/*
 * GridView whose height is measured to fit all of its rows, so the grid is laid out at full size
 * and never needs to scroll itself.
 */
package com.valvovo.pros.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NewGridView extends GridView {


    public NewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /***
     * 重写onMeasure方法，以AT_MOST和极大高度测量，使其完整展开所有条目
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by 2 because a MeasureSpec keeps its mode in the top two bits.
        // AT_MOST then lets the grid take whatever height its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public NewGridView(Context context) {
        super(context);
    }
}
