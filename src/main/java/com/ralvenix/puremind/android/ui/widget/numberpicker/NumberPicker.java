package com.ralvenix.puremind.android.ui.widget.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's number picker: the platform picker that also tells whether the wheel shows values
 * above and below the selected one, so the dialogs can draw their borders only where it does.
 */
public class NumberPicker extends android.widget.NumberPicker {
    private OnValueChangeListener valueChangeListener;
    private OnDisplayedRangeChangeListener displayedRangeListener;

    public NumberPicker(Context context) {
        super(context);
        listenToValueChanges();
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenToValueChanges();
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listenToValueChanges();
    }

    private void listenToValueChanges() {
        super.setOnValueChangedListener((picker, oldVal, newVal) -> {
            OnValueChangeListener listener = this.valueChangeListener;
            if (listener != null) {
                listener.onValueChange(this, oldVal, newVal);
            }
            notifyDisplayedRange();
        });
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    /** The listener hears the current range at once, and again whenever it changes. */
    public void setOnDisplayedRangeChangeListener(OnDisplayedRangeChangeListener listener) {
        this.displayedRangeListener = listener;
        notifyDisplayedRange();
    }

    /** True when values are shown above the selected one. */
    public boolean needsTopBorder() {
        return getWrapSelectorWheel() || getValue() > getMinValue();
    }

    /** True when values are shown below the selected one. */
    public boolean needsBottomBorder() {
        return getWrapSelectorWheel() || getValue() < getMaxValue();
    }

    @Override
    public void setValue(int value) {
        super.setValue(value);
        notifyDisplayedRange();
    }

    @Override
    public void setMinValue(int minValue) {
        super.setMinValue(minValue);
        notifyDisplayedRange();
    }

    @Override
    public void setMaxValue(int maxValue) {
        super.setMaxValue(maxValue);
        notifyDisplayedRange();
    }

    @Override
    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        super.setWrapSelectorWheel(wrapSelectorWheel);
        notifyDisplayedRange();
    }

    private void notifyDisplayedRange() {
        OnDisplayedRangeChangeListener listener = this.displayedRangeListener;
        if (listener != null) {
            listener.onDisplayedRangeChanged(this, needsTopBorder(), needsBottomBorder());
        }
    }

    /** Told when the user turns the wheel to another value. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    /** Told whether values are shown above and below the selected one. */
    public interface OnDisplayedRangeChangeListener {
        void onDisplayedRangeChanged(NumberPicker picker, boolean hasValuesAbove, boolean hasValuesBelow);
    }
}
