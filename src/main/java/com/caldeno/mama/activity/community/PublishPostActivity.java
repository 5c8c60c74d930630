/*
 * Runs the screen for writing a community topic, a vote or a question, either new or as an edit of
 * an existing post passed in the "post" extra. onCreate reads the "type" extra into postType,
 * which sets the layout, the circle handling and the request sent later. The Qiniu token is also
 * fetched at start. Publishing goes through publish(), which checks the input and keeps images
 * already on the CDN as keys. It then either uploads local images through UploadTask and the
 * chained uploadImage calls, or goes straight to dispatchPublish. uploadedKeys, uploadCancelled
 * and selectedImages are shared between the UI thread, the background task and the upload
 * callbacks.
 */
package com.caldeno.mama.activity.community;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.CommunityPublishImgAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityCircleBean;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityPostImages;
import com.caldeno.mama.bean.CommunityPostResult;
import com.caldeno.mama.bean.LabelBean;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.popup.LabelPopupWindow;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 发布页面
 *
 */
public class PublishPostActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {

    /**
     * Views are filled by ButterKnife.bind in onCreate, so none of these fields can be used before
     * setContentView and bind have run.
     */
    @BindView(R.id.iv_line)
    ImageView iv_line;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_desr)
    EditText et_desr;
    @BindView(R.id.gv_imgs)
    MyGridView gv_imgs;
    @BindView(R.id.ll_circle)
    LinearLayout ll_circle;
    @BindView(R.id.tv_circlename)
    TextView tv_circlename;
    @BindView(R.id.tv_to)
    TextView tv_to;
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.iv_circle)
    ImageView iv_circle;
    @BindView(R.id.view_vote)
    View view_vote;
    /**
     * Options 1 and 2 are required for a vote; options 4 and 5 are shown in order by the add
     * button or by prefilled edit data, and option 5 hides the add button.
     */
    @BindView(R.id.tv_option1)
    EditText tv_option1;
    @BindView(R.id.tv_option2)
    EditText tv_option2;
    @BindView(R.id.tv_option3)
    EditText tv_option3;
    @BindView(R.id.tv_option4)
    EditText tv_option4;
    @BindView(R.id.tv_option5)
    EditText tv_option5;
    @BindView(R.id.tv_addoption)
    TextView tv_addoption;
    @BindView(R.id.rl_niming)
    RelativeLayout rl_niming;
    /**
     * The selected state of this switch mirrors the anonymous field; click() flips both together.
     */
    @BindView(R.id.iv_switch_close)
    ImageView iv_switch_close;
    /**
     * Anchor view for the question label popup, shown at the bottom and centred horizontally.
     */
    @BindView(R.id.ll_pop)
    RelativeLayout ll_pop;
    @BindView(R.id.ll_count)
    LinearLayout ll_count;
    @BindView(R.id.tv_count)
    TextView tv_count;

    private Intent intent;
    private Context context;
    /**
     * -2 means no circle chosen yet; publish() refuses to send while it is -2. It is set by the
     * type branch in onCreate, by the edited post, by the circle picker result or by a question
     * label.
     */
    private Integer circleId = -2;

    /**
     * Copied from the "type" extra; its value picks the layout in onCreate, the checks in
     * publish() and the request in dispatchPublish.
     */
    private String postType;
    private CommunityPostResult postResult;
    /**
     * The values actually sent; for questions the description box becomes title and content is
     * empty.
     */
    private String title, content;

    private CommunityPublishImgAdapter imageAdapter;

    /**
     * "normal" or "vote", set by the type branch in onCreate and sent by publishPost as the post
     * kind.
     */
    private String voteKind;    //帖子类型
    /**
     * Rebuilt on every non-question publish from the non-empty option fields, then serialized to
     * JSON for the post requests.
     */
    List<String> options;       //投票选项

    /**
     * Holds whichever two-button dialog is open (exit confirm or edit success) so its listeners
     * can dismiss it.
     */
    private AlertDialog dialog;

    /**
     * CDN URLs of images that need no upload; publish() moves them here out of selectedImages, and
     * only their last path segment is sent as a key.
     */
    List<String> uploadedPaths;
    /**
     * Comma-separated image keys sent with the request, e.g. "a.jpg,b.jpg"; reset to empty at the
     * start of each publish and rebuilt with kept keys first, then newly uploaded ones.
     */
    private String uploadedKeys = "";
    /**
     * Name of the chosen question label; required before a question can be published.
     */
    private String questionCategory;  //问答社区 帖子标签
    LabelPopupWindow circlePopup;   //圈子列表（问答标签列表）
    /**
     * Labels from loadQuestionProjects, shown by the popup and indexed by the 10004 message.
     */
    private List<LabelBean> questionLabels;
    /**
     * Sent with question create and modify requests.
     */
    private boolean anonymous = false;    // 其中（anonymous为是否匿名，默认false）

    /**
     * Kept so onDestroy can cancel the compression step if the screen closes mid-publish.
     */
    private UploadTask uploadTask;
    /**
     * Polled by the Qiniu cancellation signal in uploadImage; set to true on failure or destroy,
     * reset to false when a new upload starts.
     */
    private boolean uploadCancelled = false;
    /**
     * Filled asynchronously by loadQiniuToken and passed to every uploadImage call.
     */
    private String uploadToken;
    UploadManager uploadManager;
    /**
     * Non-null when editing; dispatchPublish then calls the modify requests instead of the create
     * ones.
     */
    CommunityPost post;

    /**
     * Order matters here: views are bound first, postType drives the per-type setup, the adapter
     * must exist before edit data calls refreshImages, and the upload manager is built before the
     * token fetch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_publishpost);
        ButterKnife.bind(this);
        context = this;
        uploadedPaths = new ArrayList<>();

        intent = getIntent();
        postType = intent.getStringExtra("type");

        initView();

        /**
         * 判断用户选择需要发的帖子内容
         */
        if ("question".equals(postType)) {
            // Question mode hides the title and uses the description box as the question text; the
            // circle row opens a label popup instead of the circle picker.
            ll_circle.setClickable(true);
            rl_niming.setVisibility(View.VISIBLE);
            mMyTitleView.setTitle("问答专区");
            et_title.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) et_desr.getLayoutParams();
            // Sizes the box to the screen width minus 30dp at an 18:35 ratio, with integer
            // division first; e.g. width 1000 gives 1000/35 = 28, times 18 = 504px high.
            layoutParams.width = MyApplication.getScreenWidth() - dp2px(context, 30);
            layoutParams.height = layoutParams.width / 35 * 18;
            layoutParams.topMargin = dp2px(context, 20);
            et_desr.setLayoutParams(layoutParams);
            et_desr.setBackgroundResource(R.drawable.shape_bac_postgray);
            et_desr.setHintTextColor(ContextCompat.getColor(context, R.color.bor));
            et_desr.setTextColor(ContextCompat.getColor(context, R.color.title_text));
            et_desr.setHint("请写下您的问题..");
            et_desr.setVisibility(View.VISIBLE);
            tv_circlename.setText("必选");
            iv_circle.setVisibility(View.VISIBLE);
            view_vote.setVisibility(View.GONE);
            loadQuestionProjects();

            questionLabels = new ArrayList<>();
            tv_to.setText("问题类目");
        } else {
            rl_niming.setVisibility(View.GONE);
            /*
            * 判断发帖页面
            * */
            if ("post".equals(postType) || "normal".equals(postType)) {
                mMyTitleView.setTitle("发话题");
                ll_circle.setClickable(true);
                tv_circlename.setText("(必选)");
                voteKind = "normal";
                view_vote.setVisibility(View.GONE);
                iv_circle.setVisibility(View.VISIBLE);
            } else if ("vote".equals(postType)) {
                ll_circle.setClickable(true);
                tv_circlename.setText("(必选)");
                voteKind = "vote";
                mMyTitleView.setTitle("发投票");
                et_desr.setHint("请输入您的描述。");
                iv_circle.setVisibility(View.VISIBLE);
                view_vote.setVisibility(View.VISIBLE);
            } else if ("nursepost".equals(postType)) {
                mMyTitleView.setTitle("发话题");
                ll_circle.setClickable(false);
                tv_circlename.setText("月嫂说");
                voteKind = "normal";
                circleId = 14;
                view_vote.setVisibility(View.GONE);
                iv_circle.setVisibility(View.GONE);
            } else if ("nursevote".equals(postType)) {
                mMyTitleView.setTitle("发投票");
                ll_circle.setClickable(false);
                tv_circlename.setText("发投票");
                voteKind = "vote";
                circleId = 14;
                et_desr.setHint("请输入您的描述。");
                iv_circle.setVisibility(View.GONE);
                view_vote.setVisibility(View.VISIBLE);
            } else if ("circlepost".equals(postType)) {
                mMyTitleView.setTitle("发话题");
                ll_circle.setClickable(false);
                String name = intent.getStringExtra("name");
                tv_circlename.setText(name);
                iv_line.setVisibility(View.VISIBLE);
                voteKind = "normal";
                circleId = intent.getIntExtra("circle", 0);
                view_vote.setVisibility(View.GONE);
                iv_circle.setVisibility(View.GONE);
            } else if ("circlevote".equals(postType)) {
                mMyTitleView.setTitle("发投票");
                ll_circle.setClickable(false);
                String name = intent.getStringExtra("name");
                tv_circlename.setText(name);
                iv_line.setVisibility(View.VISIBLE);
                voteKind = "vote";
                circleId = intent.getIntExtra("circle", 0);
                et_desr.setHint("请输入您的描述。");
                iv_circle.setVisibility(View.GONE);
                view_vote.setVisibility(View.VISIBLE);
            }
        }

        initData();

        /**
         * 填充图片
         */
        imageAdapter = new CommunityPublishImgAdapter(context, handler, "publish");
        gv_imgs.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();

        // Edit mode: fills the fields from the passed post, mapping its title to the description
        // box for questions, as publish() does in reverse.
        post = (CommunityPost) intent.getSerializableExtra("post");
        if (post != null) {
            if ("question".equals(postType)) {
                et_desr.setText(post.getTitle());
            } else {
                et_title.setText(post.getTitle());
                et_desr.setText(post.getContent());
            }

            tv_circlename.setText(post.getBlockFrom());

            // Existing images are added with their URL as path; publish() later recognizes the CDN
            // prefix and keeps them as keys instead of uploading them again.
            for (CommunityPostImages image : post.getImageObjs()) {
                EditorResult editorResult = new EditorResult(image.getUrl(), null);
                selectedImages.add(editorResult);
            }

            // The edited post's block id replaces any circle set by the type branch above.
            circleId = post.getBlockId();
            refreshImages();

            // Options are prefilled only when postType is exactly "vote". Each index is guarded by
            // size and null, and filling 4 or 5 shows that field the same way the add button does.
            if ("vote".equals(postType)) {
                if (post.getVoteProject().size() > 0 && post.getVoteProject().get(0) != null) {
                    tv_option1.setText(post.getVoteProject().get(0).getName());
                }
                if (post.getVoteProject().size() > 1 && post.getVoteProject().get(1) != null) {
                    tv_option2.setText(post.getVoteProject().get(1).getName());
                }
                if (post.getVoteProject().size() > 2 && post.getVoteProject().get(2) != null) {
                    tv_option3.setText(post.getVoteProject().get(2).getName());
                }
                if (post.getVoteProject().size() > 3 && post.getVoteProject().get(3) != null) {
                    tv_option4.setVisibility(View.VISIBLE);
                    tv_option4.setText(post.getVoteProject().get(3).getName());
                }
                if (post.getVoteProject().size() > 4 && post.getVoteProject().get(4) != null) {
                    tv_option5.setVisibility(View.VISIBLE);
                    tv_addoption.setVisibility(View.GONE);
                    tv_option5.setText(post.getVoteProject().get(4).getName());
                }
            }
        }

        if ("post".equals(postType) || "normal".equals(postType)) {
            AnalyticsHelper.sendPageViewAsync("postTopicVC", "发话题页面");
        } else if ("nursevote".equals(postType)) {
            if ("vote".equals(postType)) {
                AnalyticsHelper.sendPageViewAsync("postVoteVC", "发投票页面");
            }
        }

        /*
         * 设置发布按钮
         */
        mMyTitleView.setRightWidth(dp2px(context, 44));
        mMyTitleView.setRightTextColor(ContextCompat.getColor(context, R.color.brightred));
        mMyTitleView.setRightBackGround(R.drawable.nursecomment_write);

        /**
         * 允许窗口获取焦点并默认弹出软键盘
         * SOFT_INPUT_STATE_VISIBLE
         */
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The manager is created with the app's Qiniu config and the token is requested now, so
        // both are ready by the time the user publishes.
        uploadManager = new UploadManager(MyApplication.qiniuConfig);
        loadQiniuToken();
    }

    /**
     * 获取七牛token
     */
    private void loadQiniuToken() {
        // The token arrives asynchronously into uploadToken. If the request fails the screen
        // closes, because local images cannot be uploaded without it.
        NetWorks.getQiniuToken(new BaseSubscriber(context){
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                handleToken(((String)o));
            }

            public void handleToken(String token){
                uploadToken = token;
            }

            @Override
            public void onError(Throwable e) {
                BaseActivity.showToast("获取令牌失败，请重新进入或稍后再试！");
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * One handler for the circle row, the anonymous switch and the add-option button, told apart
     * by view id.
     */
    @OnClick({R.id.ll_circle, R.id.iv_switch_close, R.id.tv_addoption})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_circle:
                // Questions build a fresh popup over the current label list. Other types open
                // ChooseCircleActivity with request code 22, whose result onActivityResult reads.
                if ("question".equals(postType)) {
                    circlePopup = new LabelPopupWindow(context, handler, "bottom", questionLabels);
                    circlePopup.showAtLocation(ll_pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    Intent intent = new Intent(context, ChooseCircleActivity.class);
                    AnalyticsHelper.sendEventAsync("postVoteVC_Ring_ChooseRingVC", "发投票页面点击“圈子”事件");
                    startActivityForResult(intent, 22);
                }
                break;
            case R.id.iv_switch_close:
                if (iv_switch_close.isSelected()) {
                    iv_switch_close.setSelected(false);
                    anonymous = false;
                } else {
                    iv_switch_close.setSelected(true);
                    anonymous = true;
                }
                break;
            case R.id.tv_addoption:
                // Reveals option 4, then option 5 and hides the button, so at most five options
                // exist; with both visible, a click changes nothing.
                if (tv_option4.getVisibility() == View.GONE && tv_option5.getVisibility() == View.GONE) {
                    tv_option4.setVisibility(View.VISIBLE);
                } else if (tv_option4.getVisibility() == View.VISIBLE && tv_option5.getVisibility() == View.GONE) {
                    tv_option5.setVisibility(View.VISIBLE);
                    tv_addoption.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 发布
     * 1.先把图片换成七牛路径
     * 2.图片要按原来的顺序排好放在七牛的数据区中
     * 3.匿名问答
     */
    private void publish() {
        // Checks run in order and stop at the first failure: title (non-questions), description,
        // label (questions), chosen circle, then for votes the first two options.
        if (!"question".equals(postType) && StringUtils.isEmpty(et_title.getText().toString())) {
            BaseActivity.showToast("标题不能为空哦!!");
        } else if (StringUtils.isEmpty(et_desr.getText().toString())) {
            BaseActivity.showToast("请先写点内容吧~");
        } else if ("question".equals(postType) && StringUtils.isEmpty(questionCategory)) {
            showToast("请先选择问题类目");
        } else if (circleId == -2) {
            showToast("请先选个圈子吧~~");
        } else {
            // Options are gathered for every non-question type, skipping empty fields; e.g. fields
            // "A", "B", "", "D", "" give ["A","B","D"].
            if (!"question".equals(postType)) {
                if ("vote".equals(voteKind)) {
                    if (StringUtils.isEmpty(tv_option1.getText().toString()) || StringUtils.isEmpty(tv_option2.getText().toString())) {
                        showToast("投票选项不能为空哦~");
                        return;
                    }
                }
                options = new ArrayList<>();
                if (!StringUtils.isEmpty(tv_option1.getText().toString()))
                    options.add(tv_option1.getText().toString());
                if (!StringUtils.isEmpty(tv_option2.getText().toString()))
                    options.add(tv_option2.getText().toString());
                if (!StringUtils.isEmpty(tv_option3.getText().toString()))
                    options.add(tv_option3.getText().toString());
                if (!StringUtils.isEmpty(tv_option4.getText().toString()))
                    options.add(tv_option4.getText().toString());
                if (!StringUtils.isEmpty(tv_option5.getText().toString()))
                    options.add(tv_option5.getText().toString());
            }
            // The publish button is disabled to stop a second submit while this one runs. The
            // error handlers and uploadFailed enable it again, and success paths finish the
            // screen.
            showLoadingDialogWithOptions(true, "正在发布，请稍候....");

            mMyTitleView.setRightClickable(false);
            uploadedKeys = "";

            if (!"question".equals(postType)) {
                title = et_title.getText().toString();
                content = et_desr.getText().toString();
            } else {
                title = et_desr.getText().toString();
                content = "";
            }

            // Iterates a copy because matching entries are removed from selectedImages inside the
            // loop, which would break an iterator over the live list.
            List<EditorResult> copyOfSelectedImages = new ArrayList<>();
            copyOfSelectedImages.addAll(selectedImages);
            for (EditorResult editorResult : copyOfSelectedImages) {
                // Images already on the CDN leave selectedImages, so only local files remain for
                // upload.
                if (editorResult.path.contains("http://cdn.example/")) {
                    selectedImages.remove(editorResult);

                    uploadedPaths.add(editorResult.path);
                }
            }

            if (selectedImages.size() > 0) {
                uploadCancelled = false;
                uploadTask = new UploadTask();
                uploadTask.execute();
            } else {
                if (uploadedPaths != null && uploadedPaths.size() > 0) {
                    String path = uploadedPaths.get(0);
                    uploadedKeys = path.contains("/")
                            ? path.substring(path.lastIndexOf("/") + 1)
                            : path;
                    if (uploadedPaths.size() > 1) {
                        for (int i = 1; i < uploadedPaths.size(); i++) {
                            path = uploadedPaths.get(i);
                            uploadedKeys += ("," + (path.contains("/")
                                    ? path.substring(path.lastIndexOf("/") + 1)
                                    : path));
                        }
                    }
                }
                dispatchPublish();
            }
        }
    }

    /**
     * Final step once uploadedKeys is complete: an edited post chooses a modify request, a new one
     * a create request, each split by question or not.
     */
    private void dispatchPublish() {
        if (post != null) {
            if (!"question".equals(postType))
                modifyPost();
            else
                modifyQuestion();
        } else {
            if (!"question".equals(postType)) {
                publishPost();
            } else {
                postQuestion();
            }
        }
    }

    /**
     * Handles messages sent to the shared handler: 10003 removes an image by position, 10004
     * applies a picked question label, 10005 opens the image editor.
     */
    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10003:
                // The position arrives boxed in obj, not in arg1.
                int postion = (int) msg.obj;
                EditorResult editorResult = selectedImages.get(postion);
                selectedImages.remove(editorResult);
                refreshImages();
                break;
            case 10004:
                // The label index comes in arg2; choosing a label sets both circleId and the
                // category, which satisfies two publish checks at once.
                int index = msg.arg2;
                circleId = questionLabels.get(index).getId();
                questionCategory = questionLabels.get(index).getName();
                tv_circlename.setText(questionCategory);
                break;
            case 10005:
                // Caps the total at nine images; e.g. with 3 selected the editor may add up to 6.
                requestOpenEditor(context, 9 - selectedImages.size());
                break;
            default:
                break;
        }
    }

    /**
     * Request 22 returns a chosen circle; 732 only redraws the grid from selectedImages.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch runs only for RESULT_OK, so data is read only when a result was actually set.
        if (resultCode == RESULT_OK)
        switch (requestCode) {
            case 22:
                // The picker returns the circle under "choose"; its id and name replace the
                // current ones.
                CommunityCircleBean circle = (CommunityCircleBean) data.getSerializableExtra("choose");
                circleId = circle.getId();
                tv_circlename.setText(circle.getName());
                break;
            case 732:
                refreshImages();
                break;
        }

    }

    /**
     * Rebuilds the adapter's path list from selectedImages and sets the adapter again, creating it
     * if onCreate has not yet done so.
     */
    private void refreshImages() {
        ArrayList<String> list = new ArrayList<String>();
        Iterator<EditorResult> it = selectedImages.iterator();
        while (it.hasNext()) {
            EditorResult item = it.next();
            list.add(item.path);
        }
        if (imageAdapter == null)
            imageAdapter = new CommunityPublishImgAdapter(context, handler, "publish");
        imageAdapter.setImages(list);
        gv_imgs.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves at once when title, description and images are all empty. Otherwise it asks first,
     * and only the confirm button finishes the screen.
     */
    @Override
    public void onLeftClick() {
        if (StringUtils.isEmpty(et_title.getText().toString()) && StringUtils.isEmpty(et_desr.getText().toString()) && selectedImages.size() <= 0) {
            finish();
        } else {
            dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要退出此次编辑吗?", "取消", "确定",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View versionVerifyView) {
                            dialog.dismiss();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View versionVerifyView) {
                            dialog.dismiss();
                            finish();
                        }
                    });
        }
    }

    /**
     * publish() may only show a toast, so the click event is logged whether or not a request
     * starts.
     */
    @Override
    public void onRightClick() {
        publish();
        if ("post".equals(postType) || "normal".equals(postType)) {
            AnalyticsHelper.sendEvent("postTopicVC_Post", "发话题页面点击“发布”事件", 0);
        } else if ("nursevote".equals(postType)) {
            if ("vote".equals(postType)) {
                AnalyticsHelper.sendEvent("postVoteVC_Post", "发投票页面点击“发布”事件", 0);
            }
        }
    }

    /**
     * Uploads one compressed file and, in its completion callback, starts the next one, so files
     * go up one at a time in list order. After the last one succeeds, it calls dispatchPublish.
     */
    private void uploadImage(List<File> compressedFiles, Integer index, File compressedFile, String fileName, String uploadToken) {
        LogUtil.log("path--" + compressedFile.getPath() + "--abpath--" + compressedFile.getAbsolutePath());
        try {
            // The file path is uploaded under fileName as the Qiniu key, and the key returned in
            // complete is what gets appended to uploadedKeys.
            uploadManager.put(compressedFile.getPath(), fileName, uploadToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key,
                                             ResponseInfo info, JSONObject res) {
                            LogUtil.log("上传成功返回图片名字---" + index + "---" + key);
                            // A missing or failed response ends the chain through uploadFailed;
                            // keys appended so far are left in uploadedKeys until the next publish
                            // resets them.
                            if (info == null || !info.isOK()) {
                                uploadFailed();
                                return;
                            }
                            // Dialog updates are posted to the UI thread; e.g. index 0 of 3 files
                            // shows "图片上传中1/3".
                            if (isLoadingShowing())
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.setMessage("图片上传中" + (index+1) + "/" + compressedFiles.size());
                                    }
                                });
                            // Keys are appended in upload order after any kept CDN keys.
                            if (StringUtils.isEmpty(uploadedKeys))
                                uploadedKeys = key;
                            else
                                uploadedKeys += "," + key;
                            // Names are "acme", the stored user id, the current millis and the
                            // index joined as text; e.g. id 42, millis 1000, index 1 give
                            // "acme4210001".
                            int nextIndex = index + 1;
                            if (compressedFiles.size() > nextIndex) {
                                String fileName = "acme" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + nextIndex;
                                LogUtil.log("上传的图片名字---" + nextIndex + "---" + fileName);
                                uploadImage(compressedFiles, nextIndex, compressedFiles.get(nextIndex), fileName, PublishPostActivity.this.uploadToken);
                            } else {
                                if (isLoadingShowing())
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.setMessage("正在发布，请稍后~~");
                                        }
                                    });
                                dispatchPublish();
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
                // Setting uploadCancelled makes the cancellation signal report true. The
                // publish button is enabled again here.
                uploadCancelled = true;
                dismissLoadingDialog();
                BaseActivity.showToast("上传失败，请检查网络或稍后再试！");
                mMyTitleView.setRightClickable(true);
            }
        });
    }

    /**
     * Sets up both title buttons: the left one cancels through onLeftClick and the right one
     * publishes through onRightClick.
     */
    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftText("取消");

        mMyTitleView.setRightButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightBtnListener(this);
        mMyTitleView.setRightText("发布");
    }

    /**
     * Back follows the same confirm-before-exit rule as the title's cancel button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same exit rule as onLeftClick.
            if (StringUtils.isEmpty(et_title.getText().toString())
                    && StringUtils.isEmpty(et_desr.getText().toString())
                    && selectedImages.size() <= 0) {
                finish();
            } else {
                dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要退出此次编辑吗?", "取消", "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View versionVerifyView) {
                                dialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View versionVerifyView) {
                                dialog.dismiss();
                                finish();
                            }
                        });
            }
            // Back is handled here without calling super, so leaving happens only through finish()
            // in this method.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * 发布帖子网络请求
     */
    private void publishPost() {
        // circleId is sent as text, and options as a JSON array string; voteKind tells the server
        // whether this is a vote.
        NetWorks.publishPost(circleId+"",content,uploadedKeys,title,voteKind, JsonUtils.toJson(options),
            new BaseSubscriber(context) {
                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    handleResult(((CommunityPostResult) o));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LogUtil.log(e.toString());
                    dismissLoadingDialog();
                    mMyTitleView.setRightClickable(true);
                }

                // Saves the result, posts it on EventBus for any subscribers and closes the
                // screen; a non-zero score shows a toast, e.g. score 5 gives "发帖成功,积分+5".
                public void handleResult(CommunityPostResult result) {
                    postResult = result;
                    dismissLoadingDialog();
                    Integer score = postResult.getScore();
                    EventBus.getDefault().post(result);
                    if (score != null && score != 0) {
                        BaseActivity.showToast("发帖成功,积分+" + result.getScore());
                    }
                    finish();
                }
            });
    }

    /**
     * 编辑帖子
     */
    private void modifyPost() {
        // Sends the edited post's id with postType as the kind, together with the same circle,
        // text, keys and options as a new post.
        NetWorks.modifyPost(post.getId()+"",circleId+"",content,uploadedKeys,title,postType, JsonUtils.toJson(options),
            new BaseSubscriber(context) {
                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    handleResponse(((String)o));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LogUtil.log(e.toString());
                    dismissLoadingDialog();
                    mMyTitleView.setRightClickable(true);
                }

                // On success an empty CommunityPostResult and an empty CommunityPost are posted on
                // EventBus. Both dialog buttons dismiss it and finish the screen.
                public void handleResponse(String responseContent) {
                    dismissLoadingDialog();
                    EventBus.getDefault().post(new CommunityPostResult());
                    dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "编辑成功", "是否立即查看?", "取消", "查看",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View versionVerifyView) {
                                dialog.dismiss();
                                finish();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View versionVerifyView) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                    EventBus.getDefault().post(new CommunityPost());
                }
            });
    }

    /**
     * 编辑问答
     */
    private void modifyQuestion() {
        // Question edits send the anonymous flag and the label name; they post the same two
        // EventBus events as modifyPost and close without a dialog.
        NetWorks.modifyQuestion(content,uploadedKeys,anonymous,circleId+"",questionCategory,title,
            new BaseSubscriber(context) {
                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    handleResponse(((String) o));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LogUtil.log(e.toString());
                    dismissLoadingDialog();
                    mMyTitleView.setRightClickable(true);
                }

                public void handleResponse(String responseContent) {
                    dismissLoadingDialog();
                    EventBus.getDefault().post(new CommunityPostResult());
                    finish();
                    EventBus.getDefault().post(new CommunityPost());
                }
            });
    }

    /**
     * 发布问答
     */
    private void postQuestion() {
        // Creates a question from the description text, image keys, anonymous flag, label id and
        // name. The result is handled like publishPost, with its own score toast.
        NetWorks.questionPost(content,uploadedKeys,anonymous,circleId+"",questionCategory,title,new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                handleResult(((CommunityPostResult)o));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log(e.toString());
                dismissLoadingDialog();
                mMyTitleView.setRightClickable(true);
            }

            public void handleResult(CommunityPostResult result){
                postResult = result;
                dismissLoadingDialog();
                EventBus.getDefault().post(result);
                Integer score = postResult.getScore();
                if(score != null && score != 0 ){
                    BaseActivity.showToast("提问成功,积分+" + result.getScore());
                }
                finish();
            }
        });
    }

    /**
     * Compresses the remaining local images in the background and starts the upload chain. Kept
     * CDN keys are written into uploadedKeys first, so new keys follow them.
     */
    class UploadTask extends AsyncTask<Void, Void, Void>{
        @Override
        protected Void doInBackground(Void... params) {
            // Takes the part after the last "/" of each kept URL, or the whole string if it has
            // none.
            if (uploadedPaths != null && uploadedPaths.size() > 0) {
                for (int i = 0; i < uploadedPaths.size(); i++) {
                    String path = uploadedPaths.get(i);
                    if (i == 0)
                        uploadedKeys = path.contains("/") ? path.substring(path.lastIndexOf("/") + 1)
                                : path;
                    else
                        uploadedKeys += ("," + (path.contains("/") ? path.substring(path.lastIndexOf("/") + 1)
                                : path));
                }
            }
            ArrayList<File> compressedFiles = new ArrayList<>();
            for (int i = 0; i < selectedImages.size(); i++) {
                EditorResult image = selectedImages.get(i);
                // A 1-based copy for the progress text; e.g. the first of 4 images shows
                // "图片处理中1/4".
                final int no = i + 1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadingShowing())
                            loadingDialog.setMessage("图片处理中" + no + "/" + selectedImages.size());
                    }
                });
                // Null or empty entries are skipped and failed compressions dropped, so
                // compressedFiles can be shorter than selectedImages.
                if (image != null && !StringUtils.isEmpty(image.path)) {
                    File compressedFile = ImageUtils.compressToFile(image.path);
                    if (compressedFile != null)
                        compressedFiles.add(compressedFile);
                }
            }
            // Starts the chain at index 0 with the first name built the same way as in
            // uploadImage. If nothing compressed, it publishes with the kept keys only.
            if (compressedFiles.size() > 0) {
                String fileName = "acme" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + 0;
                LogUtil.log("上传成功返回图片名字---" + 0 + "---" + fileName);
                uploadImage(compressedFiles, 0, compressedFiles.get(0), fileName, PublishPostActivity.this.uploadToken);
            } else {
                dispatchPublish();
            }
            return null;
        }
    }

    /**
     * 资源释放
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空已选中的图片
        selectedImages.clear();
        // The flag makes an in-flight Qiniu upload report cancelled, and cancel(true) interrupts
        // the compression task if it is still running.
        if (uploadTask != null) {
            uploadCancelled = true;
            uploadTask.cancel(true);
            uploadTask = null;
        }
    }

    /**
     * 获取问答专区项目列表
     */
    private void loadQuestionProjects() {
        // Loads the question labels; when they arrive, the first one becomes the default, so
        // circleId and questionCategory are set without a pick.
        NetWorks.questionLoadProjects(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                handleProjects(((List<LabelBean>)o));
            }

            public void handleProjects(List<LabelBean> beanList){
                questionLabels.addAll(beanList);
                // Every label starts unselected before the popup shows them.
                for (int i = 0; i < questionLabels.size(); i++) {
                    LabelBean temp = questionLabels.get(i);
                    temp.setSelect(false);
                    questionLabels.set(i, temp);
                }
                // Preselects the first label, the same way a 10004 message applies a picked label.
                circleId = questionLabels.get(0).getId();
                questionCategory = questionLabels.get(0).getName();
                tv_circlename.setText(questionCategory);
            }
        });
    }
}
