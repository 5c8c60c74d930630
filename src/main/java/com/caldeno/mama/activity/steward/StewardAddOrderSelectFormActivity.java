/*
 * Lets the user pick service packages for a steward order and hands the choice back to the caller.
 * onCreate reads an earlier selection, an id and a choice mode from the intent, builds the views,
 * then loads the packages for that id. Any loaded entry whose id matches an earlier pick is
 * swapped for the picked object, so its selected flag and count carry over. After loading, the
 * activity and its list adapter share one forms list, and row click handlers change its items in
 * place before refreshing the total and the list. The next button gathers the choice and returns
 * it under "froms" with result code 1101.
 */
package com.caldeno.mama.activity.steward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.StewardAddOrderFrom;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class StewardAddOrderSelectFormActivity extends BaseActivity {
    @BindView(R.id.topTitle)
    MyTitleView topTitle;
    @BindView(R.id.tvMiaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.lvList)
    ListView lvList;
    private Context context;
    /**
     * Id sent with the load request; 0 when the intent carries none.
     */
    private int formId;
    private SelectFormAdapter adapter;
    /**
     * 1 gives single choice with radio icons; any other value gives multiple choice with counters
     * or checkboxes.
     */
    private int chooseType;
    /**
     * Starts empty and is replaced by the loaded list, which the adapter then holds too.
     */
    private List<StewardAddOrderFrom> forms;
    /**
     * Current choice; seeded from the intent and rebuilt by selectSingle, or by the next button in
     * multiple mode.
     */
    private List<StewardAddOrderFrom> selectedForms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stewardaddorderform);
        ButterKnife.bind(this);
        context = this;
        forms = new ArrayList<>();
        // Earlier selection from the caller, under the same "froms" key that the result uses; null
        // becomes an empty list.
        selectedForms = (List<StewardAddOrderFrom>) getIntent().getSerializableExtra("froms");
        if (selectedForms == null) {
            selectedForms = new ArrayList<>();
        }
        formId = getIntent().getIntExtra("id", 0);
        chooseType = getIntent().getIntExtra("chooseType", 0);//1.单选，0.多选
        // initView must run first because the load callback fills the adapter it creates.
        initView();
        loadServiceForms();
    }

    private void loadServiceForms() {
        NetWorks.stewardOrderloadServiceForm(formId, new BaseSubscriber<List<StewardAddOrderFrom>>(context) {
            @Override
            public void onNext(List<StewardAddOrderFrom> stewardAddOrderFroms) {
                super.onNext(stewardAddOrderFroms);
                forms = stewardAddOrderFroms;
                updateTotalPrice();
                if (selectedForms!=null){
                    for (int j=0;j<selectedForms.size();j++){
                        StewardAddOrderFrom selectedForm= selectedForms.get(j);
                        // Matching is by id; the caller's object replaces the loaded one, so its
                        // select flag and number show in the list and count in the total below.
                        for (int i=0;i<forms.size();i++){
                            StewardAddOrderFrom loadedForm = forms.get(i);
                            if (selectedForm.getId()==loadedForm.getId()){
                                forms.set(i,selectedForm);
                            }
                        }
                    }
                }

                // From here the adapter holds the same list object as forms, so changes made
                // through either are seen by both.
                adapter.setItems(forms);
                // Recomputed after the merge so that counts carried over from the earlier
                // selection are priced.
                updateTotalPrice();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the message is shown; the list keeps its previous contents.
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void initView() {
        topTitle.setTitle("精选套餐");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        adapter = new SelectFormAdapter(context);
        lvList.setAdapter(adapter);


    }

    @Override
    protected void onHandleMessage(Message msg) {
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tvNext)
    public void onViewClicked() {
        // Single mode returns selectedForms as left by selectSingle, or as received from the
        // intent if no radio was tapped.
        if (chooseType==1){
            returnSelectedForms();
        }else {
            // Multiple mode rebuilds the selection from counts: any package with a number above 0
            // is returned, whether that number came from the counters or from a checkbox, which
            // sets 1.
            selectedForms.clear();
            for (int i=0;i<forms.size();i++){
                StewardAddOrderFrom s = forms.get(i);
                if (s.getNumber()>0){
                    selectedForms.add(s);
                }
            }
            returnSelectedForms();
        }
       AnalyticsHelper.sendEventAsync("stewardAddOrderSelectFrom","管家下单选择服务类型页面点击选择");
    }

    private void returnSelectedForms() {
        // An empty selection keeps the page open and shows a prompt instead of returning.
        if (selectedForms.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("froms", (Serializable) selectedForms);
            setResult(1101, intent);
            finish();

        } else {
            showToast("请选择服务类型!");
        }
    }

    /**
     * Sums price × number over every loaded package. The running sum is cast to int at each step,
     * so fractions are dropped: with prices 19.5 × 2 and 10.8 × 1, the sum is 39 and then 49.8,
     * which becomes 49.
     */
    private void updateTotalPrice() {
        int totalPrice = 0;
        for (int i = 0; i < forms.size(); i++) {
            totalPrice = (int) (totalPrice + forms.get(i).getPrice() * forms.get(i).getNumber());
        }
        setTextSafe(tvPrice, "￥" + totalPrice);
    }


    /**
     * Binds the shared package list to rows, choosing radio, counter or checkbox controls from
     * chooseType and each package's pricing manner.
     */
    public class SelectFormAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;
        private List<StewardAddOrderFrom> items;

        public SelectFormAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            items = new ArrayList<>();
        }

        /**
         * Keeps the given list object itself, so edits the activity makes to forms reach the rows.
         */
        public void setItems(List<StewardAddOrderFrom> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * chooseType为1时单选，否则多选
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are reused: a new row is inflated and its holder stored in the tag only when no
            // row is recycled. Listeners are set again on every call so they capture this row's
            // item and position.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_stewardaddorderselectform, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final StewardAddOrderFrom item = items.get(position);
            // The logo is loaded at 80 dp square, converted to pixels.
            loadResizedImage(holder.sdvLogo, item.getImage(), dp2px(context, 80), dp2px(context, 80));
            setTextSafe(holder.tvTitle, item.getName());

            if (chooseType == 1) {
                holder.ivRadio.setVisibility(View.VISIBLE);
                holder.llMultipleChoice.setVisibility(View.GONE);
                setTextSafe(holder.tvPrice, "首次体验" + item.getFirstPrice() + "元/" + item.getUnit());
                setTextSafe(holder.tvOldPrice, "(原价" + item.getOriginalPrice() + "元/" + item.getUnit() + ")");
                if (item.isSelect()) {
                    holder.ivRadio.setImageResource(R.drawable.addorder_select);
                } else {
                    holder.ivRadio.setImageResource(R.drawable.addorder_no);
                }
                holder.ivRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        selectSingle(item.getId());
                        // Single mode shows the tapped package's first-time price as the total
                        // directly, instead of summing price × number.
                        setTextSafe(tvPrice, "￥" + item.getFirstPrice());
                    }
                });
            } else {

                // "amount" packages get minus and plus counters; all other packages get a
                // checkbox.
                if (item.getPricingManner().equals("amount")) {
                    holder.ivRadio.setVisibility(View.GONE);
                    holder.llMultipleChoice.setVisibility(View.VISIBLE);
                    setTextSafe(holder.tvPrice, "￥" + item.getPrice() + "/" + item.getUnit());
                    int num = item.getNumber();
                    // At 0 the count and the minus button are hidden, so the counter cannot be
                    // lowered below zero from the screen.
                    if (num > 0) {
                        holder.tvNum.setVisibility(View.VISIBLE);
                        holder.tvReduce.setVisibility(View.VISIBLE);
                        setTextSafe(holder.tvNum, num + "");
                    } else {
                        holder.tvNum.setVisibility(View.GONE);
                        holder.tvReduce.setVisibility(View.GONE);
                    }

                    holder.tvReduce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            int num = item.getNumber() - 1;
                            item.setNumber(num);
                            // item is already the element at position, so the set changes no
                            // reference; the total and the list are then redrawn from the new
                            // number.
                            forms.set(position, item);
                            updateTotalPrice();
                            adapter.notifyDataSetChanged();
                        }
                    });

                    holder.tvAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            int num = item.getNumber() + 1;
                            item.setNumber(num);
                            forms.set(position, item);
                            updateTotalPrice();
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    holder.ivRadio.setVisibility(View.VISIBLE);
                    holder.llMultipleChoice.setVisibility(View.GONE);
                    if (item.isSelect()) {
                        holder.ivRadio.setImageResource(R.drawable.cb_checked);
                    } else {
                        holder.ivRadio.setImageResource(R.drawable.cb_unchecked);
                    }
                    holder.ivRadio.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // Passes the current flag so toggleSelect can flip it.
                            toggleSelect(item.getId(), item.isSelect());
                        }
                    });
                }
            }


            return convertView;
        }

        /**
         * Row views filled in by the matching binding class when the holder is built.
         */
        class ViewHolder {
            @BindView(R.id.sdvLogo)
            SimpleDraweeView sdvLogo;
            @BindView(R.id.tvTitle)
            TextView tvTitle;
            @BindView(R.id.tvPrice)
            TextView tvPrice;
            @BindView(R.id.tvOldPrice)
            TextView tvOldPrice;
            @BindView(R.id.ivRadio)
            ImageView ivRadio;
            @BindView(R.id.tvReduce)
            ImageView tvReduce;
            @BindView(R.id.tvNum)
            TextView tvNum;
            @BindView(R.id.tvAdd)
            ImageView tvAdd;
            @BindView(R.id.llMultipleChoice)
            LinearLayout llMultipleChoice;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 单选：只选中给定id的服务
     */
    private void selectSingle(int position) {
        // The parameter is compared with package ids. The match is marked selected with number 1
        // and becomes the only entry in selectedForms; the others are unselected but keep their
        // number.
        selectedForms.clear();
        for (int i = 0; i < forms.size(); i++) {
            StewardAddOrderFrom item = forms.get(i);
            if (item.getId() == position) {
                item.setSelect(true);
                item.setNumber(1);
                selectedForms.add(item);
            } else {
                item.setSelect(false);
            }
            forms.set(i, item);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 多选时切换选中状态并刷新总价
     */
    private void toggleSelect(int id, boolean select) {
        int price = 0;
        for (int i = 0; i < forms.size(); i++) {
            StewardAddOrderFrom item = forms.get(i);
            if (item.getId() == id) {
                if (select) {
                    //删除
                    item.setSelect(false);
                    // Unchecking sets the number to 0, so the next button leaves this package out
                    // and the total drops it.
                    item.setNumber(0);
                } else {
                    //添加
                    item.setSelect(true);
                    item.setNumber(1);
                    price = (int) (price + forms.get(i).getPrice() * forms.get(i).getNumber());
                }
            } else {
                if (item.isSelect()) {
                    price = (int) (price + forms.get(i).getPrice() * forms.get(i).getNumber());
                }
            }

        }
        // The total is recomputed from every package's price × number.
        updateTotalPrice();
        adapter.notifyDataSetChanged();
    }


}
