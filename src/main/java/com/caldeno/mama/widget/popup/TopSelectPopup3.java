package com.caldeno.mama.widget.popup;

import android.content.Context;
import android.os.Handler;

import com.caldeno.mama.bean.TopSelectBean;

import java.util.List;

/**
 * The filter drop-down of the nurse list (price, age): a TopSelectTitlePopup, reporting 10004
 * with the key and the tapped index.
 */
public class TopSelectPopup3 extends TopSelectTitlePopup {

    public TopSelectPopup3(Context context, Handler handler, String key, List<TopSelectBean> items) {
        super(context, handler, key, items);
    }
}
