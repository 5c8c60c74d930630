/*
 * An enum singleton holding a volatile connected flag. setConnected asks ConnectivityManager for
 * the active network and stores the result; isConnected reads the flag from any thread.
 */
package retrofit2.converter.gson;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The last known connection state, refreshed by NetWorkReceiver; taken as connected until a
 * broadcast says otherwise.
 */
public enum HttpNetUtil {
    INSTANCE;

    /**
     * Volatile, so a value set on the broadcast thread is seen by request threads.
     */
    private volatile boolean connected = true;

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as disconnected, as does one that exists but isn't connected.
        connected = info != null && info.isConnected();
    }
}
