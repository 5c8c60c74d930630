/*
 * Full-screen page for a single image that can be zoomed, closed with a tap and passed to
 * QrImageTask with a long press. newInstance stores the URL in the fragment arguments and onCreate
 * reads it back. onCreateView builds the zoomable view and its listeners, and onActivityCreated
 * starts the download with a progress indicator and a toast on failure. The remaining overrides
 * forward lifecycle and visibility changes to the GrowingIO VdsAgent.
 */
package com.caldeno.mama.activity.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.qr.QrImageTask;
import com.caldeno.mama.util.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import uk.co.senab.photoview.PhotoViewAttacher;

@Instrumented
public class ImageDetailFragment extends Fragment {
    private String imageUrl;

    private ImageView imageView;
    private ProgressBar progressBar;
    private PhotoViewAttacher photoViewAttacher;

    /**
     * Passing the URL through arguments lets the framework recreate the fragment with the same URL
     * after a configuration change or process restore.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the URL stays null, and onActivityCreated then skips loading.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_imagedetail, container, false);
        imageView = (ImageView) v.findViewById(R.id.image);
        // The attacher adds zoom and pan to the plain ImageView and handles its tap and long
        // press, which is why the listeners are set on the attacher.
        photoViewAttacher = new PhotoViewAttacher(imageView);
        photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View arg0, float arg1, float arg2) {
                // A single tap closes the whole host activity, not only this page.
                getActivity().finish();
            }

        });
        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        photoViewAttacher.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                // Runs with the URL exactly as this page received it, which may be relative.
                // Returning false leaves the long press unconsumed.
                new QrImageTask(getActivity(), imageUrl).execute();
                return false;
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            if (!StringUtils.isEmpty(imageUrl)) {
                Log.d("Debug", "图片地址：" + imageUrl);
                // URLs starting with "http" (https included) are used as given. Anything else is
                // URL-encoded as UTF-8 and appended to a fixed host prefix, so a relative path "a
                // b.jpg" is sent as "a+b.jpg" after the prefix.
                ImageLoader.getInstance().displayImage(imageUrl.startsWith("http") ? imageUrl : "http://image.example/" + URLEncoder.encode(imageUrl, "utf-8"), imageView,
                        new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                progressBar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                // Maps each FailReason type to a user-facing message before the
                                // toast.
                                String message = null;
                                switch (failReason.getType()) {
                                    case IO_ERROR:
                                        message = "下载错误";
                                        break;
                                    case DECODING_ERROR:
                                        message = "图片无法显示";
                                        break;
                                    case NETWORK_DENIED:
                                        message = "网络有问题，无法下载";
                                        break;
                                    case OUT_OF_MEMORY:
                                        message = "图片太大无法显示";
                                        break;
                                    case UNKNOWN:
                                        message = "未知错误";
                                        break;
                                }
                                // Exceptions from the toast or the progress bar are caught and
                                // ignored, so they do not propagate out of the loader callback.
                                try {
                                    BaseActivity.showToast(message);
                                    progressBar.setVisibility(View.GONE);
                                }catch (Exception e) {

                                }

                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                progressBar.setVisibility(View.GONE);
                                // The attacher must be told that the drawable changed so it
                                // recomputes zoom and fit for the loaded bitmap.
                                photoViewAttacher.update();
                            }
                        });
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * This override and the three below it call super first and then report the event to VdsAgent,
     * so the GrowingIO SDK sees fragment visibility changes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
