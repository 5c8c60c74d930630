/*
 * Makes this RelativeLayout square by passing the same measure spec for both dimensions: the width
 * spec when it is exact, otherwise the height spec.
 */
package com.caldeno.mama.picture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example: a match_parent width of 600 px gives a 600x600 layout whatever the height spec
     * says.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 判断当前显示模式, 然后重新测量
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {

            // 如果是确定显示范围, 模式为 EXACTLY 的情况 (比如match_parent)
            heightMeasureSpec = widthMeasureSpec;
        } else {
            // AT_MOST (比如wrap_content)或者 UNSPECIFIED (比如父类要求的preferred size)
            widthMeasureSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
