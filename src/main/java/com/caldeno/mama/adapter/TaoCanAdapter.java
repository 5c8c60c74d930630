/*
 * Lists TaoCan items, each row an image, product name, price and a time line. Rows whose type is
 * "nurse" show the plain price and the start and end times given at construction, and they open
 * the nurse detail screen on tap. Any other row shows the preferential price and the product's
 * English-name text, with no tap action. Row views are recycled through a holder in the view tag,
 * so each bind resets the listener and texts for the current item.
 */
package com.caldeno.mama.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.home.NurseDetail1Activity;
import com.caldeno.mama.bean.TaoCan;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class TaoCanAdapter extends BaseAdapter {
    private String tag = "ShowImageAdapter";
    private Context context;
    private Handler handler;
    /**
     * Display size is read once in the constructor and is not refreshed afterwards.
     */
    public int screenWidth;
    public int screenHeight;
    private Display display;
    protected LayoutInflater inflater;
    private List<TaoCan> taoCans;
    private Boolean category = false;
    /**
     * Shared by every nurse row, so all of them show the same time range.
     */
    private String startTime, endTime;

    /**
     * The context must be an Activity, because the constructor casts it to reach the window
     * manager; any other Context throws ClassCastException.
     */
    public TaoCanAdapter(Context context, Handler handler, String startTime, String endTime) {
        super();
        this.context = context;
        this.handler = handler;
        this.startTime = startTime;
        this.endTime = endTime;
        inflater = LayoutInflater.from(this.context);
        taoCans = new ArrayList<TaoCan>();
        display = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
    }

    /**
     * Null is ignored, and callers must call notifyDataSetChanged after setting a new list.
     */
    public void setTaoCans(List<TaoCan> taoCans) {
        if (taoCans != null) {
            this.taoCans = taoCans;
            LogUtil.log(tag, taoCans.toString());
        }
    }

    @Override
    public int getCount() {
        return taoCans.size();
    }

    @Override
    public Object getItem(int position) {
        return taoCans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        LogUtil.log(tag, "position" + position);
        TaoCanHolder taoCanHolder;
        if (contentView == null) {

            // Passing parent with attachToRoot false lets the row's XML layout params apply while
            // the list view attaches the row itself.
            contentView = inflater.inflate(R.layout.item_nurseorderdetail, parent, false);
            taoCanHolder = new TaoCanHolder();
            taoCanHolder.nameView = (TextView) contentView.findViewById(R.id.tv_name);
            taoCanHolder.gradeView = (TextView) contentView.findViewById(R.id.tv_grade);
            taoCanHolder.priceView = (TextView) contentView.findViewById(R.id.tv_price);
            taoCanHolder.timeView = (TextView) contentView.findViewById(R.id.tv_time);
            taoCanHolder.imageView = (SimpleDraweeView) contentView.findViewById(R.id.iv_img);
            contentView.setTag(taoCanHolder);
        } else {
            taoCanHolder = (TaoCanHolder) contentView.getTag();
        }
        final TaoCan taoCan = taoCans.get(position);

        // An empty image value shows the photo placeholder, which also clears any image left from
        // a recycled row.
        if (!StringUtils.isEmpty(taoCan.getImageNum())) {
            BaseActivity.loadResizedImage(taoCanHolder.imageView, taoCan.getImageNum(),
                    BaseActivity.dp2px(context, 60),
                    BaseActivity.dp2px(context, 60));
        } else {
            taoCanHolder.imageView.setImageResource(R.drawable.photo);
        }

        BaseActivity.setTextSafe(taoCanHolder.nameView, taoCan.getProductName());
        // getType must not be null here, or equals throws NullPointerException.
        if (taoCan.getType().equals("nurse")) {
            BaseActivity.setTextSafe(taoCanHolder.priceView, "￥" + taoCan.getPrice());
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NurseDetail1Activity.launch(taoCan.getNurseId(), taoCan.getJob(), "", "", "", "");
                }
            });
            BaseActivity.setTextSafe(taoCanHolder.timeView, "服务时间:" + startTime + "-" + endTime);
        } else {
            // Clears a nurse listener left on a recycled row, so tapping a non-nurse row does
            // nothing.
            contentView.setOnClickListener(null);
            if ("jia".equals(category)) {

                // Names longer than 10 characters are cut to their first 10; for example, a
                // 14-character name shows only 10.
                String productEname = taoCan.getProductEname().length() > 10 ? taoCan.getProductEname().substring(0, 10) : taoCan.getProductEname();
                BaseActivity.setTextSafe(taoCanHolder.timeView, "服务时间:" + productEname);
            } else {
                BaseActivity.setTextSafe(taoCanHolder.timeView, taoCan.getProductEname());
            }
            BaseActivity.setTextSafe(taoCanHolder.priceView, "￥" + taoCan.getPreferentialPrice());

        }
        return contentView;
    }


    /**
     * Holds one row's views and is stored as that row's tag.
     */
    public static class TaoCanHolder {
        public TextView nameView;
        public TextView gradeView;
        public TextView priceView;
        public TextView timeView;
        SimpleDraweeView imageView;

    }
}
