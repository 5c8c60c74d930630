/*
 * Lists customer reviews in a paged pull-to-refresh XListView. loadComments requests page
 * pageIndex of pageSize items through NetWorks.ordercommentClientsays. Its callback either
 * replaces the list (page 1) or appends to it, enables load-more only after a full page, and shows
 * an empty-state panel when page 1 brings nothing or fails. The adapter's convert fills each row
 * with avatar, level icon, star text, labels, a masked nickname, text, an image grid and two tap
 * targets. pageIndex is shared by the list listeners and the callback: refresh resets it to 1, and
 * load-more increments it before the request.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.WebViewShareActivity;
import com.caldeno.mama.adapter.ImageGridAdapter;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.OrderComments;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 客户评价列表
 */
public class PartnersActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate; each field is null until then and again after
     * unbinding.
     */
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.xl_content)
    XListView xlContent;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    private Context context;
    private List<OrderComments> commentList;// 客户评论
    private GenericListAdapter<OrderComments> commentAdapter;// 客户评论适配器

    /**
     * 1-based page number; 1 tells the response handler to replace the list instead of appending.
     */
    private int pageIndex = 1;
    /**
     * Used both as the request size and as the threshold a page must reach before load-more is
     * enabled.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlistview);
        // Must run before initView, which uses the bound topTitle and xlContent.
        ButterKnife.bind(this);
        context = this;
        commentList = new ArrayList<OrderComments>();
        initView();
        // Loads the first page as soon as the screen is created, with pageIndex still at 1.
        loadComments();
    }

    @Override
    protected void initView() {
        topTitle.setTitle("客户说");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Load-more stays off until a response returns a full page.
        xlContent.setPullLoadEnable(false);
        xlContent.setXListViewListener(new XListView.XListViewListener() {

            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadComments();
            }

            @Override
            public void onLoadMore() {
                // The next page number is set before the request, so the callback sees the page it
                // asked for.
                pageIndex++;
                loadComments();

            }
        });
        commentAdapter = new GenericListAdapter<OrderComments>(
                context, commentList, R.layout.item_nursecomment_partners) {
            @Override
            public void convert(ItemHolder holder, final OrderComments comment) {

                SimpleDraweeView sdvHeader = (SimpleDraweeView) holder.getItemView().findViewById(R.id.sdvHeader);
                ImageView ivGrade = (ImageView) holder.getItemView().findViewById(R.id.ivGrade);
                TextView tvName = (TextView) holder.getItemView().findViewById(R.id.tvName);
                TextView tvTime = (TextView) holder.getItemView().findViewById(R.id.tvTime);
                TextView tvStatus = (TextView) holder.getItemView().findViewById(R.id.tvStatus);
                TextView tvDesr = (TextView) holder.getItemView().findViewById(R.id.tvDesr);
                TextView tvLabel = (TextView) holder.getItemView().findViewById(R.id.tvLabel);
                TextView tvFrom = (TextView) holder.getItemView().findViewById(R.id.tvFrom);
                MyGridView showLayout = (MyGridView) holder.getItemView().findViewById(R.id.showLayout);
                LinearLayout llFrom = (LinearLayout) holder.getItemView().findViewById(R.id.llFrom);

                // The avatar is loaded at 50 dp square. Without an image, the URI is cleared so a
                // recycled row does not keep another user's picture, and a placeholder background
                // is shown.
                if (!StringUtils.isEmpty(comment.getUserHeadimage())) {
                    loadResizedImage(sdvHeader, comment.getUserHeadimage(),
                            dp2px(context, 50), dp2px(
                                    context, 50));
                } else {
                    sdvHeader.setImageURI((Uri) null);
                    sdvHeader.setBackgroundResource(R.drawable.picture);
                }
                if (comment.getUserLevel() != null) {
                    ivGrade.setVisibility(View.VISIBLE);
                    ivGrade.setImageResource(ImageUtils.getRoleIcon(comment.getUserLevel()));
                } else {
                    ivGrade.setVisibility(View.GONE);
                }
                // The level is rounded to a whole number and then halved with integer division, so
                // 7.6 becomes 8 and shows 4星, while 9 becomes 4星 as well.
                tvStatus.setText(Math.round(comment.getStartLevel()) / 2 + "星");

                String labelText = "";
                List<String> listStr = comment.getNurselablesName();
                if (listStr != null && listStr.size() > 0) {
                    for (int i = 0; i < listStr.size(); i++) {
                        // Each label is prefixed with # and followed by four spaces, so ["A", "B"]
                        // gives "#A    #B    ".
                        labelText = labelText + "#" + listStr.get(i) + "    ";
                    }
                    tvLabel.setText(labelText);
                    tvLabel.setVisibility(View.VISIBLE);
                } else {
                    tvLabel.setVisibility(View.GONE);
                }
                // An empty nickname shows a default name. One that StringUtils.isMobile accepts
                // keeps its first three and last characters from index 7, so "12345678901" becomes
                // "123****8901".
                if (StringUtils.isEmpty(comment.getUserNickname())) {
                    setTextSafe(tvName, "轻松妈妈用户");
                } else if (StringUtils.isMobile(comment
                        .getUserNickname())) {
                    setTextSafe(tvName, comment
                            .getUserNickname().substring(0, 3)
                            + "****"
                            + comment
                            .getUserNickname().substring(
                                    7));
                } else {
                    setTextSafe(tvName, comment.getUserNickname());
                }
                setTextSafe(tvTime, comment.getShowTime());
                if (StringUtils.isEmpty(comment.getContent())) {
                    tvDesr.setVisibility(View.GONE);
                } else {
                    tvDesr.setVisibility(View.VISIBLE);
                    setTextSafe(tvDesr, comment.getContent());

                }
                ArrayList<String> images = comment.getImagesArrays();
                // The grid shows only when the first path is non-null. Its height is a third of
                // the screen width less 60 dp; if dp2px gives 180 px on a 1080 px screen, the
                // height is 300 px.
                if (images != null && images.size() > 0 && images.get(0) != null) {
                    showLayout.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) showLayout.getLayoutParams();
                    lp.height = (MyApplication.getScreenWidth() - dp2px(
                            context, 60)) / 3;
                    showLayout.setLayoutParams(lp);
                    // A new ImageGridAdapter is built for each bind, so the grid always shows this
                    // comment's paths.
                    ImageGridAdapter imageGridAdapter = new ImageGridAdapter(
                            context, handler, "comment", null);
                    imageGridAdapter.setPaths(images);
                    showLayout.setAdapter(imageGridAdapter);
                } else {
                    showLayout.setVisibility(View.GONE);
                }
                setTextSafe(tvFrom, comment.getNurseName());
                // Tapping the nurse-name area opens the nurse detail screen with this comment's
                // nurse id and job; the remaining arguments are empty strings.
                llFrom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {// 点击跳到详细页面
                        VdsAgent.onClick(this, view);
                        NurseDetail1Activity.launch(comment.getNurseId(),
                                comment.getJob(), "", "", "", "");
                    }
                });
                // Tapping anywhere else on the row opens a shareable web page for this comment's
                // id, titled with the nurse's name.
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {// 点击跳到详细页面
                        VdsAgent.onClick(this, view);
                        WebViewShareActivity.launch("https://app.example/mobile/5.0.3/Userspeak.html?id=" + comment.getId(), comment.getNurseName() + "护理师的客户评价", comment.getContent(), "");
                    }
                });

            }
        };
        xlContent.setAdapter(commentAdapter);
    }

    /**
     * Fetches page pageIndex; the callback decides from pageIndex whether to replace or append.
     */
    private void loadComments() {
        NetWorks.ordercommentClientsays(pageIndex, pageSize, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                List<OrderComments> orderCommentses = (List<OrderComments>) o;
                // Both indicators are stopped, because the response may answer either a refresh or
                // a load-more.
                xlContent.stopRefresh();
                xlContent.stopLoadMore();
                if (orderCommentses != null) {
                    // Data arrived, so the list fills the parent and the empty-state panel is
                    // hidden. A non-null empty list also takes this branch.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    xlContent.setLayoutParams(lp);
                    listNoDataLay.setVisibility(View.GONE);
                    if (pageIndex == 1) {
                        commentList.clear();
                    }
                    commentList.addAll(orderCommentses);
                    commentAdapter.replaceData(commentList);
                    // A full page (10 items with pageSize 10) suggests more may follow; a short
                    // page, such as 7 items, turns load-more off.
                    if (orderCommentses != null
                            && orderCommentses.size() >= pageSize) {
                        xlContent.setPullLoadEnable(true);
                    } else {
                        xlContent.setPullLoadEnable(false);
                    }
                } else {
                    // No data on page 1 shows the empty-state panel, with the list shrunk to its
                    // content height so the panel has room. On later pages the rows already loaded
                    // stay as they are.
                    if (pageIndex == 1) {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        xlContent.setLayoutParams(lp);
                        listNoDataLay.setVisibility(View.VISIBLE);
                        listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
                        listNoDataTv.setText("还没有相关内容！");
                    }
                    xlContent.setPullLoadEnable(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                xlContent.stopRefresh();
                xlContent.stopLoadMore();
                // A failure on page 1 shows the same empty state; on later pages the rows already
                // loaded stay.
                if (pageIndex == 1) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    xlContent.setLayoutParams(lp);
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
                    listNoDataTv.setText("还没有相关内容！");
                }
                xlContent.setPullLoadEnable(false);
            }
        });

    }


    @Override
    protected void onHandleMessage(Message msg) {
    }

    @Override
    protected void initData() {

    }
}
