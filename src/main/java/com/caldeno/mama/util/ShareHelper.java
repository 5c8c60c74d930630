/*
 * Offers a share dialog and performs the Umeng share itself. In the dialog, five buttons share to
 * a fixed platform, one copies the link to the clipboard, and one cancels. Every button dismisses
 * the dialog after its action. shareToPlatform fills in default text, turns the URL and image into
 * absolute ones, and shares a UMWeb card with the single static listener. When a share succeeds,
 * that listener reports it to the server based on MyApplication.currentUrl or
 * MyApplication.selectedIndex, so callers set one of these before sharing.
 */
package com.caldeno.mama.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.IntegralChildren;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.UrlConfig;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class ShareHelper {

    public static void showShareDialog(Activity activity, String title, String content, String url, String image) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        // The instanceof test holds for the dialog just created, so it always takes the
        // VdsAgent.showDialog branch.
        if (!(alertDialog instanceof AlertDialog)) {
            alertDialog.show();
        } else {
            VdsAgent.showDialog(alertDialog);
        }
        Window window = alertDialog.getWindow();
        // AlertDialog installs its own layout when shown, so custom content must be set on its
        // window after showing, or it would be overwritten.
        window.setContentView(R.layout.dialog_newshare);
        LinearLayout pengyouquan = (LinearLayout) window.findViewById(R.id.pengyouquan);
        LinearLayout weixin = (LinearLayout) window.findViewById(R.id.weixin);
        LinearLayout weibo = (LinearLayout) window.findViewById(R.id.weibo);
        LinearLayout qqhaoyou = (LinearLayout) window.findViewById(R.id.qqhaoyou);
        LinearLayout kongjian = (LinearLayout) window.findViewById(R.id.kongjian);
        LinearLayout copy = (LinearLayout) window.findViewById(R.id.ll_fuzhi);
        TextView quxiao = (TextView) window.findViewById(R.id.quxiao);

        pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each share button reports the click to VdsAgent, starts the share, then
                // dismisses the dialog. The share outcome arrives later through shareListener.
                VdsAgent.onClick(this, v);
                shareToPlatform(activity, title, content, url, image, SHARE_MEDIA.WEIXIN_CIRCLE);
                alertDialog.dismiss();
            }
        });

        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                shareToPlatform(activity, title, content, url, image, SHARE_MEDIA.WEIXIN);
                alertDialog.dismiss();
            }
        });

        weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                shareToPlatform(activity, title, content, url, image, SHARE_MEDIA.SINA);
                alertDialog.dismiss();
            }
        });

        qqhaoyou.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                shareToPlatform(activity, title, content, url, image, SHARE_MEDIA.QQ);
                alertDialog.dismiss();
            }
        });

        kongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                shareToPlatform(activity, title, content, url, image, SHARE_MEDIA.QZONE);
                alertDialog.dismiss();
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String myurl="";
                if (StringUtils.isEmpty(url)) {
                    myurl= UrlConfig.DOWNLOAD_URL();
                } else if (url.contains("http://") || url.contains("https://")) {
                    myurl = url;
                } else {
                    myurl = "https://app.example/mobile/" + url;
                }
                ClipboardUtils.copyToClipboard(activity,myurl);
                alertDialog.dismiss();
            }
        });

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shares straight to WEIXIN and never opens the dialog.
     */
    public static void shareDefault(Activity activity, String title, String content, String url, String image, boolean showDialog) {
        shareToPlatform(activity, title, content, url, image, SHARE_MEDIA.WEIXIN);
    }

    /**
     * One listener instance serves every share, so per-share context reaches it only through the
     * MyApplication globals.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A non-empty currentUrl takes priority. Only when it is empty does a selectedIndex
            // other than -1 trigger the news callback.
            if (!MyApplication.currentUrl.equals("")) {
                NetWorks.shareIntegral(MyApplication.currentUrl, new BaseSubscriber(MyApplication.getInstance()) {
                    @Override
                    public void onNext(Object o) {
                        handleIntegral((Integer) o);
                    }

                    // Calls super.onNext, then clears currentUrl. The toast and the VipHome and
                    // IntegralChildren events follow only for positive points, so 5 shows "+5"
                    // while 0 or null stays silent.
                    public void handleIntegral(Integer o) {
                        super.onNext(o);
                        MyApplication.currentUrl = "";
                        if (o != null && o > 0) {
                            BaseActivity.showToast("分享成功,积分+" + o);
                            EventBus.getDefault().post(new VipHome());
                            EventBus.getDefault().post(new IntegralChildren());
                        }
                    }
                });
            } else if (MyApplication.selectedIndex != -1) {
                // The index is sent as its decimal string, and selectedIndex is reset to -1 once a
                // response arrives.
                NetWorks.newsShareCallback("" + MyApplication.selectedIndex, new BaseSubscriber(MyApplication.getInstance()) {
                    @Override
                    public void onNext(Object o) {
                        handleNewsShareCallback((String) o);
                    }

                    public void handleNewsShareCallback(String result) {
                        super.onNext(result);
                        MyApplication.selectedIndex = -1;
                    }

                });
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            BaseActivity.showToast("分享失败!");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            BaseActivity.showToast("分享取消!");
        }
    };

    public static void shareToPlatform(Activity activity, String title, String content, String url, String image, SHARE_MEDIA platform) {
        // An empty title or content is replaced with fixed fallback text, so the card never goes
        // out blank.
        if(StringUtils.isEmpty(title)) title = "轻松妈妈下载链接";
        if(StringUtils.isEmpty(content)) content = "这是轻松妈妈的链接";

        String shareUrl = "";
        if (StringUtils.isEmpty(url)) {
            shareUrl = UrlConfig.DOWNLOAD_URL();
        } else if (url.contains("http://") || url.contains("https://")) {
            shareUrl = url;
        } else {
            shareUrl = "https://app.example/mobile/" + url;
        }
        LogUtil.log("shareUrl", shareUrl);


        UMImage umImage;
        if (StringUtils.isEmpty(image)) {
            // Without an image, the bundled logo is decoded from resources and used as the
            // thumbnail.
            umImage = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.app4_logo));
        } else {
            if (!image.contains("http://image.app.example/")) {
                image = "http://image.app.example/" + image;
            }
            umImage = new UMImage(activity, image);
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(content);//描述

        // The share result is delivered to shareListener, not returned here.
        new ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(shareListener).share();

    }

}
