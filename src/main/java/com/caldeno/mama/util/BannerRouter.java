/*
 * Turns a banner item into navigation by switching on its URL type string and launching the
 * matching screen, usually with a numeric id taken from the URL value. A type string that matches
 * no case does nothing. For a course banner, the course type and live state choose the screen. A
 * started live stream is first looked up through the HJSDK Square service, and its result is
 * packed into a Bundle for the SDK's live player. A lookup failure only shows a toast.
 */
package com.caldeno.mama.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.WebViewShareActivity;
import com.caldeno.mama.activity.college.MyCourseNonProfessionalArticleDetailActivity;
import com.caldeno.mama.activity.college.MyCourseNonProfessionalClassDetailActivity;
import com.caldeno.mama.activity.college.MyCourseNonProfessionalLiveStreamingNoActivity;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityPostListActivity;
import com.caldeno.mama.activity.community.CommunityQuestionDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingStoreDetailsActivity;
import com.caldeno.mama.activity.home.NurseDetail1Activity;
import com.caldeno.mama.activity.probation.ProbationDetailsActivity;
import com.caldeno.mama.activity.steward.StewardSelectPackageDetailActivity;
import com.caldeno.mama.activity.steward.StewardServiceDetailsActivity;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjdata.bean.FeedInfo;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.hjdata.bean.Relay;
import com.bralefen.sdk.shell.HJSDK;

public class BannerRouter {
    /**
     * The community cases start from the caller's context, an activity, and reuse the passed
     * intent with its extras; the live player needs that activity too.
     */
    public static void routeBanner(Context context,Intent intent,Banners item){

        // Switching on a String throws NullPointerException when the value is null, so every
        // banner must carry a URL type.
        String bannerType = item.getUrlType();
        String urlValue = item.getUrlValue();
        String title = item.getTitle();
        String logoPic = item.getLogo();
        switch (bannerType) {
            case "url":
                // The share text is the title with a fixed prefix, while the page title stays
                // unprefixed.
                WebViewShareActivity.launch(urlValue, title, "轻松妈妈" + title, logoPic);
                break;
            case "forum2post":
                intent.setClass(context, CommunityPostDetailsActivity.class);
                // The id is the part of urlValue before the first dot, so "123.0" becomes 123, and
                // a value without a dot is parsed whole. An empty or non-numeric part throws
                // NumberFormatException. Every id-based case below trims the value the same way.
                intent.putExtra("id", Integer.parseInt(urlValue.contains(".") ? urlValue.substring(0, urlValue.indexOf(".")) : urlValue));
                context.startActivity(intent);
                break;
            case "forum2question":
                intent.setClass(context, CommunityQuestionDetailsActivity.class);
                intent.putExtra("id", Integer.parseInt(urlValue.contains(".") ? urlValue.substring(0, urlValue.indexOf(".")) : urlValue));
                context.startActivity(intent);
                break;
            case "easyStewardService": //管家服务
                // A fresh Banners bean is built instead of passing item. It takes its id from the
                // parsed urlValue, and its urlValue slot is filled from the item's base URL.
                Banners stwServiceBean = new Banners();
                stwServiceBean.setId(Integer.parseInt(urlValue.contains(".") ? urlValue.substring(0, urlValue.indexOf(".")) : urlValue));
                stwServiceBean.setUrlValue(item.getBaseUrl());
                stwServiceBean.setTitle(item.getTitle());
                stwServiceBean.setShareurl(item.getShareurl());
                stwServiceBean.setLogo(item.getLogo());

                StewardServiceDetailsActivity.start(stwServiceBean);
                break;
            case "easyStewardSuit": //管家套餐
                // This case and suitSubject fill StewardIndexMeals the same way and open the same
                // package detail screen.
                StewardIndexMeals meals = new StewardIndexMeals();
                meals.setId(Integer.parseInt(urlValue.contains(".") ? urlValue.substring(0, urlValue.indexOf(".")) : urlValue));
                meals.setTitles(title);
                meals.setShareurl(item.getShareurl());
                meals.setUrl(item.getBaseUrl());
                StewardSelectPackageDetailActivity.start(meals);
                break;
            case "forum2Block":
                CommunityPostListActivity.launch(Integer.parseInt(urlValue.contains(".") ? urlValue.substring(0, urlValue.indexOf(".")) : urlValue));
                break;
            case "goods":
                //产品的ID
                OptimizingGoodsDetailsActivity.startGoodsDetail(Integer.parseInt(urlValue.contains(".") ? urlValue.substring(0, urlValue.indexOf(".")) : urlValue));
                break;
            case "store":
                OptimizingStoreDetailsActivity.launch(Integer.parseInt(urlValue.contains(".") ? urlValue.substring(0, urlValue.indexOf(".")) : urlValue));
                break;
            case "nurseBase":
                // The nurse case passes urlValue as it stands, without the dot trimming or integer
                // parsing used elsewhere.
                NurseDetail1Activity.launch(null,"",urlValue,"","","");
                break;
            case "suitSubject": //管家专题
                StewardIndexMeals indexMeals = new StewardIndexMeals();
                indexMeals.setId(Integer.parseInt(urlValue.contains(".") ? urlValue.substring(0, urlValue.indexOf(".")) : urlValue));
                indexMeals.setTitles(item.getTitle());
                indexMeals.setShareurl(item.getShareurl());
                indexMeals.setUrl(item.getBaseUrl());
                StewardSelectPackageDetailActivity.start(indexMeals);
                break;
            case "motherCourse": //母婴课程
                Banners.CourseDtoBean courseDtoBean = item.getCourseDto();
                // getCourseDto is dereferenced without a check, so course banners need one. A null
                // type skips routing entirely, and any type other than 0, 1 or 2 does nothing.
                if(courseDtoBean.getType()!=null) {
                    switch (courseDtoBean.getType()) {
                        case 0: //直播
                            // A liveStart of 0 opens the not-yet-started screen by course id. Any
                            // other value passes the course's live URL to openLiveFeed as the feed
                            // serial.
                            if (courseDtoBean.getLiveStart() == 0) {
                                MyCourseNonProfessionalLiveStreamingNoActivity.start(courseDtoBean.getId());
                            } else {
                                openLiveFeed(context,courseDtoBean.getLiveUrl());
                            }
                            break;
                        case 1: //课程
                            MyCourseNonProfessionalClassDetailActivity.start(courseDtoBean.getId(),
                                    courseDtoBean.getTitle(), courseDtoBean.getCoursenomajorDesc(), courseDtoBean.getImage());
                            break;
                        case 2: //文章
                            MyCourseNonProfessionalArticleDetailActivity.launch(courseDtoBean.getId(), courseDtoBean.getTitle(), courseDtoBean.getImage());
                            break;
                    }
                }
                break;
            case "goodsTry": //好物试用
                // The try-use bean is passed along with its own status as a second argument, so
                // getGoodsTryDto must return non-null.
                ProbationDetailsActivity.start(item.getGoodsTryDto(),
                        item.getGoodsTryDto().getStatus());
                break;
        }
    }

    /**
     * The lookup completes through the callback, not before this returns. openFeed casts the
     * captured context to Activity, so a non-activity context fails with ClassCastException only
     * once the lookup succeeds.
     */
    private static void openLiveFeed(Context context,String liveSn){
        HJSDK.Square.getFeedInfo(liveSn, new PartnerResultCallback() {
            @Override
            public void onSuccess(Object result) {
                FocusInfo focusInfo = (FocusInfo) result;
                openFeed(focusInfo);
            }

            @Override
            public void onFailure(int errno, String err) {
                // The toast shows the SDK's message followed by the error number, or a fixed
                // fallback when the message is empty.
                BaseActivity.showToast(StringUtils.isEmpty(err) ? "获取直播信息失败" : err+"  "+errno);
            }

            private void openFeed(FocusInfo focus) {
                FeedInfo feed = focus.feed;
                Relay relay = focus.relay;
                int type = focus.type;

                // "type" is always set. The feed keys are set only when a feed is present, and
                // liveId and replayId both receive the same relateid. channel and usign are added
                // only when a relay is present.
                final Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                if (feed != null) {
                    bundle.putString("sn", feed.sn);
                    bundle.putString("background", feed.image);
                    bundle.putString("liveId", feed.relateid);
                    bundle.putString("replayId", feed.relateid);
                }
                if (relay != null) {
                    bundle.putString("channel", relay.channel);
                    bundle.putString("usign", relay.usign);
                }
                HJSDK.LivePlay.watchLive((Activity) context , bundle);
            }
        });
    }
}
