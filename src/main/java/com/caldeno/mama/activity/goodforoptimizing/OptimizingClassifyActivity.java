/*
 * Works as a two-pane category browser: a left list of top-level goods classes, and a right
 * container holding an OptimizingClassifyFragment for the selected class. onCreate builds the list
 * adapter before fetching the classes, because the fetch callback marks the first class selected
 * and pushes the list into that adapter. Tapping a row repeats the same two steps, updating the
 * select flags and then replacing the fragment. The header icons open the cart, messages or
 * search.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.SearchActivity;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.OptimizinggoodsClassOne;
import com.caldeno.mama.util.LogUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class OptimizingClassifyActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView     ivBack;
    @BindView(R.id.ivShoppingCard)
    ImageView     ivShoppingCard;
    @BindView(R.id.ivShoppingMessage)
    ImageView     ivShoppingMessage;
    @BindView(R.id.mTxtSearchClickArea)
    TextView      mTxtSearchClickArea;
    @BindView(R.id.llSearch)
    LinearLayout  llSearch;
    @BindView(R.id.listview)
    ListView      listview;
    @BindView(R.id.fragmentContainer)
    FrameLayout   fragmentContainer;
    private Context                           context;
    /**
     * Created over the initial empty list; later content arrives through replaceData in
     * updateSelection.
     */
    private GenericListAdapter<OptimizinggoodsClassOne> classAdapter;
    /**
     * Replaced wholesale by the fetch result. Its select flags drive the row backgrounds.
     */
    private List<OptimizinggoodsClassOne> classes;
    /**
     * Reassigned to a fresh fragment on every selection.
     */
    private OptimizingClassifyFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimizingclassify);
        ButterKnife.bind(this);
        context = this;
        classes = new ArrayList<>();
        initView();
        // Must follow initView, since the callback calls updateSelection, which uses classAdapter.
        loadClasses();
    }

    private void loadClasses() {
        NetWorks.shoppingGoodsAllClass(new BaseSubscriber(context){
            @Override
            public void onNext(Object o) {
                handleClasses((List<OptimizinggoodsClassOne>) o);
            }

            public void handleClasses(List<OptimizinggoodsClassOne> all) {
                super.onNext(all);
                classes = all;
                // With an empty result this loops over nothing and only refreshes the adapter, and
                // no fragment is shown.
                updateSelection(0);
                // fragment显示
                if (!classes.isEmpty()) {
                    showClassFragment(0);
                }
            }
        });

    }

    /**
     * Creates a new fragment for the class at position and swaps it into fragmentContainer,
     * passing the class as the Serializable "item" argument. The arguments are set before commit
     * so they are in place when the fragment is attached.
     */
    private void showClassFragment(int position) {
        LogUtil.log("position==", "" + position);
        fragment = new OptimizingClassifyFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", classes.get(position));
        fragment.setArguments(bundle);
        transaction.commit();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        classAdapter = new GenericListAdapter<OptimizinggoodsClassOne>(context, classes,
                R.layout.item_optimizinghotwords) {
            @Override
            public void convert(ItemHolder holder, OptimizinggoodsClassOne item) {
                TextView tv = (TextView) holder.getItemView().findViewById(R.id.tv_hotwords);
                tv.setText(item.getClassOneName());

                if (item.isSelect()) {
                    tv.setBackgroundColor(ContextCompat.getColor(OptimizingClassifyActivity.this.context, R.color.bg));
                } else {
                    tv.setBackgroundColor(ContextCompat.getColor(OptimizingClassifyActivity.this.context, R.color.white));
                }

                // The row index comes from the item's place in classes, found with indexOf, rather
                // than from the adapter position. For example, the third class in the list gives
                // 2.
                int position = OptimizingClassifyActivity.this.classes.indexOf(item);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The flags are updated before the fragment swap so the list highlight and
                        // the shown fragment refer to the same class.
                        updateSelection(position);

                        // fragment显示
                        showClassFragment(position);
                    }
                });

            }
        };

        listview.setAdapter(classAdapter);
    }

    /**
     * Sets select to true only on the element at index select and to false on all others. It then
     * hands the list to the adapter so rows redraw with the bg or white background. An index
     * outside the list leaves every flag false.
     */
    private void updateSelection(int select) {
        for (int i = 0; i < classes.size(); i++) {
            OptimizinggoodsClassOne item = classes.get(i);

            if (i == select) {
                item.setSelect(true);
            } else {
                item.setSelect(false);
            }

            // Writes the same object back, since its flag was already changed in place.
            classes.set(i, item);
        }
        classAdapter.replaceData(classes);
    }

    @OnClick({R.id.ivBack, R.id.ivShoppingCard, R.id.ivShoppingMessage, R.id.llSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivShoppingCard:
                launchActivity(ShopcartActivity.class);
                break;
            case R.id.ivShoppingMessage:
                launchActivity(MessageActivity.class);
                break;
            case R.id.llSearch:
                launchActivity(SearchActivity.class);
                break;
        }
    }
}
