/*
 * A Handler that keeps the Context given to its constructor in a package-visible field.
 */
package com.caldeno.mama.view.looper;

import android.content.Context;
import android.os.Handler;

/**
 * 持有Context的Handler，用于循环滚动视图回到主线程处理消息。
 */
public class ContextHandler
        extends Handler {

	Context context;

	public ContextHandler(Context context) {
		this.context = context;

	}

}
