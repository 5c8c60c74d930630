/*
 * Builds a bottom sheet from a NurseDetails: one list for the base packages and one for the paid
 * packages, where exactly one paid package is chosen. Selection lives on the TaoCan objects'
 * selected flags in payTaoCans, which the row-click listener rewrites before refreshing the
 * adapter. The confirm button collects the flagged items and sends them to the handler, then
 * dismisses the sheet. The close button only dismisses it.
 */
package com.caldeno.mama.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alidao.mama.R;
import com.caldeno.mama.adapter.TaoCanSelectAdapter;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.TaoCan;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to book a nurse: lists the packages she includes and the paid packages, one of
 * which is picked (the first at the start). Confirm sends 10005 with the picked packages.
 */
public class NurseOrderPopup extends PopupWindow {

    public NurseOrderPopup(Context context, final Handler handler, NurseDetails nurseDetails) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.popup_nurseorder, null);
        // With no paid packages an empty list is used, so the loops below run zero times and
        // confirm sends an empty list.
        final List<TaoCan> payTaoCans = nurseDetails.getPayTaoCans() != null
                ? nurseDetails.getPayTaoCans() : new ArrayList<TaoCan>();
        // Clears any earlier selection and marks the first package, so a non-empty list always
        // opens with one choice.
        for (int i = 0; i < payTaoCans.size(); i++) {
            payTaoCans.get(i).setIsSelected(i == 0);
        }
        // Both adapters get the same handler, with "base" or "pay" passed as the third argument.
        TaoCanSelectAdapter baseAdapter = new TaoCanSelectAdapter(context, handler, "base");
        baseAdapter.setTaoCans(nurseDetails.getBaseTaoCans());
        ((ListView) rootView.findViewById(R.id.lv_base)).setAdapter(baseAdapter);
        final TaoCanSelectAdapter payAdapter = new TaoCanSelectAdapter(context, handler, "pay");
        payAdapter.setTaoCans(payTaoCans);
        ListView payList = (ListView) rootView.findViewById(R.id.lv_pay);
        payList.setAdapter(payAdapter);
        payList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks only the tapped position, so selection stays single.
                for (int i = 0; i < payTaoCans.size(); i++) {
                    payTaoCans.get(i).setIsSelected(i == position);
                }
                // Redraws the rows, because the flags changed on the objects rather than in the
                // adapter.
                payAdapter.notifyDataSetChanged();
            }
        });
        rootView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a new list of the flagged items rather than payTaoCans itself.
                List<TaoCan> picked = new ArrayList<TaoCan>();
                for (TaoCan taoCan : payTaoCans) {
                    if (taoCan.isSelected()) {
                        picked.add(taoCan);
                    }
                }
                // obtainMessage ties the message to this handler, and sendToTarget queues it there
                // with the picked list in obj.
                Message message = handler.obtainMessage(10005);
                message.obj = picked;
                message.sendToTarget();
                // Dismisses after sending, so the message is queued before the sheet closes.
                dismiss();
            }
        });
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input such as Back while shown; the transparent
        // background lets it draw nothing outside its content.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.AnimBottom);
    }
}
