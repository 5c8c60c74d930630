/*
 * Shows a full-screen popup with a grid of second-level classify items taken from the caller's
 * list, drawing the selected item in red and the rest in gray. Tapping a cell marks that item as
 * the selected one, hands the list back to the adapter so the grid redraws, posts the tapped bean
 * on the default EventBus and closes the popup. A touch released above or below the grid also
 * closes it. The select flags are changed in place on the caller's own beans, so the caller sees
 * the new selection afterwards.
 */
package com.caldeno.mama.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.bean.OptimizingClassTwoBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassifyPopupWindow extends PopupWindow {

    private Context context;
    private View contentView;
    GridView gridView;

    /**
     * Same list object the caller passed in; selectClassify rewrites its flags and feeds it back
     * to the adapter.
     */
    List<OptimizingClassTwoBean> classifies;
    private GenericListAdapter<OptimizingClassTwoBean> adapter;

    public ClassifyPopupWindow(Context context,List<OptimizingClassTwoBean> classifies) {
        super(context);
        this.context = context;
        this.classifies = classifies;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_optimizingclassify, null);

        gridView = (GridView)contentView.findViewById(R.id.gvClassify);
        // Binds one grid cell: every call sets both background and text color, so a recycled cell
        // never keeps the previous item's highlight.
        adapter = new GenericListAdapter<OptimizingClassTwoBean>(context,classifies,R.layout.item_optimizingpopclassify) {
            @Override
            public void convert(ItemHolder holder, final OptimizingClassTwoBean classify) {
                TextView textView = (TextView)holder.getItemView().findViewById(R.id.tvClassify);
                BaseActivity.setTextSafe(textView,classify.getClassTwoName());
                if (classify.isSelect()){
                    textView.setBackground(ContextCompat.getDrawable(ClassifyPopupWindow.this.context,R.drawable.shape_button_rednoradio));
                    textView.setTextColor(ContextCompat.getColor(ClassifyPopupWindow.this.context,R.color.optimizingred));
                } else {
                    textView.setBackground(ContextCompat.getDrawable(ClassifyPopupWindow.this.context,R.drawable.shape_button_gray_writebac));
                    textView.setTextColor(ContextCompat.getColor(ClassifyPopupWindow.this.context,R.color._999999));
                }
                // A new listener is attached on each bind and captures this cell's bean, so a
                // recycled view always reports the item it currently shows.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Selection is updated before the post, so subscribers reading the list
                        // see the new flags; dismiss runs last.
                        selectClassify(classify);
                        EventBus.getDefault().post(classify);
                        dismiss();
                    }
                });
            }
        };
        gridView.setAdapter(adapter);
        adapter.replaceData(classifies);

        this.setContentView(contentView);
        // MATCH_PARENT in both directions makes the window cover the screen, which is what lets
        // the content view's touch listener see taps outside the grid.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Focusable so the window takes key input, including back, while it is shown.
        this.setFocusable(true);

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Grid bounds are read on every touch because they are only known after layout;
                // getTop and getBottom are relative to the grid's parent and are compared with
                // event.getY(), which is relative to the content view. Example: grid from 300 to
                // 900, a release at 1000 dismisses and one at 500 does not.
                int top = contentView.findViewById(R.id.gvClassify)
                        .getTop();

                int bottom = contentView.findViewById(R.id.gvClassify)
                        .getBottom();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom) {
                        //点击空白处时，隐藏掉pop窗口
                        dismiss();
                    }
                }
                // Returning true consumes the whole gesture, including ACTION_DOWN, which is
                // needed for the matching ACTION_UP to reach this listener.
                return true;
            }
        });

    }

    /**
     * Sets select true on every bean whose getId equals the tapped bean's and false on the rest;
     * with duplicate ids, each match ends up selected.
     */
    private void selectClassify(OptimizingClassTwoBean itemClassify){

        for (int i = 0; i < classifies.size(); i++) {
            OptimizingClassTwoBean classify = classifies.get(i);
            if (classify.getId() == itemClassify.getId()){
                classify.setSelect(true);
            }else {
                classify.setSelect(false);
            }
            // Writes back the same object it read, so list size and order stay unchanged.
            classifies.set(i,classify);
        }


        // Pushes the updated flags to the adapter so the grid redraws with the new highlight.
        adapter.replaceData(classifies);


    }


}
