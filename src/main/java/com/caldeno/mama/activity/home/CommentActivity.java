/*
 * Runs a screen where a user rates a nurse. The overall star bar picks a tag level whose tags are
 * laid out as pages in a ViewPager, a list of star bars scores each skill, and there is free text
 * and a grid of up to nine images. On submit, changed images are compressed on an AsyncTask and
 * uploaded one by one with the Qiniu UploadManager, using a token fetched when the screen opens.
 * The upload chain then calls submitComment, which sends the scores to one of two endpoints,
 * chosen by whether a "type" extra came with the intent. imageBitmaps and imagePaths are shared
 * parallel lists, with a sentinel add-tile bitmap kept at the end while there are fewer than nine
 * images. EventBus events replace the image set (ImageRefresh) or close the screen
 * (CommentDegree).
 */
package com.caldeno.mama.activity.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.journal.RecordImageDeleteActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommentDegree;
import com.caldeno.mama.bean.CommentLittleitem;
import com.caldeno.mama.bean.ImageRefresh;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.NurseJobBean;
import com.caldeno.mama.bean.NurseOrderResh;
import com.caldeno.mama.bean.Order;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.OrderListsBean;
import com.caldeno.mama.bean.Skill;
import com.caldeno.mama.util.ScreenUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.BitmapTransforms;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.view.RoundedImageView;
import com.caldeno.mama.view.StarBar;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * The BaseActivity hooks initView, initData and onHandleMessage are left empty here; all setup
 * runs from onCreate through setupPage.
 */
public class CommentActivity extends BaseActivity {
    /**
     * Adapter and backing list for the per-skill rating rows; each row's score stays -1 until its
     * star bar is touched.
     */
    private GenericListAdapter<CommentLittleitem> commentItemAdapter;
    private List<CommentLittleitem> commentItems;
    /**
     * hasText and hasImages hold the last known state, so the submit background is only redrawn
     * when "has text or images" actually changes.
     */
    private boolean hasText;
    private boolean hasImages;
    /**
     * Only one of these order sources is filled, chosen by the "type" extra in setupPage; the
     * others stay null.
     */
    private NurseOrderResh nurseOrderResh;
    private OrderListsBean orderListsBean;
    private Integer nurseId;
    private String job;
    private NurseDetails nurseDetails;
    private OrderBean orderBean;
    private Order order;
    /**
     * Null when the screen was opened with nurse base data instead of an order.
     */
    private String type;
    /**
     * Built lazily on the first back request and then reused by both the title back button and the
     * hardware back key.
     */
    private AlertDialog cancelDialog;
    @BindView(R.id.mTxtSubmit)
    TextView mTxtSubmit;
    @BindView(R.id.mEtCommentContent)
    EditText mEtCommentContent;
    @BindView(R.id.mGvRecordsImages)
    MyGridView mGvRecordsImages;
    @BindView(R.id.mTitleFirstStep)
    MyTitleView mTitleFirstStep;
    @BindView(R.id.mSbFirstStep)
    StarBar mSbFirstStep;
    @BindView(R.id.mLvSecondStep)
    MyListview mLvSecondStep;
    @BindView(R.id.mVpComment)
    ViewPager mVpComment;
    @BindView(R.id.mLlDotContainer)
    LinearLayout mLlDotContainer;

    /**
     * Grid data: one scaled bitmap per picked image, plus addImageBitmap at the end while fewer
     * than nine are picked.
     */
    private GenericListAdapter<Bitmap> imageAdapter;
    private List<Bitmap> imageBitmaps;
    /**
     * Full file paths, index-aligned with imageBitmaps; the add tile has no entry here, so
     * imagePaths is one shorter whenever the tile is shown.
     */
    private List<String> imagePaths;
    //圆点集合
    private List<ImageView> dotViews;

    //集合中存放ViewPager中每个页面的内容View
    private List<LinearLayout> pageLayouts = new ArrayList<>();
    //服务亮点标签集合，包含所有星级下的标签
    private List<CommentDegree> commentDegrees;
    //当前选中星级下的标签的集合
    private List<CommentDegree> levelDegrees = new ArrayList<>();
    //ViewPager适配器
    private CommentPagerAdapter pagerAdapter;
    /**
     * Keys returned by completed uploads, in upload order; submitComment turns them into the JSON
     * string in imageNames.
     */
    private ArrayList<String> uploadedImageNames;
    /**
     * Filled asynchronously by fetchUploadToken; the upload task reads whatever value is present
     * when it runs.
     */
    private String uploadToken;
    private UploadManager uploadManager;
    /**
     * Polled by the UpCancellationSignal of every pending upload; any failure sets it so the rest
     * of the chain stops.
     */
    private boolean uploadCancelled;
    /**
     * True when the picked images differ from what was last uploaded; when false, submit sends the
     * earlier imageNames without uploading again.
     */
    private boolean imagesChanged;
    private UploadImagesTask uploadTask;
    private Bitmap addImageBitmap;
    /**
     * Selects the submit endpoint: true when no "type" extra was given and the data came from
     * nurse base and job beans.
     */
    private boolean fromNurseBase;
    private String orderId;
    private NurseBaseBean nurseBase;
    private NurseJobBean nurseJob;
    private Intent intent;

    /**
     * Replaces the whole image set with the paths in the event and clears uploadedImageNames, so
     * the next upload starts from an empty key list.
     */
    @Subscribe
    public void onEventMainThread(ImageRefresh bean) {
        List<String> paths = bean.getData();
        if (uploadedImageNames == null) {
            uploadedImageNames = new ArrayList<>();
        } else {
            uploadedImageNames.clear();
        }
        if (paths != null && paths.size() > 0) {
            imagesChanged = true;
            // Fresh lists are created after clearing; the adapter keeps pointing at the old list
            // until setData below hands it the new one.
            imageBitmaps.clear();
            imageBitmaps = new ArrayList<>();
            imagePaths.clear();
            imagePaths = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                // Bitmaps are decoded down to 220 by 220 for the grid only; the full-size files
                // are read again from imagePaths at upload time.
                imageBitmaps.add(BitmapTransforms.decodeScaledFile(paths.get(i), 220, 220));
                imagePaths.add(paths.get(i));
            }
            // Caps the grid at nine entries, e.g. 4 paths give 4 bitmaps plus the add tile, while
            // 9 paths give 9 bitmaps and no tile.
            if (imageBitmaps.size() < 9) {
                imageBitmaps.add(addImageBitmap);
            }
        } else {
            imageBitmaps.clear();
            imageBitmaps = new ArrayList<>();
            imageBitmaps.add(addImageBitmap);
            imagePaths.clear();
            imagePaths = new ArrayList<>();
        }
        imageAdapter.setData(imageBitmaps);
        imageAdapter.notifyDataSetChanged();
        // Recomputes hasImages from the path count; the button is only redrawn when text is
        // absent, because text alone already keeps it in the active state.
        if (imagePaths.size() != 0) {
            if (!hasImages) {
                hasImages = true;
                if (!hasText) {//当图片有变化且EditText没有文本
                    updateSubmitButton();
                }
            }
        } else {
            if (hasImages) {
                hasImages = false;
                if (!hasText) {//当图片有变化且EditText没有文本
                    updateSubmitButton();
                }
            }
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Views must be bound before setupPage, which configures them right away.
        ButterKnife.bind(this);

        setupPage();
    }

    /**
     * Any CommentDegree post ends this screen, including the one this screen posts itself after a
     * successful order comment.
     */
    @Subscribe
    public void onEventMainThread(CommentDegree dataListMesg) {
        finish();
    }

    /**
     * Pairs with the register call in setupPage, so the bus stops delivering events to
     * a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Registers on the bus and starts the tag and token requests first; their results arrive
     * later, after the views below are set up.
     */
    private void setupPage() {
        EventBus.getDefault().register(this);
        loadCommentTags();
        fetchUploadToken();
        uploadManager = new UploadManager(MyApplication.qiniuConfig);
        dotViews = new ArrayList<>();
        mTitleFirstStep.setTitle( "评价");
        mTitleFirstStep.setLeftBackGround(R.drawable.red_back);
        // The title back button asks for confirmation before finishing, the same as the hardware
        // back key in onKeyDown.
        mTitleFirstStep.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                if (cancelDialog == null) {
                    cancelDialog = DialogUtil.showTipsDialog(CommentActivity.this, "确定取消发布吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelDialog.dismiss();
                            finish();
                        }
                    });
                } else {
                    cancelDialog.show();
                }
            }
        });

        intent = getIntent();
        type = intent.getStringExtra("type");
        Log.d("Debug", "类型：" + type);

        order = (Order) intent.getSerializableExtra("order");
        // The type "add", "orderdetail" or "orderlist" decides which extra carries the order and
        // nurse data. Each type yields orderId, nurseId and job. The values are then copied back
        // into the intent as "nurseid", "orderid" and "job".
        if (type != null) {//从订单评价
            fromNurseBase = false;
            // Each order type carries its data in a differently named extra with its own bean
            // shape; all three branches end with orderId as a String and nurseId and job taken
            // from the bean.
            if ("add".equals(type)) {
                orderBean = (OrderBean) intent.getSerializableExtra("orderBean");
                nurseDetails = (NurseDetails) intent.getSerializableExtra("nurse");

                orderId = orderBean.getOrderId() + "";
                nurseId = nurseDetails.getNursejob().getNurseId();
                job = nurseDetails.getNursejob().getJob();
            } else if ("orderdetail".equals(type)) {
                nurseOrderResh = (NurseOrderResh) getIntent().getSerializableExtra("orderdetail");
                orderId = nurseOrderResh.getOrder().getId() + "";
                nurseId = nurseOrderResh.getOrderNurseJob().getNurseId();
                job = nurseOrderResh.getOrderNurseJob().getJob();
            } else if ("orderlist".equals(type)) {
                orderListsBean = (OrderListsBean) getIntent().getSerializableExtra("orderlist");
                orderId = orderListsBean.getOrderId() + "";
                nurseId = orderListsBean.getNurseId();
                job = orderListsBean.getJob();
            }
            intent.putExtra("nurseid", nurseId);
            intent.putExtra("orderid", orderId);
            intent.putExtra("job", job);
        } else {
            // In the nurse base case only job is read now; the nurse id and real name are read
            // from nurseBase and nurseJob when the comment is sent.
            fromNurseBase = true;
            nurseBase = (NurseBaseBean) intent.getSerializableExtra("nursebase");
            nurseJob = (NurseJobBean) intent.getSerializableExtra("nursejob");

            job = nurseJob.getJob();
        }

        // This bitmap instance acts as the add-tile sentinel: the grid and the removal code
        // recognise it by equals, not by position.
        addImageBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_image_add);
        imageBitmaps = new ArrayList<>();
        imagePaths = new ArrayList<>();
        imageBitmaps.add(addImageBitmap);
        imageAdapter = new GenericListAdapter<Bitmap>(this
                , imageBitmaps
                , R.layout.item_image_select) {
            @Override
            public void convert(ItemHolder holder, final Bitmap bitmap) {
                FrameLayout rootView = (FrameLayout) holder.findView(R.id.fl_root);
                RoundedImageView imageView = (RoundedImageView) holder.findView(R.id.mIvImage);
                View deleteView = holder.findView(R.id.view_delete);
                FrameLayout addView = (FrameLayout) holder.findView(R.id.fl_add);
                if (addImageBitmap != null && addImageBitmap.equals(bitmap)) {
                    imageView.setVisibility(View.GONE);
                    deleteView.setVisibility(View.GONE);
                    addView.setVisibility(View.VISIBLE);
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the number of free slots: the list size includes the add
                            // tile, so with 3 images (size 4) it allows 9 - 4 + 1 = 6 more.
                            CommentActivity.this.requestOpenEditor(CommentActivity.this, 9 - imageBitmaps.size() + 1);

                        }
                    });
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    deleteView.setVisibility(View.VISIBLE);
                    addView.setVisibility(View.GONE);
                    imageView.setImageBitmap(bitmap);
                    rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the preview and delete screen with every path and the tapped
                            // index; onActivityResult below acts only on request code 732.
                            Intent intent = new Intent(CommentActivity.this, RecordImageDeleteActivity.class);
                            intent.putExtra("image_data", (Serializable) imagePaths);
                            // The tapped index is found by comparing bitmap instances, which works
                            // because every decoded bitmap is a separate object.
                            for (int i = 0; i < imageBitmaps.size(); i++) {
                                if (bitmap.equals(imageBitmaps.get(i))) {
                                    intent.putExtra("position", i);
                                    break;
                                }
                            }
                            startActivityForResult(intent, 1001);
                        }
                    });
                    deleteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //图片路径与图片位置一一对应，一起删除
                            int index = imageBitmaps.indexOf(bitmap);
                            if (index >= 0 && index < imagePaths.size()) {
                                imagePaths.remove(index);
                            }
                            imageBitmaps.remove(bitmap);
                            imageAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        };
        mGvRecordsImages.setAdapter(imageAdapter);

        commentItems = new ArrayList<>();
        // The job code decides which skill rows appear: five for CRS and YYS, six for YS; any
        // other code leaves the list empty.
        switch (job) {
            case "CRS":
                this.commentItems.add(new CommentLittleitem("照顾产妇有耐心："));
                this.commentItems.add(new CommentLittleitem("沟通比较融洽："));
                this.commentItems.add(new CommentLittleitem("专业技能："));
                this.commentItems.add(new CommentLittleitem("亲和力："));
                this.commentItems.add(new CommentLittleitem("整体形象："));
                break;
            case "YYS":
                this.commentItems.add(new CommentLittleitem("对宝宝有爱心："));
                this.commentItems.add(new CommentLittleitem("照顾宝宝专业："));
                this.commentItems.add(new CommentLittleitem("和家人相处愉快："));
                this.commentItems.add(new CommentLittleitem("专业知识："));
                this.commentItems.add(new CommentLittleitem("整体形象："));
                break;
            case "YS":
                this.commentItems.add(new CommentLittleitem("对宝宝有爱心："));
                this.commentItems.add(new CommentLittleitem("照顾产妇和宝宝专业："));
                this.commentItems.add(new CommentLittleitem("和家人相处愉快："));
                this.commentItems.add(new CommentLittleitem("做事细心勤快："));
                this.commentItems.add(new CommentLittleitem("月子餐好吃："));
                this.commentItems.add(new CommentLittleitem("整体形象："));
                break;
        }

        this.commentItemAdapter = new GenericListAdapter<CommentLittleitem>(CommentActivity.this, this.commentItems, R.layout.item_comment) {
            @Override
            public void convert(ItemHolder holder, final CommentLittleitem commentItem) {
                holder.setText(R.id.mTxtSkillName, commentItem.getName());
                final StarBar starBar = (StarBar) holder.findView(R.id.mSbSkill);
                starBar.setIntegerMark(true);
                // The bar's tag records which item it was set up for; setup runs only when the tag
                // is empty or matches this item, so a bar tagged with another name keeps its
                // earlier mark and listener.
                String nameTag = (String) starBar.getTag();
                if (TextUtils.isEmpty(nameTag) || TextUtils.equals(nameTag, commentItem.getName())) {
                    starBar.setTag(commentItem.getName());
                    int startNum = 5;
                    if (commentItem.getScore() != -1) {
                        startNum = commentItem.getScore();
                    }
                    starBar.setStarMark(startNum);
                    final TextView textView = (TextView) holder.findView(R.id.mTxtSkillScoreDes);
                    starBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                        @Override
                        public void onStarChange(float mark) {
                            // A mark below 1 is redrawn as one star; the stored score is the
                            // integer part of the mark.
                            if (mark < 1) {
                                starBar.setStarMark(1);
                            }
                            commentItem.setScore(((int) mark));
                            // Maps the mark to a text label by upper bound, e.g. a mark of 3 fails
                            // the first two checks and shows the third label.
                            if (mark <= 1) {
                                textView.setText("“不满意”");
                            }else if (mark <= 2) {
                                textView.setText("“一般”");
                            } else if (mark <= 3) {
                                textView.setText("“较满意”");
                            } else if (mark <= 4) {
                                textView.setText("“满意”");
                            } else if (mark <= 5) {
                                textView.setText("“非常满意”");
                            }
                        }
                    });
                }
            }
        };
        mLvSecondStep.setAdapter(this.commentItemAdapter);

        // Integer marks only; the bar starts at the saved starScore or at 5 stars while it is
        // still -1.
        this.mSbFirstStep.setIntegerMark(true);
        int markNum = 5;
        if (starScore != -1) {
            markNum = starScore;
        }
        this.mSbFirstStep.setStarMark(markNum);
        // Any change reveals the skill list, stores the integer score and clears chosen tags,
        // because the tag pages are rebuilt for the new level.
        this.mSbFirstStep.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            public void onStarChange(float mark) {
                if (CommentActivity.this.mLvSecondStep.getVisibility() != View.VISIBLE) {
                    CommentActivity.this.mLvSecondStep.setVisibility(View.VISIBLE);
                }
                CommentActivity.this.starScore = (int) mark;
                CommentActivity.this.selectedTagIds = "";
                // Level is the star count minus one, e.g. 4 stars shows level 3 tags; a mark below
                // 1 is raised back to one star and uses level 0.
                if (mark <= 1) {
                    if (mark < 1) {
                        CommentActivity.this.mSbFirstStep.setStarMark(1);
                    }
                    CommentActivity.this.showTagsForLevel(0);
                } else if (mark <= 2) {
                    CommentActivity.this.showTagsForLevel(1);
                } else if (mark <= 3) {
                    CommentActivity.this.showTagsForLevel(2);
                } else if (mark <= 4) {
                    CommentActivity.this.showTagsForLevel(3);
                } else if (mark <= 5) {
                    CommentActivity.this.showTagsForLevel(4);
                }
            }
        });
        this.mVpComment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int i) {
            }

            public void onPageScrolled(int i, float v, int i1) {
            }

            // Greys every dot and then marks the selected page's dot; the size check covers
            // single-page levels, which have no dots.
            public void onPageSelected(int i) {
                for (int j = 0; j < CommentActivity.this.dotViews.size(); j++) {
                    CommentActivity.this.dotViews.get(j).setImageResource(R.drawable.shape_gray_dot);
                }
                if (CommentActivity.this.dotViews.size() > i) {
                    CommentActivity.this.dotViews.get(i).setImageResource(R.drawable.shape_yellow_dot);
                }
            }
        });

        mTxtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtCommentContent.getText().toString();
                // A comment needs either text or at least one image; otherwise the user only gets
                // a toast.
                if (imagePaths.size() == 0 && content.length() == 0) {
                    showToast("请输入内容后再发布！");
                    return;
                }
                // Blocks repeated taps while uploading or sending; submitComment and each upload
                // failure path make the button clickable again.
                mTxtSubmit.setClickable(false);
                // Uploads only when images exist and changed since the last submit; otherwise the
                // request goes out at once with any imageNames from an earlier upload.
                if (imagePaths != null && imagePaths.size() > 0 && imagesChanged) {
                    showLoading();
                    uploadCancelled = false;
                    uploadTask = new UploadImagesTask();
                    uploadTask.execute();
                } else {
                    submitComment();
                }
            }
        });

        mEtCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!hasText) {
                        hasText = true;
                        if (!hasImages) {
                            updateSubmitButton();
                        }
                    }
                } else {
                    if (hasText) {
                        hasText = false;
                        if (!hasImages) {
                            updateSubmitButton();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void updateSubmitButton() {
        // The background reflects whether there is anything to submit; the click handler does its
        // own content check either way.
        if (hasText || hasImages) {
            mTxtSubmit.setBackground(getResources().getDrawable(R.drawable.shap_radius5_f76260));
        } else {
            mTxtSubmit.setBackground(getResources().getDrawable(R.drawable.shap_radius5_cccccc));
        }
    }

    /**
     * Comma-joined ids of the selected tags, e.g. "3,7"; reset to empty whenever the star level
     * changes.
     */
    private String selectedTagIds = "";
    //更新ViewPager界面
    private void showTagsForLevel(int level) {
        // Keeps only the tags whose nurse level equals level and rebuilds the pages with a fresh
        // adapter. Dots are added only when there are two or more pages, with the first one
        // yellow. No tags are shown until commentDegrees is loaded.
        levelDegrees.clear();
        if (commentDegrees != null) {
            for (int i = 0; i < commentDegrees.size(); i++) {
                CommentDegree degree = commentDegrees.get(i);
                if (degree.getNurseLevel() == level) {
                    levelDegrees.add(degree);
                }
            }
        }
        // layoutTagViews appends pages, so the old pages must be cleared first or they would stay
        // ahead of the new ones.
        pageLayouts.clear();
        layoutTagViews();
        // A new adapter is set on every rebuild, which makes the ViewPager drop the previous
        // level's pages and start again at page 0.
        pagerAdapter = new CommentPagerAdapter();
        mVpComment.setAdapter(pagerAdapter);
        mLlDotContainer.removeAllViews();
        dotViews.clear();
        // One dot per page, sized by the x8 dimension and spaced by the x20 dimension; the first
        // dot starts highlighted to match page 0.
        if (pageLayouts.size() > 1) {
            for (int i = 0; i < pageLayouts.size(); i++) {
                ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.view_comment_dot, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x8),
                        (int) getResources().getDimension(R.dimen.x8));
                lp.setMargins((int) getResources().getDimension(R.dimen.x20), 0, 0, 0);
                imageView.setLayoutParams(lp);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.shape_yellow_dot);
                } else {
                    imageView.setImageResource(R.drawable.shape_gray_dot);
                }
                dotViews.add(imageView);
                mLlDotContainer.addView(imageView);
            }
        }
    }

    /**
     * Fetches every tag for every level once; on success it stores them and shows level 4, which
     * matches the 5-star default of the overall bar.
     */
    private void loadCommentTags() {
        NetWorks.getCommentTags(new BaseSubscriber<List<CommentDegree>>(this) {
            @Override
            public void onNext(List<CommentDegree> commentDegrees) {
                super.onNext(commentDegrees);
                if (commentDegrees != null) {
                    CommentActivity.this.commentDegrees = commentDegrees;
                    for (int i = 0; i < CommentActivity.this.commentDegrees.size(); i++) {
                        CommentDegree degree = CommentActivity.this.commentDegrees.get(i);
                        // These adds have no lasting effect, because showTagsForLevel clears
                        // levelDegrees and refills it for the same level.
                        if (degree.getNurseLevel() == 4) {
                            CommentActivity.this.levelDegrees.add(degree);
                        }
                    }
                    CommentActivity.this.showTagsForLevel(4);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only a toast is shown; commentDegrees stays null, so every level then
                // shows no tags.
                CommentActivity.showToast("出现问题，请稍后再试");
            }
        });
    }

    /**
     * starScore stays -1 until the overall bar is touched; each skill score is a string sent to
     * the server and stays empty when the job has no matching row.
     */
    private int starScore = -1;//星级
    private String appearanceScore = "";//外形
    private String patienceScore = "";//耐心
    private String babyCareScore = "";//照护宝宝
    private String carefulnessScore = "";//细心
    private String affinityScore = "";//亲和力
    private String professionalScore = "";//专业知识
    private String communicationScore = "";//沟通
    private String mealScore = "";//月子餐
    private String babyLoveScore = "";//爱心
    private String careSkillScore = "";//照顾产妇和宝宝专业
    /**
     * JSON array of uploaded keys; it stays null when nothing was uploaded and keeps its value
     * across later submits.
     */
    String imageNames = null;
    private void submitComment() {
        // Cleared before sending, so a retry after a failed request reuses imageNames instead of
        // uploading the same images again.
        imagesChanged = false;
        hideLoading();
        mTxtSubmit.setClickable(true);
        if (uploadedImageNames != null && uploadedImageNames.size() > 0) {
            imageNames = JsonUtils.toJson(uploadedImageNames);
        }
        // Routes each row's score by matching its label text; the two communication labels share
        // one field, as do the two professional labels, e.g. a YYS order fills babyLove, babyCare,
        // communication, professional and appearance.
        for (int i=0;i<commentItems.size();i++){
            CommentLittleitem commentItem = commentItems.get(i);
            String itemName = commentItem.getName();
            Integer score = commentItem.getScore();
            if (itemName.contains("对宝宝有爱心")){
                babyLoveScore = scoreToValue(score);
            }else if (itemName.contains("照顾产妇和宝宝专业")){
                careSkillScore = scoreToValue(score);
            }else if (itemName.contains("和家人相处愉快")){
                communicationScore = scoreToValue(score);
            }else if (itemName.contains("沟通比较融洽")){
                communicationScore = scoreToValue(score);
            }else if (itemName.contains("月子餐好吃")){
                mealScore = scoreToValue(score);
            }else if (itemName.contains("专业技能")){
                professionalScore = scoreToValue(score);
            }else if (itemName.contains("专业知识")){
                professionalScore = scoreToValue(score);
            }else if (itemName.contains("亲和力")){
                affinityScore = scoreToValue(score);
            }else if (itemName.contains("做事细心勤快")){
                carefulnessScore = scoreToValue(score);
            }else if (itemName.contains("照顾宝宝专业")){
                babyCareScore = scoreToValue(score);
            }else if (itemName.contains("照顾产妇有耐心")){
                patienceScore = scoreToValue(score);
            }else if (itemName.contains("整体形象")){
                appearanceScore = scoreToValue(score);
            }
        }
        // An untouched overall bar counts as 5 stars; all star values are doubled before sending,
        // e.g. 4 stars is sent as 8.
        if (starScore == -1){
            starScore = 5;
        }
        if (fromNurseBase){
            String realName = nurseBase.getRealName();
            int nurseId = nurseJob.getNurseId();
            // The nurse base endpoint takes the nurse's real name and the job's nurse id; the
            // score and count arguments are positional, so their order must match the NetWorks
            // signature.
            NetWorks.submitComment(selectedTagIds, realName, babyLoveScore, careSkillScore, carefulnessScore, babyCareScore, patienceScore, appearanceScore, "", "", "", communicationScore, professionalScore, affinityScore, mealScore, mEtCommentContent.getText().toString().trim(), starScore * 2 + "", nurseJob.getJob(), nurseId + "", imageNames, new BaseSubscriber<String>(this) {
                @Override
                public void onNext(String result) {
                    super.onNext(result);
                    hideLoading();
                    CommentActivity.showToast("评价成功");
                    CommentActivity.this.finish();

                    // The CommentDegree and Skill posts reach any other registered subscribers
                    // after this screen has been asked to finish.
                    EventBus.getDefault().post(new CommentDegree());
                    EventBus.getDefault().post(new Skill());
                    AnalyticsHelper.sendEventAsync("PublicationEvaluation", "护理师评价成功");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    AnalyticsHelper.sendEventAsync("EvaluationFailure", "护理师评价失败");
                    CommentActivity.this.showToast("评价失败");
                }
            });
        }else{
            // The order endpoint takes the order id and the nurse id from the intent data, and it
            // takes the doubled star score as an int rather than a String.
            NetWorks.commentForPay2(selectedTagIds, babyLoveScore, careSkillScore, carefulnessScore, babyCareScore, patienceScore, appearanceScore, mEtCommentContent.getText().toString().trim(), imageNames, job, "" + nurseId, orderId, starScore * 2, "", "", "", communicationScore, professionalScore, affinityScore, mealScore, new BaseSubscriber<Integer>(this) {
                @Override
                public void onNext(Integer point) {
                    super.onNext(point);
                    dismissLoadingDialog();
                    CommentActivity.this.showToast("评价成功");
                    // A point value of 0 shows the daily points limit message; any other non-null
                    // value shows the points gained.
                    if (point != null) {
                        if (point != null && point == 0) {
                            CommentActivity.this.showToast("您今日新增积分已达上限，谢谢您的参与！");
                        } else {
                            CommentActivity.this.showToast("评价成功,积分+" + point);
                        }
                    }
                    fetchPersonalCenter();
                    // Opens the success screen; the CommentDegree post right after it reaches this
                    // activity's own subscriber, which closes this screen.
                    CommentActivity.this.startActivity(new Intent(CommentActivity.this, CommentSuccessActivity.class));
                    EventBus.getDefault().post(new CommentDegree());
                    EventBus.getDefault().post(new OrderListsBean());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    CommentActivity.this.showToast("评价失败");
                }
            });
        }
    }

    /**
     * Converts a 1 to 5 star score to the doubled scale: an untouched row (-1) counts as 10, the
     * same as the 5 stars it displays, e.g. 3 becomes "6".
     */
    private String scoreToValue(int score) {
        return String.valueOf(score == -1 ? 10 : score * 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 732:
                    // The add tile is removed before appending so it ends up last again, e.g. 2
                    // images plus 3 picked gives 5 bitmaps and then the tile, 6 entries in all.
                    if (selectedImages.size() > 0) {
                        imageBitmaps.remove(addImageBitmap);
                        for (int i = 0; i < selectedImages.size(); i++) {
                            imageBitmaps.add(BitmapTransforms.decodeScaledFile(selectedImages.get(i).path, 220, 220));
                            imagePaths.add(selectedImages.get(i).path);
                        }
                        // selectedImages is emptied so the same picks are not appended again on a
                        // later result.
                        selectedImages.clear();
                        if (imageBitmaps.size() < 9) {
                            imageBitmaps.add(addImageBitmap);
                        } else {
                            imageBitmaps.remove(addImageBitmap);
                        }
                        imageAdapter.setData(this.imageBitmaps);
                        imageAdapter.notifyDataSetChanged();
                        imagesChanged = true;
                    }
                    break;
            }
        }
    }

    //按剩余宽度把标签排成行，每页最多两行
    private void layoutTagViews() {
        // Builds rows greedily: each tag uses its measured width plus an 8dp left margin from a
        // budget of the screen width minus 30dp, and a page is closed once it holds two rows.
        LinearLayout tagLayout = new LinearLayout(this);
        LinearLayout.LayoutParams tagLayoutLP = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagLayoutLP.setMargins(0, (int) BaseActivity.dp2px(this, 10), 0, 0);
        tagLayout.setLayoutParams(tagLayoutLP);
        LinearLayout horizontalLinearLayout = null;

        boolean newRow = false;
        boolean newPage = true;

        float maxWidth = ScreenUtils.getScreenWidth(this) - BaseActivity.dp2px(this, 30);
        float leftWidth = maxWidth;

        LinearLayout.LayoutParams tagLP1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagLP1.setMargins(BaseActivity.dp2px(this, 8), 0, 0, 0);
        int i = 0;
        // When a tag does not fit, i is decremented so the same tag is handled again on the loop
        // pass that commits the full row.
        while (i < levelDegrees.size()) {
            if (newPage) {
                pageLayouts.add(new LinearLayout(this));
                horizontalLinearLayout = pageLayouts.get(pageLayouts.size() - 1);
                LinearLayout.LayoutParams horizontalLinearLayoutLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                horizontalLinearLayout.setOrientation(LinearLayout.VERTICAL);
                horizontalLinearLayout.setLayoutParams(horizontalLinearLayoutLP);
                newPage = false;
            }
            // Commits the finished row to the current page; when that makes two rows, the next tag
            // opens a new page.
            if (newRow) {
                tagLayout.setGravity(Gravity.CENTER);
                horizontalLinearLayout.addView(tagLayout);
                if (horizontalLinearLayout.getChildCount() >= 2) {
                    newPage = true;
                }
                tagLayout = new LinearLayout(this);
                tagLayout.setLayoutParams(tagLayoutLP);
                newRow = false;
            }
            final int position = i;
            // Inflated without a parent, so measure below gives the tag's natural size from its
            // own layout.
            final TextView tagView = (TextView) getLayoutInflater().inflate(R.layout.view_comment_first_step, null);
            tagView.setText(levelDegrees.get(i).getNurseLabels());
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles selection and updates selectedTagIds, e.g. deselecting 7 from
                    // "3,7,9" splits, removes "7" and rejoins it as "3,9".
                    if (tagView.isSelected()) {
                        tagView.setSelected(false);
                        //取消选中时从已选id中移除
                        List<String> ids = new ArrayList<>(Arrays.asList(selectedTagIds.split(",")));
                        ids.remove(levelDegrees.get(position).getId() + "");
                        selectedTagIds = TextUtils.join(",", ids);
                    } else {
                        tagView.setSelected(true);
                        if (selectedTagIds.length() == 0) {
                            selectedTagIds = levelDegrees.get(position).getId() + "";
                        } else {
                            selectedTagIds = selectedTagIds + "," + levelDegrees.get(position).getId();
                        }
                    }
                    Log.d("Debug", "标签的id：" + selectedTagIds);
                }
            });
            // Unspecified measure specs yield the tag's unconstrained width, which is compared
            // with the remaining row budget.
            tagView.measure(0, 0);
            // A tag wider than a full row flushes the current row and gets a row of its own, which
            // is committed before the next tag.
            if (maxWidth < tagView.getMeasuredWidth()) {
                horizontalLinearLayout.addView(tagLayout);
                tagLayout = new LinearLayout(this);
                tagLayout.setLayoutParams(tagLayoutLP);
                tagLayout.addView(tagView);
                newRow = true;
            } else if (leftWidth < tagView.getMeasuredWidth()) {
                newRow = true;
                i--;
                leftWidth = maxWidth;
            } else {
                leftWidth = leftWidth - tagView.getMeasuredWidth() - BaseActivity.dp2px(this, 8);
                // Only tags after the first in a row get the shared margin params, so each row
                // starts flush.
                if (tagLayout.getChildCount() == 0) {

                    tagLayout.addView(tagView);
                } else {
                    tagView.setLayoutParams(tagLP1);
                    tagLayout.addView(tagView);
                }
                // The last tag also commits its row, opening a new page first if the current one
                // already holds two rows.
                if (i == levelDegrees.size() - 1) {
                    if (newPage) {
                        pageLayouts.add(new LinearLayout(this));
                        horizontalLinearLayout = pageLayouts.get(pageLayouts.size() - 1);
                        LinearLayout.LayoutParams horizontalLinearLayoutLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        horizontalLinearLayout.setOrientation(LinearLayout.VERTICAL);
                        horizontalLinearLayout.setLayoutParams(horizontalLinearLayoutLP);
                    }
                    tagLayout.setGravity(Gravity.CENTER);
                    horizontalLinearLayout.addView(tagLayout);
                }

            }
            i++;
        }
    }

    /**
     * Uploads files one at a time. Each successful completion stores its key and starts the next
     * file, the last one calls submitComment, and a failed one stops the chain. Keys are "qsmam"
     * plus the prefs "id" value, the current millis and the index in files. Every pending upload
     * polls uploadCancelled to decide whether to stop.
     */
    private void uploadImage(final List<File> files, final Integer position, File file, String saveName, String uploadToken) {
        try {
            uploadManager.put(file.getPath(), saveName, uploadToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            LogUtil.log("上传成功返回图片名字---" + String.valueOf(position) + "---" + key);
                            // Failure path: the chain stops, collected keys are cleared so a retry
                            // starts empty, and the loading dialog and submit button are reset on
                            // the UI thread.
                            if (info == null || !info.isOK()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadCancelled = true;
                                        if (uploadedImageNames != null) {
                                            uploadedImageNames.clear();
                                        }
                                        dismissLoadingDialog();
                                        showToast("上传失败，请检查网络或稍后再试！");
                                        mTxtSubmit.setClickable(true);
                                    }
                                });
                                return;
                            }
                            if (uploadedImageNames == null) {
                                uploadedImageNames = new ArrayList<String>();
                            }
                            uploadedImageNames.add(key);

                            // Success path: the next file starts only after this one completes, so
                            // uploadedImageNames keeps the order of files.
                            int nextPosition = position + 1;
                            if (files.size() > nextPosition) {
                                String nextSaveName = "qsmam" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + nextPosition;
                                File nextFile = files.get(nextPosition);
                                uploadImage(files, nextPosition, nextFile, nextSaveName, CommentActivity.this.uploadToken);
                            } else {
                                // Before sending, the dialog message changes to show that the
                                // upload phase has ended and the comment is being published.
                                if (isLoadingShowing()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.setMessage("正在发布，请稍后~~");
                                        }
                                    });
                                }
                                submitComment();
                            }
                        }
                    }, new UploadOptions(null, null, false, null,
                            new UpCancellationSignal() {
                                @Override
                                public boolean isCancelled() {
                                    return uploadCancelled;
                                }
                            }));
        } catch (Exception e) {
            // Any exception thrown while starting the upload is handled the same way as a failed
            // upload.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadCancelled = true;
                    dismissLoadingDialog();
                    showToast("上传失败，请检查网络或稍后再试！");
                    mTxtSubmit.setClickable(true);
                }
            });
        }
    }

    /**
     * Compresses every non-empty path on a background thread and then starts the upload chain at
     * index 0; the "0" suffix on the first key matches the index suffix used for later keys.
     */
    class UploadImagesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            List<File> files = new ArrayList<>();
            String filePath;
            for (int i = 0; i < imagePaths.size(); i++) {
                filePath = imagePaths.get(i);
                if (filePath != null && !StringUtils.isEmpty(filePath)) {
                    File compressedFile = ImageUtils.compressToFile(filePath);
                    // Files that fail to compress are skipped, so fewer files than paths can be
                    // uploaded.
                    if (compressedFile != null) {
                        files.add(compressedFile);
                    }
                }
            }
            if (files.size() > 0) {
                String saveName = "qsmam" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + "0";
                uploadImage(files, 0, files.get(0), saveName, uploadToken);
            } else {
                // When no file could be compressed, the user gets a toast and the loading dialog
                // and submit button are reset.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("图片处理出错，请退出重试");
                        dismissLoadingDialog();
                        mTxtSubmit.setClickable(true);
                    }
                });
            }
            return null;
        }
    }

    /**
     * Fetched once when the screen opens; if the request fails the screen closes, since image
     * uploads need this token.
     */
    private void fetchUploadToken() {
        NetWorks.getQiniuToken(new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String token) {
                super.onNext(token);
                uploadToken = token;
            }

            @Override
            public void onError(Throwable e) {
                showToast("获取令牌失败，请重新进入或稍后再试！");
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int keyvalue = event.getKeyCode();

        // The back key shows the confirmation dialog and consumes the event, so the screen closes
        // only through the dialog's confirm button.
        if (keyvalue == KeyEvent.KEYCODE_BACK) {
            if (cancelDialog == null) {
                cancelDialog = DialogUtil.showTipsDialog(CommentActivity.this, "确定取消发布吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                        finish();
                    }
                });
            } else {
                cancelDialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serves the prebuilt page layouts from pageLayouts: instantiateItem attaches the stored view
     * itself, and isViewFromObject compares by identity.
     */
    private class CommentPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageLayouts.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout pageView = pageLayouts.get(position);
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed and rebuild it whenever the
         * data set changes.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
