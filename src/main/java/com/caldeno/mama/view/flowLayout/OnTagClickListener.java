package com.caldeno.mama.view.flowLayout;

import android.view.View;

/**
 * Callback for a click on one tag view inside a FlowTagLayout.
 */
public interface OnTagClickListener {

    /**
     * the tag is clicked
     *
     * @param parent   the parent FlowTagLayout
     * @param view     the tag view which is clicked
     * @param position the index in the container tag list.
     */
    void onTagClick(FlowTagLayout parent, View view, int position);

}
