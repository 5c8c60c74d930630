/*
 * Shows a list of certificates, each row a logo and a name, reusing rows through a holder stored
 * in the view tag. The host hands in the list with setCertificates. On every bind, getView sizes
 * the logo from the screen width before loading the image, so the logo scales with the device
 * rather than using a fixed dp size.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.Certificate;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class CertificateAdapter extends BaseAdapter {

    protected LayoutInflater inflater;
    private List<Certificate> certificates;
    private Context context;
    private String tag = "ShowImageAdapter";
    private Handler handler;

    public CertificateAdapter(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(this.context);
        certificates = new ArrayList<Certificate>();
    }

    /**
     * Ignores null and keeps the old list. The list is kept by reference, and the caller still has
     * to call notifyDataSetChanged to redraw.
     */
    public void setCertificates(List<Certificate> certificates) {
        if (certificates != null) {
            this.certificates = certificates;
            LogUtil.log(tag, certificates.toString());
        }
    }

    @Override
    public int getCount() {
        return certificates.size();
    }

    @Override
    public Object getItem(int position) {
        return certificates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        LogUtil.log(tag, "position" + position);
        CertificateHolder certificateHolder;
        // Inflates and looks up views only for a new row; a recycled row reuses the holder from
        // its tag.
        if (contentView == null) {
            certificateHolder = new CertificateHolder();
            contentView = inflater.inflate(R.layout.item_yuesaozhengshi, null);
            certificateHolder.logoView = (SimpleDraweeView) contentView.findViewById(R.id.iv_img);
            certificateHolder.nameView = (TextView) contentView.findViewById(R.id.tv_name);
            contentView.setTag(certificateHolder);
        } else {
            certificateHolder = (CertificateHolder) contentView.getTag();
        }
        // The cast requires the logo's parent in item_yuesaozhengshi to be a LinearLayout, or it
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) certificateHolder.logoView.getLayoutParams();
        // The logo is a square a tenth of the screen wide: on a 1080-pixel-wide screen it is 108
        // by 108 pixels, with 15dp margins on each side.
        params.width = MyApplication.getScreenWidth() / 10;
        params.height = MyApplication.getScreenWidth() / 10;
        params.rightMargin = BaseActivity.dp2px(context, 15);
        params.leftMargin = BaseActivity.dp2px(context, 15);
        certificateHolder.logoView.setLayoutParams(params);
        Certificate certificate = certificates.get(position);
        // When the logo URL is empty, the app logo is shown, so a recycled row does not show the
        // previous certificate's image.
        if (!StringUtils.isEmpty(certificate.getLogo())) {
            // The computed width is passed as both target dimensions, matching the square set
            // above.
            BaseActivity.loadResizedImage(certificateHolder.logoView, certificate.getLogo(),
                    params.width,
                     params.width);
        } else {
            certificateHolder.logoView.setImageResource(R.drawable.app4_logo);

        }
        BaseActivity.setTextSafe(certificateHolder.nameView, certificate.getName());

        return contentView;
    }

    /**
     * Holds one row's logo and name views, cached in the row's tag.
     */
    class CertificateHolder {
        SimpleDraweeView logoView;
        TextView nameView;
    }
}
