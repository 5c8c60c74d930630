/*
 * Drives the first step of posting a service review: the user picks a star score, toggles labels
 * offered for that score, types text and attaches images. On start it fetches the label list and a
 * Qiniu upload token. Each star change calls loadLabels, which filters the labels by level and has
 * buildLabelViews pack them into ViewPager pages of at most two rows. On submit, if the images
 * changed, UploadTask compresses them in the background and uploadImage uploads them to Qiniu one
 * after another. The last upload, or a submit that needs no upload, calls goToSecondStep. That
 * method adds the text, image keys, score and label ids to the launching intent and opens
 * CommentSecondStepActivity.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.caldeno.mama.bean.ImageRefresh;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.NurseJobBean;
import com.caldeno.mama.bean.NurseOrderResh;
import com.caldeno.mama.bean.Order;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.OrderListsBean;
import com.caldeno.mama.util.ScreenUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.BitmapTransforms;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.view.StarBar;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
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

public class CommentFirstStepActivity extends BaseActivity {

    /**
     * One vertical LinearLayout per ViewPager page, filled by buildLabelViews and handed out by
     * position in DegreePagerAdapter.
     */
    private List<LinearLayout> pageLayouts;//标签分页的布局
    /**
     * Full label list from the server; null until loadCommentTags succeeds, which loadLabels
     * checks before doing anything.
     */
    private List<CommentDegree> commentDegrees;//所有评价标签

    //选图
    private List<Bitmap> imageBitmaps;//图片
    /**
     * Binds imageBitmaps to the grid; the add tile opens the picker, every other tile opens
     * RecordImageDeleteActivity.
     */
    private GenericListAdapter<Bitmap> imageAdapter;
    /**
     * Recognised by equals in the adapter, and removed and re-appended so it always sits after the
     * real images.
     */
    private Bitmap addImageBitmap;//添加图片的图片
    /**
     * Paths kept parallel to imageBitmaps minus the add tile, so tile position i and path i refer
     * to the same image.
     */
    private List<String> imagePaths;//图片

    /**
     * Labels of the current level; label click listeners read ids from here by index, so it is
     * refilled together with the label views.
     */
    private List<CommentDegree> filteredDegrees;//截取的标签

    private DegreePagerAdapter degreePagerAdapter;

    /**
     * Null until loadQiniuToken succeeds; passed to every upload in the chain.
     */
    private String qiniuToken;//七牛token

    /**
     * Keys returned by Qiniu in upload order, sent as the "image" extra; reset on each submit that
     * uploads and on each ImageRefresh event.
     */
    private ArrayList<String> uploadedImageNames;//上传后的图片的名字

    /**
     * Holds one dot per page only when there is more than one page, otherwise it is empty.
     */
    private List<ImageView> dotViews;//所有标签页码的指示符

    /**
     * Read by the Qiniu cancellation signal of every upload; set by uploadFailed and reset to
     * false on each submit that uploads.
     */
    private boolean uploadCancelled; //上传是否被取消
    private UploadTask uploadTask;
    private UploadManager uploadManager;

    /**
     * Set whenever the image list is changed and cleared in goToSecondStep; while false, submit
     * skips uploading and reuses the keys already in uploadedImageNames.
     */
    private boolean hasImageChanged;//图片是否改变过

    /**
     * Created on first use by either the title back button or the back key, then reused by both.
     */
    private AlertDialog cancelDialog;

    @BindView(R.id.mSbFirstStep)
    StarBar mSbFirstStep;
    @BindView(R.id.mTxtDegree)
    TextView mTxtDegree;
    @BindView(R.id.mVpComment)
    ViewPager mVpComment;
    @BindView(R.id.mLlDotContainer)
    LinearLayout mLlDotContainer;
    @BindView(R.id.mEtCommentContent)
    EditText mEtCommentContent;
    @BindView(R.id.mGvRecordsImages)
    MyGridView mGvRecordsImages;
    @BindView(R.id.mTxtSubmit)
    TextView mTxtSubmit;
    @BindView(R.id.mTitleFirstStep)
    MyTitleView mTitleFirstStep;

    /**
     * Star count taken as (int) of the bar mark, default 5, sent as "score".
     */
    private int score;//第一步选择的星数
    /**
     * Comma-separated ids of selected labels, e.g. "3,7"; emptied on each star change because the
     * shown labels change.
     */
    private String labelIds;//选中的标签id集合

    /**
     * The launching intent, later redirected to the second step, so every extra put on it here is
     * forwarded.
     */
    private Intent intent;

    /**
     * "add", "orderdetail", "orderlist", or null for entry from the daily review list.
     */
    private String type;
    private OrderBean orderBean;
    private NurseDetails nurseDetails;

    //订单详情
    private NurseOrderResh orderDetail;

    //从订单列表进入的
    private OrderListsBean orderListBean;

    private Order order;

    private NurseBaseBean nurseBase;
    private NurseJobBean nurseJob;

    /**
     * Set only on the "orderdetail" and "orderlist" paths.
     */
    private Integer nurseId;
    private String orderId;

    //用于提交的
    private String job;

    @Subscribe
    public void onEventMainThread(ImageRefresh imageRefresh) {//从图片编辑中返回
        // Treated as the full set of image paths to keep; the grid and paths are rebuilt from it
        // rather than edited in place.
        List<String> deletedImages = imageRefresh.getData();

        // Keys from an earlier upload are dropped because the image set may no longer match them.
        if (uploadedImageNames == null) {
            uploadedImageNames = new ArrayList<>();
        } else {
            uploadedImageNames.clear();
        }

        if (deletedImages != null && deletedImages.size() > 0) {

            // Marked only when images remain, which makes the next submit upload them again.
            hasImageChanged = true;

            imageBitmaps.clear();
            imageBitmaps = new ArrayList<>();

            imagePaths.clear();
            imagePaths = new ArrayList<>();

            for (int i = 0; i < deletedImages.size(); i++) {
                imageBitmaps.add(BitmapTransforms.decodeScaledFile(deletedImages.get(i), 220, 220));
                imagePaths.add(deletedImages.get(i));
            }

            // Append the add tile while fewer than nine images are shown.
            if (imageBitmaps.size() < 9) {
                imageBitmaps.add(addImageBitmap);
            }
        } else {
            // No images left: only the add tile remains and, with imagePaths empty, submit then
            // needs text.
            imageBitmaps.clear();
            imageBitmaps = new ArrayList<>();

            imageBitmaps.add(addImageBitmap);

            imagePaths.clear();
            imagePaths = new ArrayList<>();
        }
        // imageBitmaps now refers to a new list, so the adapter must be given it before notifying.
        imageAdapter.setData(imageBitmaps);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_first_step);
        ButterKnife.bind(this);

        // All setup happens here; initView and initData are left empty.
        setupPage();
    }

    @Subscribe
    public void onEventMainThread(CommentDegree degree) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the start of setupPage.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    private void setupPage() {

        // Registered before any request starts, so events arriving during setup are received.
        EventBus.getDefault().register(this);

        // These defaults match the five stars set on the bar further down.
        labelIds = "";
        score = 5;

        pageLayouts = new ArrayList<>();
        filteredDegrees = new ArrayList<>();
        // Asynchronous; on success it shows the level 4 labels, which belong to the five-star
        // default.
        loadCommentTags();

        // Requested up front because the upload chain needs the token and a failure finishes the
        // screen.
        loadQiniuToken();

        uploadManager = new UploadManager(MyApplication.qiniuConfig);
        dotViews = new ArrayList<>();

        mTitleFirstStep.setTitle("请对本次服务评价");
        mTitleFirstStep.setLeftBackGround(R.drawable.red_back);
        // Same confirmation flow as onKeyDown for the back key.
        mTitleFirstStep.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                if (cancelDialog == null) {
                    cancelDialog = DialogUtil.showTipsDialog(CommentFirstStepActivity.this, "确定取消发布吗？",
                            new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    cancelDialog.dismiss();
                                    finish();
                                }
                            });
                } else {
                    AlertDialog dialog = cancelDialog;
                    if (!(dialog instanceof AlertDialog)) {
                        dialog.show();
                    } else {
                        VdsAgent.showDialog((AlertDialog) dialog);
                    }
                }
            }
        });


        intent = getIntent();
        type = intent.getStringExtra("type");

        Log.d("Debug", "类型：" + type);

        order = (Order) intent.getSerializableExtra("order");

        // For the order flows, orderId, nurseId and job are pulled from the entry object and put
        // back on the same intent so goToSecondStep forwards them; "isnormal" tells the next step
        // which flow this is.
        if (type != null) { //如果不是日常评价列表来的
            intent.putExtra("isnormal", false);
            if ("add".equals(type)) { //来自新增订单的评价

                orderBean = (OrderBean) intent.getSerializableExtra("orderBean");
                nurseDetails = (NurseDetails) intent.getSerializableExtra("nurse");

                // Appending "" turns the id into the string form used for the "orderid" extra.
                orderId = orderBean.getOrderId() + "";
                job = nurseDetails.getNursejob().getJob();

            } else if ("orderdetail".equals(type)) {//订单详情来的
                orderDetail = (NurseOrderResh) getIntent().getSerializableExtra("orderdetail");

                orderId = orderDetail.getOrder().getId() + "";
                nurseId = orderDetail.getOrderNurseJob().getNurseId();

                job = orderDetail.getOrderNurseJob().getJob();

            } else if ("orderlist".equals(type)) {//订单列表里来的
                orderListBean = (OrderListsBean) getIntent().getSerializableExtra("orderlist");

                orderId = orderListBean.getOrderId() + "";
                nurseId = orderListBean.getNurseId();

                job = orderListBean.getJob();
            }

            intent.putExtra("nurseid", nurseId);
            intent.putExtra("orderid", orderId);
            intent.putExtra("job", job);
        } else { //日常评价列表
            // Daily review flow: only the nurse beans are read here; they stay on the intent as
            // passed in.
            intent.putExtra("isnormal", true);
            nurseBase = (NurseBaseBean) intent.getSerializableExtra("nursebase");
            nurseJob = (NurseJobBean) intent.getSerializableExtra("nursejob");
        }


        // Decoded once; tiles are compared against this exact bitmap.
        addImageBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_image_add);
        imageBitmaps = new ArrayList<>();
        imagePaths = new ArrayList<>();

        imageBitmaps.add(addImageBitmap);
        imageAdapter = new GenericListAdapter<Bitmap>(this, imageBitmaps, R.layout.item_image_select) {
            @Override
            public void convert(ItemHolder holder, final Bitmap bitmap) {
                ImageView mImageView = (ImageView) holder.findView(R.id.mIvImage);
                mImageView.setImageBitmap(bitmap);

                // Real image tiles open the delete screen with all paths and the tile's position,
                // found by scanning imageBitmaps with equals.
                if (addImageBitmap == null || !addImageBitmap.equals(bitmap)) {
                    mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            Intent intent = new Intent(CommentFirstStepActivity.this, RecordImageDeleteActivity.class);
                            intent.putExtra("image_data", (Serializable) imagePaths);
                            for (int i = 0; i < imageBitmaps.size(); i++) {
                                if (bitmap.equals(imageBitmaps.get(i))) {
                                    intent.putExtra("position", i);
                                    break;
                                }
                            }
                            // onActivityResult acts on 1001 in no way; in this class the image
                            // list is rebuilt from the ImageRefresh event instead.
                            startActivityForResult(intent, 1001);
                        }
                    });
                } else {//添加图片
                    mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // Tiles include the add tile, so 9 - size + 1 is the room left up to
                            // nine images, e.g. 3 images plus the add tile give 9 - 4 + 1 = 6.
                            requestOpenEditor(CommentFirstStepActivity.this, 9 - imageBitmaps.size() + 1);
                        }
                    });
                }

            }
        };
        mGvRecordsImages.setAdapter(imageAdapter);

        mSbFirstStep.setStarMark(5f);
        mSbFirstStep.setIntegerMark(true);
        //默认打五颗星
        mTxtDegree.setText("“非常满意”");

        mSbFirstStep.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The cast drops any fraction; old label ids are cleared since loadLabels replaces
                // the labels.
                score = (int) mark;
                labelIds = "";//清空选中的标签

                // Bands map the mark to a label level: up to 1 is level 0, up to 2 level 1, and so
                // on to 5, level 4, e.g. 3 stars load level 2. A mark below 1 is pushed back to
                // one star.
                if (mark <= 1) {
                    mTxtDegree.setText("“不满意”");
                    if (mark < 1) {
                        mSbFirstStep.setStarMark(1);
                    }
                    loadLabels(0);
                } else if (mark <= 2) {
                    mTxtDegree.setText("“一般”");
                    loadLabels(1);
                } else if (mark <= 3) {
                    mTxtDegree.setText("“较满意”");
                    loadLabels(2);
                } else if (mark <= 4) {

                    mTxtDegree.setText("“满意”");
                    loadLabels(3);
                } else if (mark <= 5) {
                    mTxtDegree.setText("“非常满意”");
                    loadLabels(4);
                }
            }
        });

        mVpComment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Gray out every dot, then mark the current page; the size check covers the
                // single-page case where no dots exist.
                for (int i = 0; i < dotViews.size(); i++) {
                    dotViews.get(i).setImageResource(R.drawable.shape_gray_dot);
                }

                if (dotViews.size() > position) {
                    dotViews.get(position).setImageResource(R.drawable.shape_yellow_dot);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //提交
        mTxtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                String commentContent = mEtCommentContent.getText().toString();
                // Submitting needs at least one image or some text.
                if (imagePaths.size() == 0 && commentContent.length() == 0) {
                    BaseActivity.showToast("请输入内容后再发布！");
                } else {
                    // Blocks repeat submits; re-enabled by goToSecondStep, uploadFailed or the
                    // no-file branch of UploadTask.
                    mTxtSubmit.setClickable(false);
                    //如果有图片，先上传图片，否则直接进入下一步
                    if (imagePaths != null && imagePaths.size() > 0 && hasImageChanged) {
                        showLoading();
                        uploadCancelled = false;
                        // A fresh list so the callbacks append keys in upload order without
                        // leftovers.
                        uploadedImageNames = new ArrayList<>();
                        uploadTask = new UploadTask();
                        uploadTask.execute();
                    } else {
                        goToSecondStep();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the label pages for one nurse level. commentDegrees stays null until the tag
     * request succeeds, and until then this does nothing.
     */
    private void loadLabels(int mark) {
        if (commentDegrees == null) {
            return;
        }
        // Only labels whose level equals the given mark are kept.
        filteredDegrees.clear();

        for (int i = 0; i < commentDegrees.size(); i++) {
            CommentDegree degree = commentDegrees.get(i);
            if (degree.getNurseLevel() == mark) {
                filteredDegrees.add(degree);
            }
        }

        // Pages are rebuilt and a new adapter set, so the ViewPager starts again at page 0.
        pageLayouts.clear();
        buildLabelViews();
        degreePagerAdapter = new DegreePagerAdapter();
        mVpComment.setAdapter(degreePagerAdapter);

        mLlDotContainer.removeAllViews();
        dotViews.clear();

        //有多页的时候，加载指示符
        if (pageLayouts.size() > 1) {
            for (int i = 0; i < pageLayouts.size(); i++) {
                ImageView dotView = (ImageView) (LayoutInflater.from(this)
                        .inflate(R.layout.view_comment_dot, null));
                LinearLayout.LayoutParams layoutParams = new LinearLayout
                        .LayoutParams((int)getResources().getDimension(R.dimen.x8),
                                (int)getResources().getDimension(R.dimen.x8));

                layoutParams.setMargins((int) getResources().getDimension(R.dimen.x20), 0, 0, 0);

                dotView.setLayoutParams(layoutParams);

                //图片的选中和未选中效果
                if (i == 0) {
                    dotView.setImageResource(R.drawable.shape_yellow_dot);
                } else {
                    dotView.setImageResource(R.drawable.shape_gray_dot);
                }

                dotViews.add(dotView);

                mLlDotContainer.addView(dotView);
            }
        }
    }

    private void goToSecondStep() {
        // Cleared so a later submit without image edits skips uploading and reuses these keys.
        hasImageChanged = false;

        //取消Loading
        hideLoading();

        // Undoes the setClickable(false) done on submit.
        mTxtSubmit.setClickable(true);
        // Content is sent trimmed and only when it is not blank.
        if (mEtCommentContent.getText().toString().trim().length() > 0) {
            intent.putExtra("content", mEtCommentContent.getText().toString().trim());
        }

        // Extras go on the launching intent itself, so type, order and the ids set in
        // setupPage reach CommentSecondStepActivity along with these.
        intent.putStringArrayListExtra("image", uploadedImageNames);
        intent.putExtra("score", score);

        // Redirects the launching intent itself, keeping every extra added so far.
        intent.setClass(this, CommentSecondStepActivity.class);

        //传递选中标签的id
        if (labelIds.length() > 0) {
            intent.putExtra("nurseLabel", labelIds);
        }

        startActivity(intent);
    }

    /**
     * 加载评价标签
     */
    private void loadCommentTags() {
        NetWorks.getCommentTags(new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                List<CommentDegree> list = (List<CommentDegree>) o;
                super.onNext(list);

                if (list != null) {
                    // Storing the list is what lets loadLabels start working on later star
                    // changes.
                    commentDegrees = list;

                    //默认的
                    for (int i = 0; i < commentDegrees.size(); i++) {
                        CommentDegree degree = commentDegrees.get(i);
                        if (degree.getNurseLevel() == 4) {
                            filteredDegrees.add(degree);
                        }
                    }
                    // Level 4 belongs to the default five stars.
                    loadLabels(4);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // commentDegrees stays null, so star changes show no labels on this screen.
                BaseActivity.showToast("出现问题，请稍后再试");
            }
        });
    }


    /**
     * 回调
     * @param requestCode 请求码
     * @param resultCode 是否OK
     * @param data 返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 732 is handled; every other result is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 732://选择图片回来
                        // The add tile is taken out first so new images go after existing ones and
                        // it can be re-added last.
                        if (selectedImages.size() > 0) {
                            imageBitmaps.remove(addImageBitmap);
                            for (int i = 0; i < selectedImages.size(); i++) {
                                imageBitmaps.add(BitmapTransforms.decodeScaledFile(selectedImages.get(i).path, 220, 220));

                                imagePaths.add(selectedImages.get(i).path);
                            }
                            // Cleared so the next pick starts from an empty selection.
                            selectedImages.clear();

                            // Re-add the add tile only while fewer than nine images are shown.
                            if (imageBitmaps.size() < 9) {
                                imageBitmaps.add(addImageBitmap);
                            } else {
                                imageBitmaps.remove(addImageBitmap);
                            }
                            imageAdapter.setData(imageBitmaps);
                            imageAdapter.notifyDataSetChanged();

                            // Marks the images for upload on the next submit.
                            hasImageChanged = true;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 构建标签布局
     */
    private void buildLabelViews() {

        // Packs labels greedily into rows no wider than maxWidth and puts rows into pages of at
        // most two. Example, taking 8dp as 8 px with maxWidth 300 and three labels 120 wide: the
        // first two fit (300 - 128 = 172, then 172 - 128 = 44). The third does not fit in 44, so
        // the row is closed and the label retried on a new row. That gives one page with two rows.
        boolean shouldCreateNewPager = true;
        LinearLayout layoutItem = new LinearLayout(CommentFirstStepActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(0, (int) BaseActivity.dp2px(CommentFirstStepActivity.this, 10), 0, 0);
        layoutItem.setLayoutParams(layoutParams);

        // Set when the current row is complete; it is then added to the page at the start of the
        // next pass.
        boolean isNewItem = false;

        //一行的可用宽度
        float maxWidth = ScreenUtils.getScreenWidth(CommentFirstStepActivity.this) - BaseActivity.dp2px(CommentFirstStepActivity.this, 30);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        textParams.setMargins(BaseActivity.dp2px(CommentFirstStepActivity.this, 8), 0, 0, 0);

        LinearLayout layoutViewPager = null;
        // Width still free in the current row.
        float leftCount = maxWidth;
        int i = 0;

        while (i < filteredDegrees.size()) {
            if (shouldCreateNewPager) {
                pageLayouts.add(new LinearLayout(CommentFirstStepActivity.this));
                layoutViewPager = pageLayouts.get(pageLayouts.size() - 1);

                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                layoutViewPager.setOrientation(LinearLayout.VERTICAL);
                layoutViewPager.setLayoutParams(layoutParams1);

                shouldCreateNewPager = false;
            }

            if (isNewItem) {
                layoutItem.setGravity(Gravity.CENTER);
                layoutViewPager.addView(layoutItem);

                // A page holds at most two rows; the flag makes the next pass open a new page.
                if (layoutViewPager.getChildCount() >= 2) { //每一个pager最多两行
                    shouldCreateNewPager = true;
                }
                layoutItem = new LinearLayout(CommentFirstStepActivity.this);
                layoutItem.setLayoutParams(layoutParams);
                isNewItem = false;
            }

            final int index = i;

            // Each label is inflated on its own; its click listener toggles selection and keeps
            // labelIds in step.
            final TextView labelView = (TextView) getLayoutInflater().inflate(R.layout.view_comment_first_step, null);
            labelView.setText(filteredDegrees.get(i).getNurseLabels());

            labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Deselecting splits labelIds by comma, removes this id's string and rejoins,
                    // e.g. "3,7,9" without 7 becomes "3,9".
                    if (labelView.isSelected()) {//选中
                        labelView.setSelected(false);

                        //取消选中后，移除该标签的id
                        String removedId = "" + filteredDegrees.get(index).getId();
                        List<String> ids = new ArrayList<>(Arrays.asList(labelIds.split(",")));
                        ids.remove(removedId);
                        labelIds = TextUtils.join(",", ids);

                    } else {
                        labelView.setSelected(true);

                        //选中后，记录id
                        if (labelIds.length() == 0) {
                            labelIds += filteredDegrees.get(index).getId();
                        } else {
                            labelIds += "," + filteredDegrees.get(index).getId();
                        }
                    }

                    Log.d("Debug", "标签的id：" + labelIds);

                }
            });

            // A measure spec of 0 is UNSPECIFIED, so the label reports its natural width used for
            // fitting.
            labelView.measure(0, 0);

            //标签比一整行还宽，单独放一行
            if (maxWidth < labelView.getMeasuredWidth()) {
                layoutViewPager.addView(layoutItem);

                layoutItem = new LinearLayout(CommentFirstStepActivity.this);
                layoutItem.setLayoutParams(layoutParams);
                layoutItem.addView(labelView);

                isNewItem = true;

                //当前行剩余空间不够，另起一行
            } else if (0 < labelView.getMeasuredWidth() - leftCount) {
                isNewItem = true;
                leftCount = maxWidth;

                i--;
            } else { //如果放得下
                // The 8dp margin counts against the free width because every label after the first
                // in a row gets textParams.
                leftCount -= labelView.getMeasuredWidth() + BaseActivity.dp2px(CommentFirstStepActivity.this, 8);

                // 如果当前Item里面没东西，那么不需要设置边距；不然设置
                if (layoutItem.getChildCount() == 0) {
                    layoutItem.addView(labelView);
                } else {
                    labelView.setLayoutParams(textParams);
                    layoutItem.addView(labelView);
                }

                //如果是最后一项的话
                if (i == filteredDegrees.size() - 1) {
                    //需要新页时先新建一页
                    if (shouldCreateNewPager) {
                        pageLayouts.add(new LinearLayout(CommentFirstStepActivity.this));
                        layoutViewPager = pageLayouts.get(pageLayouts.size() - 1);
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                        layoutViewPager.setOrientation(LinearLayout.VERTICAL);
                        layoutViewPager.setLayoutParams(layoutParams1);

                    }
                    /* 把最后一个Item放上去 */

                    layoutItem.setGravity(Gravity.CENTER);
                    layoutViewPager.addView(layoutItem);
                }
            }
            i++;
        }
    }

    /**
     * 上传图片
     * @param imageFiles 所有等待上传的图片，一次执行一张
     * @param i 当前上传图片的位置，成功时，让位置加1，然后上传，直到此条件为假
     * @param file 当前上传的对象
     * @param key 上传的名字
     * @param token 七牛token
     */
    private void uploadImage(final List<File> imageFiles, final Integer i, File file, String key, String token) {

        // Uploads run one at a time. Each successful completion starts the next file, a failed one
        // stops the chain, and the last one moves on to the second step, so uploadedImageNames
        // keeps the order of imageFiles.
        try {
            uploadManager.put(file.getPath(), key, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {

                            // A null or failed response stops the chain; later files are not
                            // uploaded.
                            if (info == null || !info.isOK()) {
                                uploadFailed();
                                return;
                            }

                            LogUtil.log("上传成功返回图片名字---" + String.valueOf(i) + "---" + key);

                            if (uploadedImageNames == null) {
                                uploadedImageNames = new ArrayList<>();
                            }

                            uploadedImageNames.add(key);
                            // The next file in the list, uploaded only after this one succeeded.
                            Integer index = i + 1;

                            if (imageFiles.size() > index) {
                                // Key built from the int stored under "id" in prefs, the current
                                // time in milliseconds and the file index.
                                String imageName = "qsmam" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + index;

                                uploadImage(imageFiles, index, imageFiles.get(index), imageName, qiniuToken);
                            } else {

                                // Dialog changes go through runOnUiThread.
                                if (isLoadingShowing()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.setMessage("正在发布，请稍后~~");
                                        }
                                    });
                                }

                                // All files uploaded, so uploadedImageNames is complete.
                                goToSecondStep();
                            }
                        }
                    }, new UploadOptions(null, null, false,
                            null, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            return uploadCancelled;
                        }
                    }));
        } catch (Exception e) {
            // Covers errors thrown while starting an upload, handled like a failed response.
            uploadFailed();
        }
    }

    /**
     * Stops the upload chain, hides the loading dialog and lets the user submit again, both when
     * starting an upload throws and when an upload comes back failed.
     */
    private void uploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Setting this on the UI thread makes the cancellation signal report true for any
                // upload still running.
                uploadCancelled = true;
                dismissLoadingDialog();
                showToast("上传失败，请检查网络或稍后再试！");

                mTxtSubmit.setClickable(true);

            }
        });
    }

    /**
     * 获取七牛上传token
     */
    private void loadQiniuToken() {
        NetWorks.getQiniuToken(new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                String token = (String) o;
                super.onNext(token);
                // Held for all later uploads; one fetch serves every submit.
                qiniuToken = token;
            }

            @Override
            public void onError(Throwable t) {
                BaseActivity.showToast("获取令牌失败，请重新进入或稍后再试！");
                // Without a token no images can be uploaded, so the screen is closed.
                finish();
            }
        });
    }

    /**
     * 上传图片
     */
    class UploadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... imagePaths) {

            List<File> imageFiles = new ArrayList<>();
            for (int i = 0; i < CommentFirstStepActivity.this.imagePaths.size(); i++) {
                Integer index = i + 1;
                String path = CommentFirstStepActivity.this.imagePaths.get(i);

                // Empty paths and files that fail to compress are skipped, so imageFiles may hold
                // fewer entries than imagePaths.
                if (path != null && !StringUtils.isEmpty(path)) {
                    File file = ImageUtils.compressToFile(path);
                    if (file != null) {
                        imageFiles.add(file);
                    }
                }
            }

            if (imageFiles.size() > 0) {
                String imageName = "qsmam" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + "0";

                // Starts the chain at index 0; later uploads are started from each completion
                // callback, not from this loop.
                uploadImage(imageFiles, 0, imageFiles.get(0), imageName, qiniuToken);
            } else {
                // Nothing could be compressed: report it, hide the loading dialog and allow
                // another submit.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseActivity.showToast("图片处理出错，请退出重试");
                        dismissLoadingDialog();
                        mTxtSubmit.setClickable(true);
                    }
                });
            }

            return null;
        }
    }


    /**
     * Serves the prebuilt page layouts instead of inflating pages itself.
     */
    private class DegreePagerAdapter extends PagerAdapter {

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

            // The stored layout itself is attached, so each page view lives in pageLayouts.
            LinearLayout degreeLayout = pageLayouts.get(position);
            container.addView(degreeLayout);


            return degreeLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and recreate every page when notified.
            return PagerAdapter.POSITION_NONE;
        }
    }


    /**
     * 按返回键时提示是否取消发布
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the cancel confirmation and is consumed; all other keys get the
        // default handling.
        boolean b = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            if (cancelDialog == null) {
                cancelDialog = DialogUtil.showTipsDialog(CommentFirstStepActivity.this, "确定取消发布吗？",
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                cancelDialog.dismiss();
                                finish();
                            }
                        });
            } else {
                AlertDialog dialog = cancelDialog;
                if (!(dialog instanceof AlertDialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog((AlertDialog) dialog);
                }
            }
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }
}
