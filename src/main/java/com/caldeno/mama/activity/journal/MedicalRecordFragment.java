/*
 * Shows a vertical RecyclerView list for one of three record types chosen by the caller.
 * newInstance stores the type in the arguments bundle. onCreateView binds the view, reads the type
 * back and builds the list, and onDestroyView releases the binding. For types 1 to 3 the list
 * holds five empty MedicalRecord objects drawn with the item_medical_vaccine layout, and rows are
 * not filled from the records.
 */
package com.caldeno.mama.activity.journal;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.bean.MedicalRecord;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordFragment extends BaseFragment {
    @BindView(R.id.mRvMedicalVaccine)
    RecyclerView mRvMedicalVaccine;
    /**
     * Kept from onCreateView so onDestroyView can release the bound RecyclerView when the view is
     * torn down.
     */
    Unbinder unbinder;
    private int type;
    private List<MedicalRecord> records;
    private BaseQuickAdapter<MedicalRecord, BaseViewHolder> adapter;


    /**
     * Passing the type through arguments rather than a constructor lets the platform rebuild the
     * fragment with the same type when it is recreated.
     */
    public static MedicalRecordFragment newInstance(int type) {
        MedicalRecordFragment fragment = new MedicalRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_vaccine, null);
        unbinder = ButterKnife.bind(this, view);
        // -1 comes back when no type was stored. setupList matches no case for it, so the list is
        // left without an adapter.
        type = getArguments().getInt("type", -1);
        setupList();
        return view;
    }

    /**
     * The three cases run the same steps. Each builds a fresh list and adapter, so a second call
     * replaces the previous ones.
     */
    private void setupList() {
        switch (type) {
            case 1:
                records = new ArrayList<>();
                records.add(new MedicalRecord());
                records.add(new MedicalRecord());
                records.add(new MedicalRecord());
                records.add(new MedicalRecord());
                records.add(new MedicalRecord());
                adapter = new BaseQuickAdapter<MedicalRecord, BaseViewHolder>(R.layout.item_medical_vaccine, records) {
                    // convert is left empty, so each row shows item_medical_vaccine exactly as
                    // inflated.
                    @Override
                    protected void convert(BaseViewHolder helper, MedicalRecord medicalRecord) {

                    }
                };
                mRvMedicalVaccine.setAdapter(adapter);
                // A RecyclerView lays out nothing without a layout manager; this one stacks rows
                // vertically.
                mRvMedicalVaccine.setLayoutManager(new LinearLayoutManager(getActivity()));
                break;
            case 2:
                records = new ArrayList<>();
                records.add(new MedicalRecord());
                records.add(new MedicalRecord());
                records.add(new MedicalRecord());
                records.add(new MedicalRecord());
                records.add(new MedicalRecord());
                adapter = new BaseQuickAdapter<MedicalRecord, BaseViewHolder>(R.layout.item_medical_vaccine, records) {
                    @Override
                    protected void convert(BaseViewHolder helper, MedicalRecord medicalRecord) {

                    }
                };
                mRvMedicalVaccine.setAdapter(adapter);
                mRvMedicalVaccine.setLayoutManager(new LinearLayoutManager(getActivity()));
                break;
            case 3:
                records = new ArrayList<>();
                records.add(new MedicalRecord());
                records.add(new MedicalRecord());
                records.add(new MedicalRecord());
                records.add(new MedicalRecord());
                records.add(new MedicalRecord());
                adapter = new BaseQuickAdapter<MedicalRecord, BaseViewHolder>(R.layout.item_medical_vaccine, records) {
                    @Override
                    protected void convert(BaseViewHolder helper, MedicalRecord medicalRecord) {

                    }
                };
                mRvMedicalVaccine.setAdapter(adapter);
                mRvMedicalVaccine.setLayoutManager(new LinearLayoutManager(getActivity()));
                break;
        }
    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView. The bound field becomes null here, so it must not
        // be used after the view is destroyed.
        unbinder.unbind();
    }
}
