/*
 * Turns failures from network calls into user feedback: connection, HTTP and other IO errors show
 * fixed messages in a centered custom toast, and ApiException codes are dispatched by value. The
 * session-ending codes send a logout request through NetWorks and open a login dialog the user can
 * only leave through its button. The logout's success callback wipes stored login state,
 * notifications, the analytics account and the messaging login. The static dialog field is shared
 * across calls and keeps repeated errors from issuing repeated logouts.
 */
package retrofit2.converter.gson;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.io.IOException;
import java.net.ConnectException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class ApiErrorHelper {
    /**
     * Static, so while the login dialog is on a window, later matching errors re-show it instead of
     * stacking new ones.
     */
    private static AlertDialog dialog;

    public static void handleCommonError(Context context, Throwable throwable) {

        LogUtil.log("error-------" + throwable.getMessage());
        // ConnectException is a subclass of IOException, so this test must come before the
        // IOException branch or offline failures would get the server message.
        if (throwable instanceof ConnectException) {
            showMyToast("您的网络可能出了点小问题，请检查网络或稍后再试");
        } else if (throwable instanceof HttpException) {
            showMyToast("您的网络可能出了点小问题，请检查网络或稍后再试");
        } else if (throwable instanceof IOException) {
            showMyToast("服务器开小差了，稍后再试吧");
        } else if (throwable instanceof ApiException) {
            // The comparisons below unbox this Integer, so it must not be null.
            Integer errorCode = ((ApiException) throwable).getErrorCode();

            // Codes 0, 1000000 and 1000006 force logout and the login dialog; ERROR_NO_INTERNET
            // toasts the network message; 404 is silent; any other code toasts the server message.
            if (errorCode == 0 || errorCode == 1000000 || errorCode == 1000006) {

                // The logout call and dialog setup run when no login dialog is attached to a
                // window; while one is, it is shown again with no new logout.
                if (dialog == null || dialog.getWindow().getDecorView().getParent() == null) {
                    // The cleanup runs only in onNext, so a failed logout request leaves local
                    // state untouched and its error comes back through BaseSubscriber into this
                    // method.
                    NetWorks.logOut(new BaseSubscriber<String>(context) {
                        @Override
                        public void onNext(String t) {
                            super.onNext(t);

                            // Editor.clear is applied first at commit whatever the call order, so
                            // the two flags written after it survive the wipe.
                            MyApplication.prefsEditor.clear();
                            MyApplication.prefsEditor.putBoolean("isLogin",
                                    false).commit();
                            MyApplication.prefsEditor.putBoolean("isFrist",
                                    false).commit();

                            JPushInterface.clearAllNotifications(context);

                            // Listeners on the default EventBus learn of the logout through this
                            // title event.
                            EventBus.getDefault().post(new TitleEvent("logOut"));

                            MANServiceProvider.getService().getMANAnalytics()
                                    .updateUserAccount("", "");

                            // 退出云信
                            NIMClient.getService(AuthService.class).logout();
                        }
                    });

                    // The onClick below reads the static field at click time, so it dismisses
                    // whichever dialog is stored then.
                    dialog = DialogUtil.showTwoButtonDialog(context, 2, "", "您的账号在其他设备上登录", "去登录",
                            new View.OnClickListener() {

                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    // Dismissing detaches the window, so the next session-ending
                                    // error passes the check above and logs out again.
                                    dialog.dismiss();
                                    Intent intent = new Intent(
                                            context, LoginActivity.class);

                                    context.startActivity(intent);

                                }
                            });

                    // Neither outside touches nor cancel may close it, and the key listener below
                    // consumes Back, so the button is the only way out.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);

                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                KeyEvent event) {
                            // Returning true swallows Back; any other key returns false and keeps
                            // its default handling.
                            if (keyCode == KeyEvent.KEYCODE_BACK) { // 监听返回键事件
                                return true;
                            }

                            return false;
                        }
                    });
                } else {
                    VdsAgent.showDialog(dialog);
                }
            } else if (errorCode == ApiErrorCode.ERROR_NO_INTERNET) {
                showMyToast("您的网络可能出了点小问题，请检查网络或稍后再试");
            } else if (errorCode != 404) {
                showMyToast(throwable.getMessage());
            }

        } else {
            showMyToast(throwable.getMessage());
        }
    }

    /**
     * Shows text with the mytoast layout, built on the application instance, in the screen center
     * for a short duration; does nothing when StringUtils.isEmpty reports the text empty.
     */
    private static void showMyToast(String data) {
        if (!StringUtils.isEmpty(data)) {
            View v = LayoutInflater.from(MyApplication.getInstance()).inflate(
                    R.layout.mytoast, null);
            Toast toast = new Toast(MyApplication.getInstance());
            toast.setView(v);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            TextView infoText = (TextView) v
                    .findViewById(R.id.TextViewInfo);

            infoText.setText(data);
            VdsAgent.showToast(toast);
        }
    }

}
