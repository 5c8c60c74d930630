package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Alipay SDK's PayTask. No Alipay app or server is here: pay() logs the order it
 * was given and answers "unpaid" (resultStatus 6001, the user left the payment).
 */
public class PayTask {
    /**
     * The activity is ignored; no payment screen opens.
     */
    public PayTask(Activity activity) {
    }

    /** Blocking, as the real call: run it off the main thread. */
    public String pay(String orderInfo, boolean showLoading) {
        Log.d("PayTask", "pay " + orderInfo);
        return "resultStatus={6001};memo={未支付};result={}";
    }
}
