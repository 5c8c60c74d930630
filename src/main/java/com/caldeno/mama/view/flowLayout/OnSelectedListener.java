package com.caldeno.mama.view.flowLayout;

import java.util.List;

/**
 * on tag select listener.
 *
 */
public interface OnSelectedListener {

    /**
     * selected positions listener
     * when  the positions that is selected changed, it notifies.
     *
     * @param parent         the parent FlowTagLayout
     * @param selectPosition the selected positions.
     */
    void onSelectedChanged(FlowTagLayout parent, List<Integer> selectPosition);
}
