/*
 * Shows a remote image in a drawee view, requesting a URL sized to the view's own laid-out bounds.
 * setPendingImageurl only stores a path and requests a layout. layout then appends the encoded
 * path plus the measured width and height to a fixed base address, loads the result through
 * setImageUrl and clears the pending path. Touch handling tracks whether the finger has passed the
 * system touch slop since the last down event; once it has, the view stops consuming events so a
 * scrolling parent can take over.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.alidao.mama.R;
import com.caldeno.mama.util.LogUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 
 * 继承SimpleDraweeView,这样能自定义图片处理
 *
 */
public class ShowImageView extends SimpleDraweeView {
    private String tagName = getClass().getSimpleName();
    /**
     * Null means no load is waiting; set by setPendingImageurl and cleared by the next layout
     * pass.
     */
    private String pendingImageUrl = null;
    private boolean isMoved = false;
    private float touchDownX;
    private float touchDownY;
    /**
     * Distance in pixels, read from ViewConfiguration, that a finger may travel before the gesture
     * counts as a move.
     */
    private int touchSlop;

    public ShowImageView(Context context) {
        this(context, null);
    }

    public ShowImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        // The placeholder is scaled to fit inside the bounds and stays until the requested image
        // arrives.
        builder.setPlaceholderImage(getResources().getDrawable(R.drawable.photo), ScalingUtils.ScaleType.CENTER_INSIDE);
        GenericDraweeHierarchy hierarchy = builder.build();
        setHierarchy(hierarchy);
        setLongClickable(false);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMoved = false;
                touchDownX = MotionEvent.obtain(event).getX();
                touchDownY = MotionEvent.obtain(event).getY();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(event.getX() - touchDownX);
                float moveY = Math.abs(event.getY() - touchDownY);
                // Either axis is enough: with a slop of 8 px, a drag of 10 px sideways and 2 px
                // down marks the gesture as moved. The flag stays set until the next ACTION_DOWN,
                // so the following UP also returns false and no click is delivered.
                if (moveX > touchSlop || moveY > touchSlop) {
                    isMoved = true;
                }
                break;
            default:
                //其它情况直接交给父类处理
                return super.onTouchEvent(event);
        }
        if (isMoved){//如果移动了，那么就不消耗事件,交给父控件处理,来控制截流
            return false;
        }else {
            //如果没移动消耗事件
            return super.onTouchEvent(event);
        }
    }

    /**
     * 等待layout后拼接需要的URL进行缩放处理操作
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        if (pendingImageUrl != null) {
            String url = "http://image.example/";
            // Size comes from the new bounds: l=0, r=300, t=10, b=210 gives w/300/h/200 in the
            // query.
            int drawWidth = r - l;
            int drawHeight = b - t;
            //URLEncoder.encode就是为了解决中文问题，如果只是路径的话，那么只需要进行路径是utf-8编码就可以
            try {
                // URLEncoder encodes the whole path, so any '/' in it becomes %2F and spaces
                // become '+'.
                setImageUrl(url + URLEncoder.encode(pendingImageUrl, "utf-8") + "?imageView2/2/w/" + drawWidth + "/h/" + drawHeight);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Cleared even when encoding failed, so a failing path is dropped rather than retried
            // on every layout.
            pendingImageUrl = null;
        }
    }

    /**
     * Nothing loads here. A layout is requested, and the URL is used there, once the view's size
     * is known.
     */
    public void setPendingImageurl(String url) {
        this.pendingImageUrl = url;
        requestLayout();
    }

    /**
     * 设置器图片的链接
     */
    public void setImageUrl(String url) {
        try {
            // Any parse or load exception is printed and swallowed; the caller gets no signal.
            LogUtil.log(url);
            Uri uri = Uri.parse(url);
            setImageURI(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
