/*
 * Sends custom events and page views to the MAN analytics default tracker, either on the calling
 * thread or through async wrappers that queue the same call on a shared thread pool. The async
 * wrappers always pass a duration of zero, so their hits never carry a duration. The plain
 * page-view wrapper passes empty strings for the property, so no property is attached.
 */
package com.caldeno.mama.util;

import com.alibaba.sdk.android.man.MANHitBuilders;
import com.alibaba.sdk.android.man.MANPageHitBuilder;
import com.alibaba.sdk.android.man.MANServiceProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnalyticsHelper {

    /**
     * Every async method shares this pool of five threads. Once all five are busy, further tasks
     * wait in the pool's queue.
     */
    static ExecutorService executor = Executors.newFixedThreadPool(5);

    public static void sendEventAsync(final String eventName, final String page) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                sendEvent(eventName, page, 0);
            }
        });
    }

    public static void sendEvent(String event_name, String page_name, long durationOnEvent) {
        MANHitBuilders.MANCustomHitBuilder builder = new MANHitBuilders.MANCustomHitBuilder(event_name);
        // Only a positive duration is recorded, so the zero passed by sendEventAsync leaves the
        // hit without one.
        if (durationOnEvent > 0) {
            builder.setDurationOnEvent(durationOnEvent);
        }
        builder.setEventPage(page_name);

        MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(builder.build());
    }

    public static void sendPageView(String page_name, String refer_page_name, long durationOnPage, String key, String value) {
        MANPageHitBuilder builder = new MANPageHitBuilder(page_name);
        builder.setReferPage(refer_page_name);
        if (durationOnPage > 0) {
            builder.setDurationOnPage(durationOnPage);
        }
        // A property is attached only when both key and value are non-null and non-empty. For
        // example, sendPageViewAsync passes "" and "", so this step is skipped.
        if (key != null && key.length() > 0 && value != null && value.length() > 0) {
            builder.setProperty(key, value);
        }

        MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(builder.build());
    }

    public static void sendPageViewAsync(final String page, final String refer) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                sendPageView(page, refer, 0, "", "");
            }
        });
    }

    public static void sendPageViewWithPropsAsync(final String page, final String refer, final String key, final String value) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                sendPageView(page, refer, 0, key, value);
            }
        });
    }
}
