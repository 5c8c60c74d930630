/*
 * Shows the second-level categories under one first-level category, which arrives as a
 * serializable "item" in the fragment arguments. onCreateView binds the views and builds the grid
 * adapter over an empty list. It then requests the sub-classes by the first-level id. The response
 * loads the banner image, wires its click routing, swaps classTwoList for the returned list and
 * pushes that list into the adapter. Tapping a cell opens the product list for the first-level
 * category and the tapped sub-class id, so the adapter and the click handler must keep reading the
 * same list.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.OptimizingClassTwoBean;
import com.caldeno.mama.bean.OptimizinggoodsClassOne;
import com.caldeno.mama.bean.OptimizinggoodsClassTwo;
import com.caldeno.mama.util.BannerRouter;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class OptimizingClassifyFragment extends BaseFragment {

    @BindView(R.id.sdvImg)
    SimpleDraweeView sdvImg;
    @BindView(R.id.mgvClassify)
    MyGridView mgvClassify;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which sets sdvImg and
     * mgvClassify back to null.
     */
    Unbinder unbinder;
    GenericListAdapter<OptimizingClassTwoBean> classifyAdapter;
    private Context context;
    private OptimizinggoodsClassOne classOne;
    private OptimizinggoodsClassTwo classTwoInfo;
    /**
     * Starts empty so the adapter can be built before any data arrives; it is later replaced by
     * the list from the response.
     */
    private List<OptimizingClassTwoBean> classTwoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_optimizingclassify, container, false);
        unbinder = ButterKnife.bind(this, root);
        context = getActivity();
        // The arguments must carry an OptimizinggoodsClassOne under "item"; if it is missing,
        // classOne is null and loadSubClasses throws when it reads the id.
        classOne = (OptimizinggoodsClassOne) getArguments().getSerializable("item");
        classTwoList = new ArrayList<>();
        // initGrid must run first so that classifyAdapter exists by the time the response calls
        // updateAdapter.
        initGrid();
        loadSubClasses();
        return root;
    }

    private void loadSubClasses() {
        NetWorks.shoppingGoodsNextClass(classOne.getId(), new BaseSubscriber<OptimizinggoodsClassTwo>(context) {
            @Override
            public void onNext(OptimizinggoodsClassTwo goodsClassTwo) {
                super.onNext(goodsClassTwo);
                LogUtil.log("",goodsClassTwo.toString());
                // The response can arrive after onDestroyView has unbound the views and nulled
                // sdvImg; returning here skips all UI work for a view that no longer exists.
                if (sdvImg == null) {
                    return;
                }
                classTwoInfo = goodsClassTwo;
                BaseActivity.loadImage(sdvImg, classTwoInfo.getBanner().getBannerImage());
                sdvImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routing happens only when the banner has an image; the banner's value,
                        // image, type and title are copied into a Banners object, the type that
                        // BannerRouter.routeBanner takes.
                        if (!StringUtils.isEmpty(classTwoInfo.getBanner().getBannerImage())) {
                            OptimizinggoodsClassTwo.BannerBean banner = classTwoInfo.getBanner();
                            Intent intent = new Intent();
                            Banners banners = new Banners();
                            banners.setUrlValue(banner.getBannerValue());
                            banners.setLogo(banner.getBannerImage());
                            banners.setUrlType(banner.getBannerType());
                            banners.setTitle(banner.getBannerTitle());
                            BannerRouter.routeBanner(context, intent, banners);
                        }
                    }
                });
                // The field is replaced rather than filled, so the item click handler indexes the
                // same list that the adapter now shows.
                classTwoList = classTwoInfo.getClassTwo();
                updateAdapter();
            }
        });

    }

    private void updateAdapter() {
        classifyAdapter.replaceData(classTwoList);
    }

    private void initGrid() {
        classifyAdapter = new GenericListAdapter<OptimizingClassTwoBean>(context, classTwoList, R.layout.item_optimizingclassify) {

            @Override
            public void convert(ItemHolder holder, OptimizingClassTwoBean optimizingClassTwoBean) {
                SimpleDraweeView sdvImg = (SimpleDraweeView) holder.getItemView().findViewById(R.id.sdvImg);
                TextView tvName = (TextView) holder.getItemView().findViewById(R.id.tvName);
                // Each cell image is decoded at an 80dp square, converted to pixels for the
                // current screen density.
                BaseActivity.loadResizedImage(sdvImg, optimizingClassTwoBean.getClassTwoImage(),
                        BaseActivity.dp2px(OptimizingClassifyFragment.this.context, 80.0F),
                        BaseActivity.dp2px(OptimizingClassifyFragment.this.context, 80.0F));
                setTextOrEmpty(tvName, optimizingClassTwoBean.getClassTwoName());
            }
        };
        mgvClassify.setAdapter(classifyAdapter);
        mgvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes classTwoList directly, because that is the list last handed
                // to the adapter.
                OptimizingProductListActivity.launch(classOne,classTwoList.get(i).getId());
            }
        });
    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
