/*
 * Lets the user choose preset demand labels and type free text, then hands the combined text back
 * to the calling screen. onCreate reads the "id" and "type" extras, builds the views and asks the
 * server for labels. A successful reply replaces the label list and refreshes the tag adapter.
 * Tapping a tag flips its selection and redraws the tags. Submitting joins the selected label
 * texts and the typed text, then finishes with result code 1104 and a "content" extra, or shows a
 * toast if nothing was chosen.
 */
package com.caldeno.mama.activity.steward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.StewardLabel;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;
import com.caldeno.mama.view.flowLayout.OnTagClickListener;
import com.caldeno.mama.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class StewardAddOrderSelectDemandActivity extends BaseActivity {
    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.mFlowTagHot)
    FlowTagLayout mFlowTagHot;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvNum)
    TextView tvNum;

    private Context context;
    /**
     * Taken from the "id" extra. It is 0 when the caller did not supply one.
     */
    private int activityId;
    private String labelType;

    /**
     * Starts out empty and is replaced by the server's list. toggleLabel and submitDemand read the
     * selection state from this list.
     */
    List<StewardLabel> labels;

    private GenericListAdapter<StewardLabel> labelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stewardaddorderselectdemand);
        ButterKnife.bind(this);
        context = this;
        labels = new ArrayList<>();
        activityId = getIntent().getIntExtra("id", 0);
        labelType = getIntent().getStringExtra("type");
        // initView has to run before loadLabels, because the reply handler calls labelAdapter,
        // which initView creates.
        initView();
        loadLabels();
    }

    private void loadLabels() {
        NetWorks.stewardOrderLabelsListSpecial(activityId, labelType, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // The reply arrives as Object and is cast, without a check, to a list of labels.
                showLabels((List<StewardLabel>) o);
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs first, and then the error message is
                // shown as a toast.
                super.onError(e);
                BaseActivity.showToast(e.getMessage());
            }

            // Sends the list to the base subscriber's onNext, then stores it as the activity's
            // list and gives it to the adapter.
            public void showLabels(List<StewardLabel> list) {
                super.onNext(list);
                StewardAddOrderSelectDemandActivity.this.labels = list;
                StewardAddOrderSelectDemandActivity.this.labelAdapter.replaceData(StewardAddOrderSelectDemandActivity.this.labels);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("特殊需求");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                StewardAddOrderSelectDemandActivity.this.finish();
            }
        });
        mtvTitle.setRightText("提交");
        mtvTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                StewardAddOrderSelectDemandActivity.this.submitDemand();
            }
        });
        // Built on the list as it is at this point, which is empty until the server replies.
        labelAdapter = new GenericListAdapter<StewardLabel>(context,
                labels, R.layout.item_tag_search_hot) {
            @Override
            public void convert(ItemHolder holder, StewardLabel stewardLabel) {
                TextView tv_tag = (TextView) holder.getItemView().findViewById(R.id.tv_tag);
                holder.setText(R.id.tv_tag, stewardLabel.getStewardLabels());
                // A tag's selection flag alone decides its colours: white text on the red shape
                // when selected, gray text on the background shape otherwise.
                if (stewardLabel.isSelect()) {
                    tv_tag.setTextColor(ContextCompat.getColor(StewardAddOrderSelectDemandActivity.this.context, R.color.white));
                    tv_tag.setBackgroundResource(R.drawable.shape_bac_red);
                } else {
                    tv_tag.setTextColor(ContextCompat.getColor(StewardAddOrderSelectDemandActivity.this.context, R.color.color_gray_666666));
                    tv_tag.setBackgroundResource(R.drawable.shape_bac_bg);
                }
            }
        };

        mFlowTagHot.setAdapter(labelAdapter);
        mFlowTagHot.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                // position is the index of the tapped tag and is used to look up the label in
                // labels.
                StewardLabel labe = StewardAddOrderSelectDemandActivity.this.labels.get(position);
                StewardAddOrderSelectDemandActivity.this.toggleLabel(position, labe);
            }
        });
    }

    /**
     * Builds the text from selected labels and the edit box. For example, with A and C selected
     * and "x" typed, the result is "A,C,x". With only A selected and an empty box, it is "A,".
     */
    private void submitDemand() {
        String content = "";
        for (int i = 0; i < labels.size(); i++) {
            StewardLabel label = labels.get(i);
            if (label.isSelect()) {
                content += label.getStewardLabels() + ",";
            }
        }
        content += etContent.getText().toString();
        // This holds only when no label is selected and the edit box is empty, because each
        // selected label adds at least a comma.
        if (StringUtils.isEmpty(content)) {
            showToast("请填写您的需求！");
        } else {
            AnalyticsHelper.sendEventAsync("stewardSelectDemand", "管家福利页面点击确认特殊需求");
            Intent intent = new Intent();
            intent.putExtra("content", content);
            // The calling screen has to check for result code 1104 to receive the "content" extra.
            setResult(1104, intent);
            finish();
        }
    }

    /**
     * Flips the flag on the label object. Putting it back at the same position keeps labels
     * aligned with the tags.
     */
    private void toggleLabel(int position, StewardLabel label) {
        if (label.isSelect()) {
            label.setSelect(false);
        } else {
            label.setSelect(true);
        }

        labels.set(position, label);
        // Redraws every tag, so convert can apply the new colours.
        labelAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onHandleMessage(Message msg) {

    }
}
