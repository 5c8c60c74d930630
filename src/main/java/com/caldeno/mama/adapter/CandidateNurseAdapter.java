/*
 * Feeds a list of candidate nurses to a list view, reusing row views through a holder kept in each
 * row's tag. The host supplies the list through setNurses and a Handler at construction, and
 * getView fills one row with the avatar, name, title, split price and struck-through market price.
 * Row taps start the nurse detail screen directly. Delete taps only send a message on that
 * Handler, so the adapter itself never removes an item.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.home.NurseDetail1Activity;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds candidate nurses to rows of item_candidatenurse; tapping a row opens that nurse's detail
 * screen, and its delete icon asks the host to delete it (message 10003).
 */
public class CandidateNurseAdapter extends BaseAdapter {

    protected LayoutInflater inflater;
    /**
     * Starts empty, so getCount returns 0 before setNurses is called; a list passed in later is
     * kept by reference.
     */
    private List<NurseBaseBean> nurses;
    private Context context;
    private String tag = "ShowImageAdapter";
    private String source;
    private Handler handler;

    public CandidateNurseAdapter(Context context, Handler handler, String source) {
        super();
        this.context = context;
        this.handler = handler;
        this.source = source;
        inflater = LayoutInflater.from(this.context);
        nurses = new ArrayList<NurseBaseBean>();
    }

    /**
     * A null argument is ignored and the previous list stays. Nothing here calls
     * notifyDataSetChanged, so the caller must call it after swapping the list or the view will
     * not refresh.
     */
    public void setNurses(List<NurseBaseBean> nurses) {
        if (nurses != null) {
            this.nurses = nurses;
            LogUtil.log(tag, nurses.toString());
        }
    }

    @Override
    public int getCount() {
        return nurses.size();
    }

    @Override
    public Object getItem(int position) {
        return nurses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it does not stay with a nurse once the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        LogUtil.log(tag, "position" + position);
        CandidateNurseHolder candidateNurseHolder;
        // Only a new row is inflated and has its child views looked up. A recycled row gets its
        // holder back from the tag, which avoids repeating the findViewById calls.
        if (contentView == null) {
            candidateNurseHolder = new CandidateNurseHolder();
            contentView = inflater.inflate(R.layout.item_candidatenurse, null);
            candidateNurseHolder.avatar = (SimpleDraweeView) contentView.findViewById(R.id.iv_headimg);
            candidateNurseHolder.deleteIcon = (ImageView) contentView.findViewById(R.id.iv_delete);
            candidateNurseHolder.nameView = (TextView) contentView.findViewById(R.id.tv_name);
            candidateNurseHolder.gradeView = (TextView) contentView.findViewById(R.id.tv_grade);
            candidateNurseHolder.priceView = (TextView) contentView.findViewById(R.id.tv_price);
            candidateNurseHolder.daysView = (TextView) contentView.findViewById(R.id.tv_days);
            candidateNurseHolder.oldPriceView = (TextView) contentView.findViewById(R.id.tv_oldprice);
            candidateNurseHolder.container = (RelativeLayout) contentView.findViewById(R.id.rl_nurse);
            contentView.setTag(candidateNurseHolder);
        } else {
            candidateNurseHolder = (CandidateNurseHolder) contentView.getTag();
        }
        final NurseBaseBean nurse = nurses.get(position);
        // When StringUtils reports the URL empty, the bundled logo is set instead, so a recycled
        // row never keeps the previous nurse's photo.
        if (!StringUtils.isEmpty(nurse.getImage())) {
            BaseActivity.loadResizedImage(candidateNurseHolder.avatar, nurse.getImage(),
                    BaseActivity.dp2px(context, 70), BaseActivity.dp2px(context, 70));
        } else {
            candidateNurseHolder.avatar.setImageResource(R.drawable.app4_logo);
        }
        BaseActivity.setTextSafe(candidateNurseHolder.nameView, nurse.getRealName());
        BaseActivity.setTextSafe(candidateNurseHolder.gradeView, nurse.getJobTitle());
        String price = nurse.getShowPrice();
        // A null price, or one without "/", clears both views.
        if (price != null && price.contains("/")) {
            // The split point is one character before "/": for "ab/c" the price view shows "a" and
            // the days view shows "b/c".
            BaseActivity.setTextSafe(candidateNurseHolder.priceView, price.substring(0, price.indexOf("/") - 1));
            BaseActivity.setTextSafe(candidateNurseHolder.daysView, price.substring(price.indexOf("/") - 1));
        } else {
            candidateNurseHolder.priceView.setText("");
            candidateNurseHolder.daysView.setText("");
        }

        BaseActivity.setTextSafe(candidateNurseHolder.oldPriceView, nurse.getMarketPrice());
        // setFlags replaces the paint's whole flag set with just the strike-through flag, which
        // crosses out the market price.
        candidateNurseHolder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Both listeners are replaced on every bind, so a recycled row acts on the nurse it now
        // shows, captured through the final local.
        candidateNurseHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NurseDetail1Activity.launch(nurse.getNurseId(), nurse.getJob(), "", "gold", "", "");
            }
        });
        candidateNurseHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The host deletes the wish: obj its group, arg1 its id, arg2 the row.
                Message msg = handler.obtainMessage(10003);
                msg.obj = nurse.getJob();
                msg.arg1 = nurse.getId();
                // arg2 is the row index at bind time, so it points at the right item only while
                // the list is unchanged since this row was drawn.
                msg.arg2 = position;
                msg.sendToTarget();
            }
        });
        return contentView;
    }

    /**
     * Caches one row's child views; it is created once per inflated row and stored as that row's
     * tag.
     */
    class CandidateNurseHolder {
        SimpleDraweeView avatar;
        ImageView deleteIcon;
        TextView nameView;
        TextView gradeView;
        TextView priceView;
        TextView daysView;
        TextView oldPriceView;
        RelativeLayout container;
    }
}
