/*
 * setPicker fills the first wheel and shows the second and third only when their lists are given.
 * linkWheels then refills the dependent wheels from the current first and second indexes. A change
 * on the first wheel relinks both dependents, while a change on the second refills only the third.
 * All three wheels are always created, so a hidden wheel still reports its index, 0, on submit.
 */
package com.caldeno.mama.view.calendar;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker of one to three linked option lists (e.g. province, city, area): the second and
 * third wheels follow the choice on the wheel before; submit hands back the picked indexes.
 */
public class OptionsPickerView<T> extends BasePickerView implements NumberPicker.OnValueChangeListener {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1, wheel2, wheel3;
    /**
     * Never null after setPicker; options2 and options3 stay null when their column is unused, and
     * that null is what hides the wheel.
     */
    private List<T> options1 = new ArrayList<T>();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        super(builder);
        this.listener = builder.listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener(this);
        // The third wheel gets no listener because no other wheel depends on it.
        wheel2.setOnValueChangedListener(this);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        // A null first list becomes empty, so the wheel shows a single blank row.
        this.options1 = options1 != null ? options1 : new ArrayList<T>();
        this.options2 = options2;
        this.options3 = options3;
        fill(wheel1, this.options1);
        wheel2.setVisibility(options2 != null ? View.VISIBLE : View.GONE);
        wheel3.setVisibility(options3 != null ? View.VISIBLE : View.GONE);
        linkWheels();
    }

    private void linkWheels() {
        int first = wheel1.getValue();
        if (options2 != null) {
            // An index past the end of options2 gives a null list, which fill shows as one blank
            // row.
            fill(wheel2, first < options2.size() ? options2.get(first) : null);
        }
        if (options3 != null) {
            List<List<T>> areas = first < options3.size() ? options3.get(first) : null;
            // The third list is chosen by both indexes, so first 1 and second 2 pick
            // options3.get(1).get(2); any missing level shows one blank row.
            fill(wheel3, areas != null && wheel2.getValue() < areas.size() ? areas.get(wheel2.getValue()) : null);
        }
    }

    /**
     * NumberPicker cannot hold an empty range, so at least one label is always built; labels[0]
     * stays blank only when items is empty, otherwise the loop overwrites it.
     */
    private void fill(NumberPicker wheel, List<T> items) {
        int size = items != null ? items.size() : 0;
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // The old labels are dropped before the range changes, so an older and possibly shorter
        // array is never indexed with the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        // Every refill resets the selection to the first entry.
        wheel.setValue(0);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The only other sender is the second wheel, so newVal is its new index into the current
        // area list.
        if (picker == wheel1) {
            linkWheels();
        } else if (options3 != null) {
            List<List<T>> areas = wheel1.getValue() < options3.size() ? options3.get(wheel1.getValue()) : null;
            fill(wheel3, areas != null && newVal < areas.size() ? areas.get(newVal) : null);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            // Only indexes are reported, and the caller maps them back to its lists; a hidden
            // wheel gives 0.
            listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
        }
    }

    public static class Builder extends BasePickerView.Builder<Builder> {
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public Builder setContentTextSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setLineSpacing(float lineSpacing) {
            this.lineSpacing = lineSpacing;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
