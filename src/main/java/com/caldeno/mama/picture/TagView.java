/*
 * Shows a Tag as a white, centred label with an optional type icon inside a given RelativeLayout
 * and lets the user drag it. onTouchEvent moves the view by the raw-screen offset between events,
 * keeps its left edge at 0 or more, writes the new margins and stores the position in the tag as
 * fractions of the parent's size. The release after a drag reaches TextView as a cancel, so only a
 * tap leads to performClick, which in edit mode opens a menu that removes the label or flips it
 * between left and right anchoring. setTag must be called before dragging, because moves read the
 * tag.
 */
package com.caldeno.mama.picture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.picture.pojo.Tag;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

public class TagView extends TextView {
    private Tag tag;
    /**
     * Parent size, cached on the first touch that finds parentWidth still 0; it turns pixel
     * positions into fractions and right margins.
     */
    private float parentWidth = 0;
    private float parentHeight = 0;
    /**
     * Raw screen coordinates of the previous touch event, reset after each move step.
     */
    private int downX;
    private int downY;
    private boolean popupEnabled = true;
    private boolean moveable = true;
    private boolean editMode = true;
    /**
     * True from ACTION_DOWN until a single move step exceeds touchSlop; it decides whether the
     * release counts as a tap.
     */
    private boolean clickPending = false;
    private final RelativeLayout parentLayout;
    private final int touchSlop;
    /**
     * Item ids of the two popup entries, compared in the menu listener.
     */
    private int deleteMenuId = 1;
    private int directionMenuId = 2;
    private PopupMenu popupMenu = null;
    private PopupMenu.OnMenuItemClickListener menuListener;

    public TagView(Context context, RelativeLayout parentLayout, boolean popupEnabled) {
        super(context);
        this.parentLayout = parentLayout;
        this.popupEnabled = popupEnabled;
        setBackgroundResource(R.drawable.bg_tag_0);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // The size is applied in raw pixels because the dimension resource is already converted to
        // pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_small));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setMoveable(boolean moveable) {
        this.moveable = moveable;
    }

    /**
     * Returns the Tag stored by setTag, which is a separate field from the Object returned by
     * View.getTag.
     */
    public Tag gettag() {
        return tag;
    }

    /**
     * Maps a tag type to its icon resource; types without an entry get no icon.
     */
    private static Map<Integer, Integer> iconMap = new HashMap<Integer, Integer>() {{
        put(10, R.drawable.tag_10);
        put(20, R.drawable.tag_20);
        put(40, R.drawable.tag_40);
        put(50, R.drawable.tag_50);
    }};

    private Drawable getIconDrawable(int type) {
        Drawable drawable = null;
        if (iconMap.containsKey(type)) {
            drawable = getContext().getResources().getDrawable(iconMap.get(type));
            // The icon is a square the size of the text, tinted white with SRC_IN to match the
            // text colour.
            drawable.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
            drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    /**
     * Overloads View.setTag(Object) with a Tag parameter, so only calls whose argument is
     * statically typed as Tag land here. setCompoundDrawables uses the bounds set in
     * getIconDrawable, and a null icon leaves the left side empty.
     */
    public void setTag(Tag tag) {
        setText(tag.getTitle());
        setCompoundDrawables(getIconDrawable(tag.getType()), null, null, null);
        setCompoundDrawablePadding((int) (getTextSize() / 2));
        this.tag = tag;
        // Made clickable so that TextView's touch handling turns a tap into performClick.
        if (!isClickable()) {
            setClickable(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A label that cannot move falls back to plain TextView touch handling.
        if (!moveable) {
            return super.onTouchEvent(event);
        }

        if (parentWidth == 0) {
            parentWidth = parentLayout.getWidth();
            parentHeight = parentLayout.getHeight();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // With clickPending still true, the UP breaks out and reaches super unchanged,
                // which can end in performClick.
                if (!clickPending) {
                    // A drag ends as a cancel so that super does not treat it as a tap.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    boolean handled = super.onTouchEvent(cancel);
                    // obtain took a pooled copy, so it is recycled once super is done with it; the
                    // original event is left alone.
                    cancel.recycle();
                    return handled;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();//一个相对整个屏幕左上角的坐标点
                downY = (int) event.getRawY();//一个相对整个屏幕左上角的坐标点
                // Every press starts as a possible tap.
                clickPending = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();
                // This is the offset since the previous event, because downX and downY are reset
                // at the end of each move; for example, raw x going from 100 to 104 gives 4.
                int offsetX = moveX - downX;
                int offsetY = moveY - downY;
                // Only one step larger than touchSlop clears the tap, while smaller steps still
                // move the view.
                if (Math.abs(offsetX) > touchSlop || Math.abs(offsetY) > touchSlop) {
                    clickPending = false;
                }
                int lastLeft = getLeft() + offsetX;
                int lastTop = getTop() + offsetY;

                // Keeps the label from moving past the parent's left edge.
                if (lastLeft < 0) {
                    lastLeft = 0;
                }
                // layout moves the view at once, and the margins below make the position hold
                // through the next layout pass.
                layout(lastLeft, lastTop, lastLeft + getWidth(), lastTop + getHeight());
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                // A right-anchored tag (direct 1) keeps its distance from the parent's right edge:
                // parent 1000, left 300 and width 200 give rightMargin 500.
                if (tag.getDirect() == 1) {
                    layoutParams.rightMargin = (int) parentWidth - (lastLeft + getWidth());
                } else {
                    layoutParams.leftMargin = lastLeft;
                }
                layoutParams.topMargin = lastTop;
                // Stored as fractions of the parent size; for example, left 300 of 1000 gives 0.3,
                // and top 200 of 800 gives 0.25.
                tag.setX(lastLeft / parentWidth);
                tag.setY(lastTop / parentHeight);
                downX = (int) event.getRawX();//一个相对整个屏幕左上角的坐标点
                downY = (int) event.getRawY();//一个相对整个屏幕左上角的坐标点
                break;

        }
        // super still sees every event (a drag's release as a cancel), so only a tap clicks.
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(final View.OnClickListener l) {
        super.setOnClickListener(l);
    }

    /**
     * Decides what a tap does. With popupEnabled false it returns false without calling super, so
     * no click listener runs. Outside edit mode it is a normal click. In edit mode it shows the
     * menu and then also runs the normal click.
     */
    @Override
    public boolean performClick() {
        if (popupEnabled) {
            if (!editMode) {
                return super.performClick();
            }

            // The menu and its listener are built on the first edit-mode tap and reused on later
            // ones.
            if (popupMenu == null) {
                popupMenu = new PopupMenu(getContext(), this);
                popupMenu.getMenu().add(Menu.NONE, deleteMenuId, Menu.NONE, "删除");
                popupMenu.getMenu().add(Menu.NONE, directionMenuId, Menu.NONE, "切换方向");
                menuListener = new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    @Instrumented
                    public boolean onMenuItemClick(MenuItem item) {
                        VdsAgent.onMenuItemClick(this, item);
                        if (item.getItemId() == deleteMenuId) {
                            // Deleting detaches this view from parentLayout; the Tag object itself
                            // is not changed here.
                            parentLayout.removeView(TagView.this);
                            VdsAgent.handleClickResult(new Boolean(true));
                            return true;
                        } else if (item.getItemId() == directionMenuId) {
                            // Flipping converts the anchor margin to the other side: with
                            // parentWidth 1000, leftMargin 300 becomes rightMargin 700, and
                            // flipping back turns 700 into 300 again.
                            if (tag.getDirect() == 0) {
                                tag.setDirect(1);
                                setBackgroundResource(R.drawable.bg_tag_1);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                                // addRule with 1 turns ALIGN_PARENT_RIGHT on, and the other branch
                                // passes 0 to turn it off.
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
                                layoutParams.rightMargin = (int) parentWidth - layoutParams.leftMargin;
                                layoutParams.leftMargin = 0;
                            } else {
                                tag.setDirect(0);
                                setBackgroundResource(R.drawable.bg_tag_0);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                                layoutParams.leftMargin = (int) parentWidth - layoutParams.rightMargin;
                                layoutParams.rightMargin = 0;
                            }
                            // invalidate redraws the view with its new background.
                            invalidate();
                            VdsAgent.handleClickResult(new Boolean(true));
                            return true;
                        }
                        VdsAgent.handleClickResult(new Boolean(false));
                        return false;
                    }
                };
                popupMenu.setOnMenuItemClickListener(menuListener);
            }
            PopupMenu menu = popupMenu;
            // menu is never null here, so this always takes the VdsAgent.showPopupMenu branch.
            if (!(menu instanceof PopupMenu)) {
                menu.show();
            } else {
                VdsAgent.showPopupMenu(menu);
            }
            return super.performClick();
        } else {
            return false;
        }
    }
}
