package cmb.pb.util;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Stand-in for China Merchants Bank's payment keyboard. No bank keyboard is here: it handles no
 * URL, so nothing is paid through it.
 */
public class CMBKeyboardFunc {
    public CMBKeyboardFunc(Activity activity) {
    }

    /** Returns whether the bank keyboard took the URL: never. */
    public boolean HandleUrlCall(WebView view, String url) {
        return false;
    }
}
