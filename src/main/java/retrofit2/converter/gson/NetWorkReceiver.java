/*
 * Broadcast receiver that refreshes the shared connectivity flag in HttpNetUtil on every broadcast
 * it gets, whatever the action.
 */
package retrofit2.converter.gson;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetWorkReceiver  extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

            HttpNetUtil.INSTANCE.setConnected(context);
    }
}
