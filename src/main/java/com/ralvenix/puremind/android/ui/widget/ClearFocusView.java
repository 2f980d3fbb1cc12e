/*
 * A plain View that registers a ClearFocusTouchListener, built with this view, in every
 * constructor, so its touch handling is the same whichever constructor inflation or code uses.
 * target holds an EditText that the listener can reach through getTarget.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import ui.helpers.seekbar.ClearFocusTouchListener;

public final class ClearFocusView extends View {
    /**
     * Stays null until setTarget is called; nothing here sets it.
     */
    public EditText target;

    public final EditText getTarget() {
        return this.target;
    }

    public final void setTarget(EditText editText) {
        this.target = editText;
    }

    public ClearFocusView(Context context) {
        super(context);
        setOnTouchListener(new ClearFocusTouchListener(this));
    }

    public ClearFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new ClearFocusTouchListener(this));
    }

    public ClearFocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(new ClearFocusTouchListener(this));
    }

    public ClearFocusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOnTouchListener(new ClearFocusTouchListener(this));
    }
}
