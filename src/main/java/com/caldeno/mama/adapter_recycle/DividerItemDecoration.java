/*
 * Reserves space after each RecyclerView item and paints a divider drawable into it.
 * getItemOffsets adds the gap, and onDraw then draws the divider once for every visible child.
 * Both of them call getOrientation to pick between the vertical and horizontal layouts, which
 * requires a LinearLayoutManager. The divider image is the app's driver_bg drawable, loaded once
 * in the constructor and reused for every child.
 */
package com.caldeno.mama.adapter_recycle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Shared by every draw and offset call; its intrinsic height sizes the vertical gap and its
     * intrinsic width sizes the horizontal gap.
     */
    private Drawable divider;       //分割线drawable

    public DividerItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);     //获取到listDivider属性的分割线的图
        // The drawable is taken from the application instance's resources, not from the styled
        // attribute array read on the line above.
        divider = ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.driver_bg);
        a.recycle();    //typed是一个数组需要recycle(循环)
    }

    //得到当前的方向
    private int getOrientation(RecyclerView parent) {
        //判断当前layoutManager是否是LinearLayoutManage,不是就抛出一个异常;这个是获取方向
        LinearLayoutManager layoutManager;
        // Any layout manager that is not a LinearLayoutManager fails the cast and is rethrown as
        // IllegalStateException, so both onDraw and getItemOffsets stop with the same message.
        try {
            layoutManager = (LinearLayoutManager) parent.getLayoutManager();   //得到父容器的layoutManager
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "DividerDecoration can only be used with a LinearLayoutManager.", e);
        }
        return layoutManager.getOrientation();      //得到布局manager上的方向
    }

    /*
    这个方法是装饰,绘制滚过item的空间给他设置分割线
  */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //判断布局方向显然绘制分割线的方法是不一样的
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {       //垂直方向时
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);      //水平方向画线
        }
    }

    /**
     * 画上下分开线
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        //配置要绘制分割线的左右上下位置   /获取到列的左右部位
        final int left = parent.getPaddingLeft();           //在最左侧的最左侧边线
        final int right = parent.getWidth() - parent.getPaddingRight();     //最右侧的最右侧边线

        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        //循环绘制每个分割线
        final int childCount = parent.getChildCount();  // 多少个子类,多少行;子类建item     //getChildCount获取children的数量(获取到的是布局文件后绘制视图树的数量)
        // Only the children currently attached are visited, so dividers are drawn just for
        // on-screen rows.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top2 = child.getBottom();  //每一个item 底部边线
            //从 当前子类的顶部到bottom
            final int bottom2 = (Math.max(top, top2 + params.bottomMargin));    //bottomMargin子类的底部边线距离
            // The line starts below the child's bottom plus its bottom margin, never above the top
            // padding, and is clipped at the bottom padding edge; e.g. child bottom 200, margin
            // 10, top padding 0 and intrinsic height 2 give a strip from 210 to 212.
            final int bottom3 = Math.min(bottom, bottom2 + divider.getIntrinsicHeight());

            // The same drawable is re-bounded for each child and drawn immediately, so each draw
            // uses the bounds just set.
            divider.setBounds(left, bottom2, right, bottom3);
            divider.draw(c);
        }
    }

    /**
     * 画左右分开线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts at the child's right edge plus its right margin, never left of the
            // left padding; its width here comes from the intrinsic height, e.g. right 300, margin
            // 0 and height 2 give 300 to 302.
            final int right2 = Math.max(left, child.getRight() + params.rightMargin);
            final int right3 = Math.min(right, right2 + divider.getIntrinsicHeight());

            divider.setBounds(right2, top, right3, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The vertical case reserves the divider's height below every item, including the last
        // one; otherwise the divider's width is reserved to the right.
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            //view是recyclerView子类
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());     //类型是rect
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
