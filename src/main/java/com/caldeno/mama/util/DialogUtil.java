/*
 * Builds the app's pop-ups on top of AlertDialog. Each custom-layout method follows the same
 * steps: it creates the dialog and passes it to VdsAgent.showDialog to be shown, inflates a
 * layout, wires its buttons, then installs that layout as the window content and sizes the window.
 * The content view must be set only after the dialog is shown, because AlertDialog installs its
 * own default content into the window when it is first created, and that would replace a view set
 * earlier. Listeners supplied by callers are attached directly, and the code here never dismisses
 * after they run, so callers keep the returned AlertDialog to close it. The short variants fill in
 * null arguments and forward to a Full method, while the two image dialogs use AlertDialog.Builder
 * with system buttons and return nothing.
 */
package com.caldeno.mama.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.WebViewActivity;
import com.caldeno.mama.activity.community.CommunityWebViewActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * <pre>
 *     desc   : 自定义弹出框工具类
 * </pre>
 */

public class DialogUtil {

    /**
     * 邀请码弹框
     */
    public static AlertDialog showInviteDialog(Context ctx, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(ctx).create();
        if (dialog instanceof AlertDialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
        // Inflated with a null parent, so the root view's layout_ params are dropped and the
        // window size set below decides the dialog's width.
        View statusView = LayoutInflater.from(ctx).inflate(R.layout.dialog_relative_invite_phone, null);
        TextView txtConfirm = statusView.findViewById(R.id.mTxtSubmit);
        txtConfirm.setOnClickListener(listener);
        Window alertDialogWindow = dialog.getWindow();
        alertDialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.shape_solid_transparent_corner_12px));
        alertDialogWindow.setContentView(statusView);
        // Width is 64.03% of the screen width, truncated to int: a 1080 px screen gives 691 px.
        // The height follows the content.
        alertDialogWindow.setLayout((int) (ScreenUtils.getScreenWidth(ctx) * 0.6403), ViewGroup.LayoutParams.WRAP_CONTENT);
        // No close handler is bound in this layout, so a touch outside or the back key are how the
        // user leaves unless the submit listener dismisses.
        dialog.setCanceledOnTouchOutside(true);
        // 允许弹框内输入并弹出软键盘
        alertDialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // AlertDialog marks its window as not needing the input method when it finds no text field
        // in its own content, and statusView is set on the window rather than given to the
        // builder. The flags above are therefore cleared, and the keyboard is asked to show once
        // the window has focus.
        alertDialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }


    /**
     * 优惠券领取提示框
     */
    public static AlertDialog showCouponDialog(Context ctx, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(ctx).create();
        if (dialog instanceof AlertDialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
        View statusView = LayoutInflater.from(ctx).inflate(R.layout.dialog_confirm_coupon, null);
        LinearLayout llClose = statusView.findViewById(R.id.mLlCloseDialog);
        // The close area only dismisses; it never calls the caller's listener.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        TextView txtConfirm = statusView.findViewById(R.id.mTxtSubmit);
        txtConfirm.setOnClickListener(listener);

        Window alertDialogWindow = dialog.getWindow();
        alertDialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.shape_solid_transparent_corner_12px));
        alertDialogWindow.setContentView(statusView);

        // 74.9% of the screen width: a 1080 px screen gives 808 px.
        alertDialogWindow.setLayout((int) (ScreenUtils.getScreenWidth(ctx) * 0.749), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    /**
     * 发布文章或投票对话框
     *
     * @param articleListener 发表话题
     * @param voteListener    下一步发起投票
     */
    public static AlertDialog showPublishDialog(Context ctx, View.OnClickListener articleListener, View.OnClickListener voteListener) {
        AlertDialog dialog = new AlertDialog.Builder(ctx).create();
        if (dialog instanceof AlertDialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
        View statusView = LayoutInflater.from(ctx).inflate(R.layout.dialog_publish_article, null);
        TextView mTxtCancelPub = statusView.findViewById(R.id.mTxtCancelPub);
        // Only cancel dismisses; the article and vote rows below hand the click to the caller and
        // leave the sheet open.
        mTxtCancelPub.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //取消对话框
                dialog.dismiss();
            }
        });
        LinearLayout mLlPublishArticle = statusView.findViewById(R.id.mLlPublishArticle);
        mLlPublishArticle.setOnClickListener(articleListener);

        LinearLayout mLlPublishVote = statusView.findViewById(R.id.mLlPublishVote);
        mLlPublishVote.setOnClickListener(voteListener);

        Window alertDialogWindow = dialog.getWindow();
        alertDialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.shape_solid_transparent_corner_12px));
        alertDialogWindow.setContentView(statusView);
        // Full width and anchored to the bottom edge. R.style.publish_article_dialog supplies the
        // window's enter and exit animations.
        alertDialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialogWindow.setGravity(Gravity.BOTTOM);
        alertDialogWindow.setWindowAnimations(R.style.publish_article_dialog);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Two-button prompt showing msg: confirm runs the caller's listener, and cancel only
     * dismisses.
     */
    public static AlertDialog showTipsDialog(Context ctx, String msg, View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(ctx).create();
        if (dialog instanceof AlertDialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
        View statusView = LayoutInflater.from(ctx).inflate(R.layout.dialog_tips, null);
        TextView mTxtDialogTipsMsg = statusView.findViewById(R.id.mTxtDialogTipsMsg);
        // String concatenation turns a null msg into the visible text null rather than throwing.
        mTxtDialogTipsMsg.setText("" + msg);
        TextView mTxtDialogTipsConfirm = statusView.findViewById(R.id.mTxtDialogTipsConfirm);
        mTxtDialogTipsConfirm.setOnClickListener(listener);
        TextView mTxtDialogTipsCancel = statusView.findViewById(R.id.mTxtDialogTipsCancel);
        mTxtDialogTipsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });

        Window alertDialogWindow = dialog.getWindow();
        alertDialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.shape_solid_transparent_corner_12px));
        alertDialogWindow.setContentView(statusView);

        // Same 74.9% width as the coupon dialog, truncated to int.
        alertDialogWindow.setLayout((int) (ScreenUtils.getScreenWidth(ctx) * 0.749), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 设置状态弹框
     *
     * @param statusType 弹框类型
     */
    public static AlertDialog showStatusDialog(Context ctx, int statusType, View.OnClickListener listener) {
        // The listener becomes the confirm action, with no cancel listener and no reason. For type
        // 3 the cancel button is left without a handler, and for type 6 the layout's default
        // reason text stays.
        return showStatusDialogFull(ctx, statusType, null, listener, null);
    }

    /**
     * Meant for the one-button type 6 dialog, which shows reason. For other types no confirm
     * action is attached, because both listeners are null.
     */
    public static AlertDialog showReasonDialog(Context ctx, int statusType, String reason) {
        return showStatusDialogFull(ctx, statusType, null, null, reason);
    }

    /**
     * 设置状态弹框
     *
     * @param statusType 1 客户经理评价 2 普通确认 3 申请权限 4 其他设备登录 5 移除用户 6 单按钮提示
     */
    public static AlertDialog showStatusDialogFull(Context ctx, int statusType, View.OnClickListener onCalcle, View.OnClickListener onConfirm, String reason) {
        AlertDialog dialog = new AlertDialog.Builder(ctx).create();
        if (dialog instanceof AlertDialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
        // One layout holds a section per type. Each branch makes its own section visible and
        // relies on the layout to keep the others hidden. A statusType outside 1 to 6 runs no
        // branch, so only the layout's default visibility applies.
        View statusView = LayoutInflater.from(ctx).inflate(R.layout.dialog_manager_exit, null);
        if (statusType == 1) { // 客户经理评价
            statusView.findViewById(R.id.mLLManager).setVisibility(View.VISIBLE);

            TextView mTxtManagerExitConfirm = statusView.findViewById(R.id.mTxtManagerExitConfirm);
            TextView mTxtBad = statusView.findViewById(R.id.mTxtBad);
            TextView mTxtNotSure = statusView.findViewById(R.id.mTxtNotSure);
            // The confirm handler receives no rating argument. The chosen rating lives only in the
            // selected state of the three views below, so a listener that needs it must read those
            // views from the dialog.
            mTxtManagerExitConfirm.setOnClickListener(onConfirm);

            // The three rating views act like a radio group that can be emptied. Tapping the
            // selected one clears it; tapping another selects it and clears the other two, so at
            // most one is selected. Worked: tap Perfect, then Bad, and Bad is selected while
            // Perfect is cleared. Tap Bad again and none is selected.
            final TextView mPerfect = statusView.findViewById(R.id.mTxtPerfect);
            mPerfect.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mPerfect.isSelected()) {
                        mPerfect.setSelected(false);
                    } else {
                        mPerfect.setSelected(true);
                        mTxtBad.setSelected(false);
                        mTxtNotSure.setSelected(false);
                    }
                }
            });
            mTxtBad.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mTxtBad.isSelected()) {
                        mTxtBad.setSelected(false);
                    } else {
                        mTxtBad.setSelected(true);
                        mPerfect.setSelected(false);
                        mTxtNotSure.setSelected(false);
                    }
                }
            });
            mTxtNotSure.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mTxtNotSure.isSelected()) {
                        mTxtNotSure.setSelected(false);
                    } else {
                        mTxtNotSure.setSelected(true);
                        mPerfect.setSelected(false);
                        mTxtBad.setSelected(false);
                    }
                }
            });
            // Same focus and keyboard handling as showInviteDialog, so views in the manager
            // section can take keyboard input despite the content being set on the window.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        } else if (statusType == 2) {
            // Plain confirmation: cancel dismisses, and confirm only runs onConfirm.
            statusView.findViewById(R.id.mLlNormal).setVisibility(View.VISIBLE);
            TextView mTxtDialogCancel = statusView.findViewById(R.id.mTxtDialogCancel);
            mTxtDialogCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dialog.dismiss();
                }
            });
            TextView mTxtDialogQd = statusView.findViewById(R.id.mTxtDialogQd);
            mTxtDialogQd.setOnClickListener(onConfirm);
        } else if (statusType == 3) { //申请开启权限
            statusView.findViewById(R.id.mLlPermission).setVisibility(View.VISIBLE);
            // Unlike types 2, 4 and 5, cancel gets no internal dismiss. With a null onCalcle, as
            // from showStatusDialog, no handler is attached here and a tap on cancel does nothing.
            if (null != onCalcle) {
                statusView.findViewById(R.id.mTxtPermissCancel).setOnClickListener(onCalcle);
            }
            statusView.findViewById(R.id.mTxtPermissQd).setOnClickListener(onConfirm);

        } else if (statusType == 4) { //设置其他设备登录弹层
            // Types 4 and 5 follow the type 2 pattern in their own sections: cancel dismisses, and
            // confirm hands off to onConfirm.
            statusView.findViewById(R.id.mLlLoginOtherDevice).setVisibility(View.VISIBLE);
            statusView.findViewById(R.id.mTxtReloginCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dialog.dismiss();
                }
            });
            statusView.findViewById(R.id.mTxtReloginQd).setOnClickListener(onConfirm);
        } else if (statusType == 5) { //移除用户
            statusView.findViewById(R.id.mLlRemoveUser).setVisibility(View.VISIBLE);
            statusView.findViewById(R.id.mTxtRemoveCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dialog.dismiss();
                }
            });
            statusView.findViewById(R.id.mTxtRemoveQd).setOnClickListener(onConfirm);

        } else if (statusType == 6) {
            statusView.findViewById(R.id.mLlOne).setVisibility(View.VISIBLE);
            TextView mTxtDialogReason = statusView.findViewById(R.id.mTxtDialogReason);
            // A null reason keeps the layout's default text. The single button only dismisses, and
            // onConfirm is not used for this type.
            if (null != reason) {
                mTxtDialogReason.setText(reason);
            }
            statusView.findViewById(R.id.mTxtDialogKnow).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dialog.dismiss();
                }
            });
        }

        Window alertDialogWindow = dialog.getWindow();
        alertDialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.shape_solid_transparent_corner_12px));
        alertDialogWindow.setContentView(statusView);

        // 74.7% of the screen width, truncated: a 1080 px screen gives 806 px.
        alertDialogWindow.setLayout((int) (ScreenUtils.getScreenWidth(ctx) * 0.747), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Dialog首页广告展示
     */
    public static AlertDialog showHomeAdDialog(final Context context) {
        // Unlike the other custom dialogs, no rounded background drawable is set on this window.
        final AlertDialog dialog = new AlertDialog.Builder(context, AlertDialog.THEME_TRADITIONAL).create();
        if (dialog instanceof AlertDialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
        View linearLayout = LayoutInflater.from(context).inflate(R.layout.dialog_home_ad, null);
        Window dialogWindow = dialog.getWindow();
        assert dialogWindow != null;
        dialogWindow.setContentView(linearLayout);
        dialogWindow.setGravity(Gravity.CENTER); // 设置对话框位置
        // The window is the screen width minus 50 dp, and its height is 5/6 of that, dividing
        // first. If the screen is 1080 px and dp2px returns 150, the width is 930 and the height
        // is 930/6*5 = 155*5 = 775.
        int width = MyApplication.getScreenWidth() - BaseActivity.dp2px(context, 50f);
        int height = (width / 6) * 5;

        SimpleDraweeView sivDialogAd = linearLayout.findViewById(R.id.mSivDialogAd);
        RelativeLayout.LayoutParams linLp = (RelativeLayout.LayoutParams) sivDialogAd.getLayoutParams();
        // The image is a further 50 dp narrower and keeps the same 6:5 ratio; with the numbers
        // above it is 780 by 650.
        linLp.width = width - BaseActivity.dp2px(context, 50f);
        linLp.height = linLp.width / 6 * 5;
        sivDialogAd.setLayoutParams(linLp);

        // Reads the static MyApplication.indexBean, which must already be set; a null indexBean
        // throws NullPointerException here.
        BaseActivity.loadImage(sivDialogAd, MyApplication.indexBean.getImage());

        dialogWindow.setLayout(width, height); // 设置对话框大小
        ImageView mTxtDialogAd = linearLayout.findViewById(R.id.mTxtDialogAd);
        mTxtDialogAd.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        sivDialogAd.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The url is read from indexBean at tap time, not when the dialog was built. It
                // opens in WebViewActivity under the extra key url, and the ad closes afterwards.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", MyApplication.indexBean.getUrl());
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * <pre>
     *     desc   : 保存到相册
     * </pre>
     */
    public static void showSaveImageDialog(final Bitmap bitmap, final Context context) {
        // setCancelable(false) stops the back key and outside taps from closing the dialog, so the
        // user must pick a button. Both buttons dismiss the dialog on their own, as AlertDialog
        // buttons do.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("保存图片")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int id) {
                        VdsAgent.onClick(this, dialog, id);
                        BitmapTransforms.saveToGallery(context, bitmap);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int id) {
                        // Only reports the click to VdsAgent; the dismissal comes from
                        // AlertDialog's own button handling.
                        VdsAgent.onClick(this, dialog, id);
                    }
                });
        // Nothing is returned, so callers cannot close this dialog themselves.
        if (builder instanceof AlertDialog.Builder) {
            VdsAgent.showAlertDialogBuilder(builder);
        } else {
            builder.show();
        }
    }


    /**
     * <pre>
     *     desc   : 保存到相册、扫二维码
     * </pre>
     */
    public static void showImageOptionsDialog(final Bitmap bitmap, final String url, final Context context) {
        // The click handler's item index follows this array order: 0 saves the bitmap, and 1 opens
        // url.
        final String[] items = new String[]{"保存图片", "扫二维码"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int item) {
                VdsAgent.onClick(this, dialog, item);
                switch (item) {
                    case 0:
                        BitmapTransforms.saveToGallery(context, bitmap);
                        break;
                    case 1:
                        // url is supplied by the caller, not read from the bitmap here.
                        // CommunityWebViewActivity receives it under the extra key url. Picking
                        // either item also closes the list, as AlertDialog does for setItems.
                        Intent intent = new Intent(context, CommunityWebViewActivity.class);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                        break;
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
            }
        });
        if (builder instanceof AlertDialog.Builder) {
            VdsAgent.showAlertDialogBuilder(builder);
        } else {
            builder.show();
        }
    }

    /**
     * 通用对话框，仅设置确认回调
     */
    public static AlertDialog showCommonDialog(Context ctx, int type, String content, View.OnClickListener onConfirm) {
        // Cancel gets null, so in type 1 the cancel button has no handler and only confirm
        // responds.
        return showCommonDialogFull(ctx, type, content, null, onConfirm);

    }

    /**
     * 通用对话框
     *
     * @param type      1 两个按钮，2 一个按钮
     */
    public static AlertDialog showCommonDialogFull(Context ctx, int type, String content, View.OnClickListener onCalcle, View.OnClickListener onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(ctx).create();
        if (dialog instanceof AlertDialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
        View statusView = LayoutInflater.from(ctx).inflate(R.layout.dialog_common, null);
        LinearLayout mLlTwo = statusView.findViewById(R.id.mLlTwo);
        LinearLayout mLlOne = statusView.findViewById(R.id.mLlOne);
        // Type 1 shows the two-button row with content in mTxtDialogContent; type 2 shows the
        // single button with content in mTxtDialogReason. Null or empty content keeps the layout's
        // text. Any other type changes neither row's visibility.
        if (type == 1) {
            mLlTwo.setVisibility(View.VISIBLE);
            mLlOne.setVisibility(View.GONE);
            if (null != content && content.length() > 0) {
                TextView mTxtDialogContent = statusView.findViewById(R.id.mTxtDialogContent);
                mTxtDialogContent.setText(content);
            }
            TextView mTxtDialogCancel = statusView.findViewById(R.id.mTxtDialogCancel);
            mTxtDialogCancel.setOnClickListener(onCalcle);
            TextView mTxtDialogQd = statusView.findViewById(R.id.mTxtDialogQd);
            mTxtDialogQd.setOnClickListener(onConfirm);
        } else if (type == 2) {
            mLlTwo.setVisibility(View.GONE);
            mLlOne.setVisibility(View.VISIBLE);
            if (null != content && content.length() > 0) {
                TextView mTxtDialogReason = statusView.findViewById(R.id.mTxtDialogReason);
                mTxtDialogReason.setText(content);
            }
            // In type 2 the only button runs onConfirm and does not dismiss, so onCalcle is
            // unused.
            statusView.findViewById(R.id.mTxtDialogKnow).setOnClickListener(onConfirm);
        }

        Window alertDialogWindow = dialog.getWindow();
        alertDialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.shape_solid_transparent_corner_12px));
        alertDialogWindow.setContentView(statusView);

        // Integer math multiplies before dividing: a 1080 px screen gives 1080*5/6 = 900 px with
        // no early truncation.
        alertDialogWindow.setLayout((MyApplication.getScreenWidth() * 5 / 6), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 通用对话框
     *
     * @param type      1 两个按钮，2 一个按钮
     * @param confirmString    确认按钮文字
     */
    public static AlertDialog showTwoButtonDialog(Context ctx, int type, String title, String content, String confirmString, View.OnClickListener onConfirm) {
        // confirmString is forwarded as the confirm label. The cancel label and the cancel listener are
        // null.
        return showTwoButtonDialogFull(ctx, type, title, content, null, confirmString, null, onConfirm);

    }

    /**
     * Same two types as showTwoButtonDialogFull, but built from the untitled layout and with
     * caller-set button labels. Outside taps never close it, because canceled-on-touch-outside is
     * set false before showing and is not changed later.
     */
    public static AlertDialog showNoTitleDialog(Context ctx, int type , String content, String cancleString, String confirmString,
                                                View.OnClickListener onCalcle, View.OnClickListener onConfirm) {
        final AlertDialog dialog = new AlertDialog.Builder(ctx).create();
        dialog.setCanceledOnTouchOutside(false);//点击外部不关闭
        if (dialog instanceof AlertDialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
        View statusView = LayoutInflater.from(ctx).inflate(R.layout.dialog_commonnotitle, null);
        LinearLayout mLlTwo = statusView.findViewById(R.id.mLlTwo);
        LinearLayout mLlOne = statusView.findViewById(R.id.mLlOne);

        if (type == 1) {
            mLlTwo.setVisibility(View.VISIBLE);
            mLlOne.setVisibility(View.GONE);
            if (null != content && content.length() > 0) {
                TextView mTxtDialogContent = statusView.findViewById(R.id.mTxtDialogContent);
                mTxtDialogContent.setText(content);
            }
            TextView mTxtDialogCancel = statusView.findViewById(R.id.mTxtDialogCancel);
            // TextView shows a null label as empty, so type 1 needs both cancleString and
            // confirmString to show text on its buttons.
            mTxtDialogCancel.setText(cancleString);
            mTxtDialogCancel.setOnClickListener(onCalcle);
            TextView mTxtDialogQd = statusView.findViewById(R.id.mTxtDialogQd);
            mTxtDialogQd.setText(confirmString);
            mTxtDialogQd.setOnClickListener(onConfirm);
        } else if (type == 2) {
            mLlTwo.setVisibility(View.GONE);
            mLlOne.setVisibility(View.VISIBLE);
            if (null != content && content.length() > 0) {
                TextView mTxtDialogReason = statusView.findViewById(R.id.mTxtDialogReason);
                mTxtDialogReason.setText(content);
            }
            // Type 2 ignores cancleString and onCalcle; its one button takes confirmString and
            // onConfirm.
            TextView confirmView = statusView.findViewById(R.id.mTxtDialogKnow);
            confirmView.setText(confirmString);
            confirmView.setOnClickListener(onConfirm);
        }

        Window alertDialogWindow = dialog.getWindow();
        alertDialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.shape_solid_transparent_corner_12px));
        alertDialogWindow.setContentView(statusView);

        // 74.7% of MyApplication's screen width, unlike the ScreenUtils width used by most other
        // dialogs here.
        alertDialogWindow.setLayout((int) (MyApplication.getScreenWidth() * 0.747), WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }


    /**
     * Titled variant using the common layout. showTwoButtonDialog calls it with a null cancel
     * label and listener, so its type 1 cancel button is blank and has no handler.
     */
    public static AlertDialog showTwoButtonDialogFull(Context ctx, int type, String title, String content, String cancleString, String confirmString,
                                                      View.OnClickListener onCalcle, View.OnClickListener onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(ctx).create();
        if (dialog instanceof AlertDialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
        View statusView = LayoutInflater.from(ctx).inflate(R.layout.dialog_common, null);
        LinearLayout mLlTwo = statusView.findViewById(R.id.mLlTwo);
        LinearLayout mLlOne = statusView.findViewById(R.id.mLlOne);

        if (type == 1) {
            mLlTwo.setVisibility(View.VISIBLE);
            mLlOne.setVisibility(View.GONE);
            if (null != content && content.length() > 0) {
                TextView mTxtDialogContent = statusView.findViewById(R.id.mTxtDialogContent);
                mTxtDialogContent.setText(content);
            }
            // The title is applied only in type 1 and only when StringUtils.isEmpty reports it
            // non-empty; otherwise tv_title keeps the layout's text.
            if (!StringUtils.isEmpty(title)) {
                ((TextView) statusView.findViewById(R.id.tv_title)).setText(title);
            }
            TextView mTxtDialogCancel = statusView.findViewById(R.id.mTxtDialogCancel);
            mTxtDialogCancel.setText(cancleString);
            mTxtDialogCancel.setOnClickListener(onCalcle);
            TextView mTxtDialogQd = statusView.findViewById(R.id.mTxtDialogQd);
            mTxtDialogQd.setText(confirmString);
            mTxtDialogQd.setOnClickListener(onConfirm);
        } else if (type == 2) {
            mLlTwo.setVisibility(View.GONE);
            mLlOne.setVisibility(View.VISIBLE);
            if (null != content && content.length() > 0) {
                TextView mTxtDialogReason = statusView.findViewById(R.id.mTxtDialogReason);
                mTxtDialogReason.setText(content);
            }
            TextView confirmView = statusView.findViewById(R.id.mTxtDialogKnow);
            confirmView.setText(confirmString);
            confirmView.setOnClickListener(onConfirm);
        }

        Window alertDialogWindow = dialog.getWindow();
        alertDialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.shape_solid_transparent_corner_12px));
        alertDialogWindow.setContentView(statusView);

        // Width is 74.7% of MyApplication's screen width: 1080 px gives 806 px.
        alertDialogWindow.setLayout((int) (MyApplication.getScreenWidth() * 0.747), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

}
