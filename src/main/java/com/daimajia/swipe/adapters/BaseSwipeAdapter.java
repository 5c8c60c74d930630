/*
 * Fixes getView for every swipe list adapter: a subclass builds a row in generateView and binds
 * data in fillValues. Between the two, the shared SwipeItemMangerImpl is told about each row and
 * its position, so it can track swipe state per position.
 */
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.implments.SwipeItemMangerImpl;

public abstract class BaseSwipeAdapter extends BaseAdapter implements SwipeItemMangerInterface, SwipeAdapterInterface {

    /**
     * One manager per adapter, created with this adapter at field initialisation.
     */
    protected SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl(this);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A row view is built only when none is recycled; new views go to initialize, recycled ones
        // to updateConvertView, and fillValues always runs.
        if (convertView  == null) {
            v = generateView(position, parent);
            mItemManger.initialize(v, position);
        } else {
            mItemManger.updateConvertView(convertView, position);
        }
        // fillValues gets the view actually returned, whether recycled or newly built.
        fillValues(position, v);
        return v;
    }
}
