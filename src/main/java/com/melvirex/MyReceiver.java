/*
 * Handles JPush broadcasts: registration ids are only logged, custom messages start a video call
 * screen or post a rejection event, received notifications are stored and shown again with an
 * app-built tap target, and opened notifications are routed to a detail screen. A JPush
 * notification flows through onReceive into showNotificationFromBundle, which copies the JSON
 * extras into a PushBean, saves it through PushDao and then passes it to showNotification. The tap
 * path and showNotification each map the extras' "type" to an activity and its extras, and both
 * lists must be edited together when a type is added. Parsing failures are caught per branch, so a
 * malformed push shows a fallback notification or opens nothing rather than crashing the receiver.
 */
package com.melvirex;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.WebViewActivity;
import com.caldeno.mama.activity.account.AccountWithdrawDetailActivity;
import com.caldeno.mama.activity.account.NurseAccompanyOrderDetailActivity;
import com.caldeno.mama.activity.account.NurseOrderDetailsActivity;
import com.caldeno.mama.activity.account.ServerOrderLogisticsActivity;
import com.caldeno.mama.activity.account.ServerOrderRefundDetailActivity;
import com.caldeno.mama.activity.community.CallHangOnActivity;
import com.caldeno.mama.activity.community.CommunityPersonalActivity;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityQuestionDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.ServerOrderDetailActivity;
import com.caldeno.mama.activity.journal.VaccineDetailActivity;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.database.PushDao;
import com.caldeno.mama.bean.PushBean;
import com.caldeno.mama.bean.RejectBean;
import com.caldeno.mama.bean.VideoPushInfo;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Fetched from the context on the first broadcast this instance handles, then reused for later
     * ones.
     */
    private NotificationManager notificationManager;
    private int pushCounter = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // bundleToString accepts a null bundle, so the log line below never depends on extras
        // being present.
        Bundle bundle = intent.getExtras();
        LogUtil.log("MyReceiver", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
        // The registration id is only logged here and is not stored or sent anywhere by this
        // receiver.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtil.log("MyReceiver", "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // A custom message without extras has nothing to dispatch on, so it is dropped before
            // any bundle access.
            if (null == bundle)
                return;
            // A null content type matches none of the three checks below, so the message is
            // silently ignored.
            String contentType = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
            if (contentType != null && contentType.equals("viewRoomCreate")) {
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                if (extras != null && extras.length() > 0) {
                    // fastjson maps the extras JSON onto VideoPushInfo; the call screen is started
                    // only when both the extras string and the parsed object exist.
                    VideoPushInfo videoPushInfo = JSON.parseObject(extras, VideoPushInfo.class);
                    if (videoPushInfo != null) {
                        Intent intentReceive = new Intent();
                        intentReceive.setClass(context, CallHangOnActivity.class);
                        intentReceive.putExtra("roomName", videoPushInfo.getTargetIdStr());
                        // The account extra is the second target id with an "h" prefix, so a
                        // targetIdStr1 of "42" becomes "h42".
                        intentReceive.putExtra("MANAGERACCOUNT", "h" + videoPushInfo.getTargetIdStr1());
                        // FLAG_ACTIVITY_NEW_TASK is required because a receiver context is not an
                        // Activity; CLEAR_TOP reuses an existing call screen on the back stack
                        // instead of stacking another.
                        intentReceive.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intentReceive);
                    }
                }
            } else if (contentType != null && contentType.equals("viewRoomUserDel")) {//房间用户删除
                // 不做处理
            } else if (contentType != null && contentType.equals("rejectJoinRoom")) {//拒绝加入房间
                // The push title is the only payload forwarded; whatever subscribes to RejectBean
                // on the default EventBus receives it.
                String joinRoomRejectDetailsTitle = bundle.getString(JPushInterface.EXTRA_TITLE);
                if (joinRoomRejectDetailsTitle != null) {
                    EventBus.getDefault().post(new RejectBean(joinRoomRejectDetailsTitle));
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtil.log("MyReceiver", "[MyReceiver] 接收到推送下来的通知");
            // The id is only logged; the notification the user sees next is built by
            // showNotificationFromBundle using the message id instead.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            LogUtil.log("MyReceiver", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            showNotificationFromBundle(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtil.log("MyReceiver", "[MyReceiver] 用户点击打开了通知");
            // Reporting the open with the message id lets JPush count the tap before any routing,
            // so it is reported even when the extras later fail to parse.
            String jpushId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            JPushInterface.reportNotificationOpened(context, jpushId);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            try {
                // A missing or malformed extras string throws here and is caught below, so the tap
                // then opens nothing.
                JSONObject jsonObject = new JSONObject(extras);
                // getString throws when "type" is absent; an unknown type simply matches no branch
                // and nothing is started.
                String type = jsonObject.getString("type");
                Intent openIntent = new Intent();
                if (type.equals("nurseOrder")) {  //资讯护士
                    openIntent.setClass(context, NurseOrderDetailsActivity.class);
                    // This screen takes its id as a String, while most other branches parse it to
                    // an int first.
                    openIntent.putExtra("id", jsonObject.getString("targetIdStr"));
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(openIntent);
                } else if (type.equals("shoppingOrder")) {  //护士商品
                    openIntent.setClass(context, ServerOrderDetailActivity.class);
                    // Integer.parseInt throws on a non-numeric id such as "" or "12.0"; the
                    // exception lands in the catch below and the tap opens nothing.
                    openIntent.putExtra("orderId", Integer.parseInt(jsonObject.getString("targetIdStr")));
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(openIntent);
                } else if (type.equals("shoppingOrderShip")) {  //商品物流
                    openIntent.setClass(context, ServerOrderLogisticsActivity.class);
                    openIntent.putExtra("id", Integer.parseInt(jsonObject.getString("targetIdStr")));
                    // The logistics screen also gets the order's image from the extras' "logo"
                    // key, and a missing key aborts the whole branch.
                    openIntent.putExtra("image", jsonObject.getString("logo"));
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(openIntent);
                } else if (type.equals("shoppingOrderRefund")) {  //商品退款
                    openIntent.setClass(context, ServerOrderRefundDetailActivity.class);
                    openIntent.putExtra("id", Integer.parseInt(jsonObject.getString("targetIdStr")));
                    // The refund screen serves both goods and accompany-care orders; the "type"
                    // extra ("goods" here, "hospital" below) tells it which.
                    openIntent.putExtra("type", "goods");
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(openIntent);
                } else if (type.equals("hospitalOrder")) {  //陪护商品
                    openIntent.setClass(context, NurseAccompanyOrderDetailActivity.class);
                    openIntent.putExtra("orderId", Integer.parseInt(jsonObject.getString("targetIdStr")));
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(openIntent);
                } else if (type.equals("hospitalOrderRefund")) {  //陪护退款
                    openIntent.setClass(context, ServerOrderRefundDetailActivity.class);
                    openIntent.putExtra("id", Integer.parseInt(jsonObject.getString("targetIdStr")));
                    openIntent.putExtra("type", "hospital");
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(openIntent);
                } else if (type.equals("withdrawal")) {  //提现
                    //点击进入提现详情
                    openIntent.setClass(context, AccountWithdrawDetailActivity.class);
                    // Withdrawal ids stay strings, so no parse step can fail in this branch.
                    openIntent.putExtra("id", jsonObject.getString("targetIdStr"));
                    LogUtil.log("TargetIdStr----" + jsonObject.getString("targetIdStr"));
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(openIntent);
                } else if (type.equals("forum2PostByScore")) {  //帖子积分换钱
                    //进入论坛的某一条帖子
                    openIntent.setClass(context, CommunityPostDetailsActivity.class);
                    String targetIdStr = jsonObject.getString("targetIdStr");
                    // Everything from the first dot on is dropped before parsing, so "123.0"
                    // becomes "123"; without it parseInt would throw and the tap would do nothing.
                    if (targetIdStr.contains(".")) {
                        targetIdStr = targetIdStr.substring(0, targetIdStr.indexOf("."));
                    }
                    // Only the integer part is kept, so "12.9" opens id 12 rather than rounding.
                    openIntent.putExtra("id", Integer.parseInt(targetIdStr));
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(openIntent);
                } else if (type.equals("forum2QuestionByScore")) {  //问题积分换钱
                    //进入一条问题
                    openIntent.setClass(context, CommunityQuestionDetailsActivity.class);
                    String targetIdStr = jsonObject.getString("targetIdStr");
                    if (targetIdStr.contains(".")) {
                        targetIdStr = targetIdStr.substring(0, targetIdStr.indexOf("."));
                    }
                    openIntent.putExtra("id", Integer.parseInt(targetIdStr));
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(openIntent);
                } else if (type.equals("orderNurse_score")) {  //资讯护士积分换钱
                    openIntent.setClass(context, NurseOrderDetailsActivity.class);
                    // Same screen and String id as the nurseOrder branch, with no dot stripping.
                    openIntent.putExtra("id", jsonObject.getString("targetIdStr"));
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(openIntent);
                } else if (type.equals("userAttention_score")) {  //关注积分换钱
                    openIntent.setClass(context, CommunityPersonalActivity.class);
                    String targetIdStr = jsonObject.getString("targetIdStr");
                    if (targetIdStr.contains(".")) {
                        targetIdStr = targetIdStr.substring(0, targetIdStr.indexOf("."));
                    }
                    openIntent.putExtra("id", Integer.parseInt(targetIdStr));
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(openIntent);
                } else if (type.equals("urlHtml")) {  //跳转html页面
                    openIntent.setClass(context, WebViewActivity.class);
                    // The target id carries the page address itself and is handed unchanged to the
                    // web view screen.
                    openIntent.putExtra("url", jsonObject.getString("targetIdStr"));
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(openIntent);
                } else if (type.equals("forum2PostDetail")) {  //论坛帖子详情
                    openIntent.setClass(context, CommunityPostDetailsActivity.class);
                    String targetIdStr = jsonObject.getString("targetIdStr");
                    if (targetIdStr.contains(".")) {
                        targetIdStr = targetIdStr.substring(0, targetIdStr.indexOf("."));
                    }
                    openIntent.putExtra("id", Integer.parseInt(targetIdStr));
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(openIntent);

                } else if (type.equals("InvitedFamilyMember") || type.equals("inform")) {
                    // These two types carry no target id and both open the message list on its
                    // first page.
                    openIntent.setClass(context, MessageActivity.class);
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    openIntent.putExtra("pageNo", 1);
                    context.startActivity(openIntent);

                } else if (type.equals("medicle")) {
                    openIntent.setClass(context, VaccineDetailActivity.class);
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The vaccine screen receives the raw target id under "data_two".
                    openIntent.putExtra("data_two", jsonObject.getString("targetIdStr"));
                    context.startActivity(openIntent);

                }
            } catch (Exception e) {
                // Any JSON or number parsing failure ends here, after the open was already
                // reported.
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            // Rich push callbacks are only logged.
            LogUtil.log("MyReceiver", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else {
            // Any other JPush action is logged and otherwise ignored.
            LogUtil.log("MyReceiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 将所有的 intent extra 数据拼接成字符串
    private static String bundleToString(Bundle bundle) {
        // Builds one "\nkey:…, value:…" line per extra for logging, and returns an empty string
        // when the bundle is null.
        StringBuilder sb = new StringBuilder();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // The notification id is stored as an int and the connection flag as a boolean;
                // reading them with getString would log null, so they get typed reads.
                if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
                } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
                } else {
                    // Every other key is read as a String, so any other non-String value prints as
                    // null.
                    sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
                }
            }
        }
        return sb != null ? sb.toString() : "";
    }

    /**
     * Needs the title, message, extras and message id from a JPush notification-received bundle;
     * nothing is saved or shown when the extras are not a JSON object.
     */
    private void showNotificationFromBundle(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        String mess = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String jpushId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
        try {
            // new JSONObject throws on null or non-object extras, which skips the save and the
            // notification entirely.
            final JSONObject jsonObject = new JSONObject(extras);
            final PushBean pushBean = new PushBean();
            LogUtil.log("JPUSH message--------------", jsonObject.toString());
            // Each key follows the same rule: a present, non-empty value is copied, and a missing
            // or empty one is stored as "", so later getters never return null.
            if (!StringUtils.isEmpty(
                    jsonObject.optString("messageType") != null ? jsonObject.optString("messageType") : "")) {
                pushBean.setMessageType(jsonObject.getString("messageType"));
            } else {
                pushBean.setMessageType("");
            }
            if (!StringUtils.isEmpty(jsonObject.optString("group") != null ? jsonObject.optString("group") : "")) {
                pushBean.setGroup(jsonObject.getString("group"));
            } else {
                pushBean.setGroup("");
            }
            if (!StringUtils.isEmpty(jsonObject.optString("type") != null ? jsonObject.optString("type") : "")) {
                pushBean.setType(jsonObject.getString("type"));
            } else {
                pushBean.setType("");
            }
            if (!StringUtils.isEmpty(jsonObject.optString("idStr") != null ? jsonObject.optString("idStr") : "")) {
                pushBean.setIdStr(jsonObject.getString("idStr"));
            } else {
                pushBean.setIdStr("");
            }
            if (!StringUtils
                    .isEmpty(jsonObject.optString("logo2Id") != null ? jsonObject.optString("logo2Id") : "")) {
                pushBean.setLogo2Id(jsonObject.getString("logo2Id"));
            } else {
                pushBean.setLogo2Id("");
            }
            if (!StringUtils.isEmpty(jsonObject.optString("title") != null ? jsonObject.optString("title") : "")) {
                pushBean.setTitle(jsonObject.getString("title"));
            } else {
                pushBean.setTitle("");
            }
            if (!StringUtils.isEmpty(jsonObject.optString("logo") != null ? jsonObject.optString("logo") : "")) {
                pushBean.setLogo(jsonObject.getString("logo"));
            } else {
                pushBean.setLogo("");
            }
            if (!StringUtils
                    .isEmpty(jsonObject.optString("createTime") != null ? jsonObject.optString("createTime") : "")) {
                pushBean.setCreateTime(jsonObject.getString("createTime"));
            } else {
                pushBean.setCreateTime("");
            }
            if (!StringUtils
                    .isEmpty(jsonObject.optString("content") != null ? jsonObject.optString("content") : "")) {
                pushBean.setContent(jsonObject.getString("content"));
            } else {
                pushBean.setContent("");
            }
            if (!StringUtils.isEmpty(
                    jsonObject.optString("parentImage") != null ? jsonObject.optString("parentImage") : "")) {
                pushBean.setParentImage(jsonObject.getString("parentImage"));
            } else {
                pushBean.setParentImage("");
            }
            if (!StringUtils
                    .isEmpty(jsonObject.optString("parentInfo") != null ? jsonObject.optString("parentInfo") : "")) {
                pushBean.setParentInfo(jsonObject.getString("parentInfo"));
            } else {
                pushBean.setParentInfo("");
            }
            if (!StringUtils.isEmpty(
                    jsonObject.optString("targetIdStr") != null ? jsonObject.optString("targetIdStr") : "")) {
                pushBean.setTargetIdStr(jsonObject.getString("targetIdStr"));
            } else {
                pushBean.setTargetIdStr("");
            }
            if (!StringUtils.isEmpty(
                    jsonObject.optString("targetIdStr1") != null ? jsonObject.optString("targetIdStr1") : "")) {
                pushBean.setTargetIdStr1(jsonObject.getString("targetIdStr1"));
            } else {
                pushBean.setTargetIdStr1("");
            }
            // The stored user is the int "id" preference as a string, so a signed-out user is
            // saved as "0".
            pushBean.setUserId(MyApplication.prefs.getInt("id", 0) + "");
            // New pushes are stored as unopened.
            pushBean.setOpen(false);

            // 保存到数据库
            PushDao pushDao = new PushDao(context);
            // Saving happens before display, so a push is kept in the database even if building
            // the notification fails afterwards.
            pushDao.saveOrUpdate(pushBean);

            // The message id is passed on to become the notification id.
            showNotification(context, title, mess, pushBean, jpushId);
        } catch (Exception e) {
            // Reached only by failures before showNotification, since showNotification catches its
            // own parsing errors.
            e.printStackTrace();
        }
    }

    /**
     * Builds a notification whose tap opens the screen matching the push type, falling back to a
     * notification without a target screen when the target id cannot be parsed.
     */
    private void showNotification(Context context, String title, String mess, PushBean pushBean, String jpushId) {
        try {
            final Intent intent = new Intent();
            // A unique data URI per call keeps intents distinct under Intent.filterEquals; with
            // request code 0 and FLAG_UPDATE_CURRENT, identical intents would share one
            // PendingIntent and an older notification would open the newest push's extras.
            intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The bean stores "" for a missing type, so this is never null and a missing type
            // matches no branch.
            String type = pushBean.getType();

            if (type.equals("nurseOrder")) {  //资讯护士
                intent.setClass(context, NurseOrderDetailsActivity.class);
                intent.putExtra("id", pushBean.getTargetIdStr());
            } else if (type.equals("shoppingOrder")) {  //护士商品
                intent.setClass(context, ServerOrderDetailActivity.class);
                // A target id stored as "" because it was missing makes parseInt throw, which
                // sends this push to the fallback notification in the catch block.
                intent.putExtra("orderId", Integer.parseInt(pushBean.getTargetIdStr()));
            } else if (type.equals("shoppingOrderShip")) {  //商品物流
                intent.setClass(context, ServerOrderLogisticsActivity.class);
                intent.putExtra("id", Integer.parseInt(pushBean.getTargetIdStr()));
                intent.putExtra("image", pushBean.getLogo());
            } else if (type.equals("shoppingOrderRefund")) {  //商品退款
                intent.setClass(context, ServerOrderRefundDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(pushBean.getTargetIdStr()));
                intent.putExtra("type", "goods");
            } else if (type.equals("hospitalOrder")) {  //陪护商品
                intent.setClass(context, NurseAccompanyOrderDetailActivity.class);
                intent.putExtra("orderId", Integer.parseInt(pushBean.getTargetIdStr()));
            } else if (type.equals("hospitalOrderRefund")) {  //陪护退款
                intent.setClass(context, ServerOrderRefundDetailActivity.class);
                intent.putExtra("id", Integer.parseInt(pushBean.getTargetIdStr()));
                intent.putExtra("type", "hospital");
            } else if (type.equals("withdrawal")) {  //提现
                //点击进入提现详情
                intent.setClass(context, AccountWithdrawDetailActivity.class);
                intent.putExtra("id", pushBean.getTargetIdStr());
            } else if (type.equals("forum2PostByScore")) {  //积分交易积分换钱成功
                //进入论坛的某一条帖子
                intent.setClass(context, CommunityPostDetailsActivity.class);
                String targetIdStr = pushBean.getTargetIdStr();
                // Same truncation as on the tap path: "57.0" is parsed as 57.
                if (targetIdStr.contains(".")) {
                    targetIdStr = targetIdStr.substring(0, targetIdStr.indexOf("."));
                }
                intent.putExtra("id", Integer.parseInt(targetIdStr));
            } else if (type.equals("forum2QuestionByScore")) {//积分交易积分换钱成功
                //进入一条问题
                intent.setClass(context, CommunityQuestionDetailsActivity.class);
                String targetIdStr = pushBean.getTargetIdStr();
                if (targetIdStr.contains(".")) {
                    targetIdStr = targetIdStr.substring(0, targetIdStr.indexOf("."));
                }
                intent.putExtra("id", Integer.parseInt(targetIdStr));
            } else if (type.equals("orderNurse_score")) {//积分交易积分换钱成功
                // Unlike the tap path, this type passes the id as an int after dot stripping, so
                // the two paths hand this screen different extra types.
                intent.setClass(context, NurseOrderDetailsActivity.class);
                String targetIdStr = pushBean.getTargetIdStr();
                if (targetIdStr.contains(".")) {
                    targetIdStr = targetIdStr.substring(0, targetIdStr.indexOf("."));
                }
                intent.putExtra("id", Integer.parseInt(targetIdStr));

            } else if (type.equals("userAttention_score")) {//积分交易积分换钱成功
                intent.setClass(context, CommunityPersonalActivity.class);
                String targetIdStr = pushBean.getTargetIdStr();
                if (targetIdStr.contains(".")) {
                    targetIdStr = targetIdStr.substring(0, targetIdStr.indexOf("."));
                }
                intent.putExtra("id", Integer.parseInt(targetIdStr));
            }
            LogUtil.log("TargetIdStr----" + pushBean.getTargetIdStr());
            // Tapping this notification fires this PendingIntent directly and starts the target
            // activity itself.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Auto-cancel removes the notification once it is tapped.
            Notification n = new Notification.Builder(context).setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(mess)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .build();
            n.flags |= Notification.FLAG_AUTO_CANCEL;

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The numeric message id becomes the notification id, so a repeated message id
            // replaces its earlier notification; the cast keeps the low 32 bits, so 4294967297
            // becomes 1.
            mNotificationManager.notify((int) Long.parseLong(jpushId), n);
        } catch (Exception e) {
            // 无法跳转到详情时，显示一个不带目标页面的通知
            final Intent intent = new Intent();
            intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
            // Only NEW_TASK is set here, since there is no specific screen to bring to the top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            LogUtil.log("catch-----TargetIdStr----" + pushBean.getTargetIdStr());
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // An empty title falls back to the message text so the notification is not left
            // without a heading.
            Notification n = new Notification.Builder(context).setAutoCancel(true)
                    .setContentTitle(StringUtils.isEmpty(title) ? mess : title)
                    .setContentText(mess)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .build();
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The same id derivation is used, so this fallback replaces any notification already
            // shown for the message id.
            mNotificationManager.notify((int) Long.parseLong(jpushId), n);
        }
    }
}
