/*
 * Wraps two calls into the Unicorn customer service library: opening its service screen with a
 * prepared ConsultSource, and registering the current user's details. openConsultService checks
 * that the service is available first; if not, it shows a toast and opens nothing.
 */
package com.caldeno.mama.chat;

import android.content.Context;

import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.util.LogUtil;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

public class UnicornHelper {
    public static void openConsultService(Context context, Integer robotId, Integer faqGroupId, String title, String source, String question, String sourceUrl, ProductDetail productDetail) {
        if (Unicorn.isServiceAvailable()) {
            ConsultSource consultSource = new ConsultSource(source, question, sourceUrl);
            if (productDetail != null) {
                consultSource.productDetail = productDetail;
            }
            // A robotId of 0 means none; any other value becomes the staff id and turns on
            // robotFirst.
            if (robotId != 0) {
                consultSource.staffId = robotId;
                consultSource.robotFirst = true;
            }
            // A faqGroupId of 0 leaves the source's FAQ group unset.
            if (faqGroupId != 0) {
                consultSource.faqGroupId = faqGroupId;
            }
            Unicorn.openServiceActivity(context, title, consultSource);
        } else {
            BaseActivity.showToast("联系客服失败，请检查网络或稍后再试！");
        }
    }

    public static void uploadUserInfo(UserInfos userInfo) {
        YSFUserInfo userInfos = new YSFUserInfo();
        userInfos.userId = userInfo.getId() + "";
        // Builds a JSON array of key and value objects by hand, passing each value through
        // escapeJson so a quote or backslash in it cannot end the string early; the avatar value
        // gets a fixed base address before the image path.
        userInfos.data = "[{\"key\":\"real_name\", \"value\":\"" + escapeJson(userInfo.getNickname()) + "\"},"
                + "{\"key\":\"mobile_phone\", \"value\":\"" + escapeJson(userInfo.getMobile()) + "\"},"
                + "{\"key\":\"avatar\", \"value\":\"" + "http://image.example/" + escapeJson(userInfo.getImage()) + "\"}]";
        LogUtil.log("userInfo.data", userInfos.data);
        Unicorn.setUserInfo(userInfos);
    }

    // 转义JSON字符串中的反斜杠和引号
    private static String escapeJson(Object value) {
        // Backslashes must be doubled before quotes are escaped, or the backslash added for a
        // quote would be doubled too: a"b would become a\\"b instead of a\"b. A null value becomes
        // the text "null" through String.valueOf.
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
    }

}
