/*
 * A ConstraintHelper subclass that adds no behavior of its own. Its three constructors pass
 * straight to ConstraintHelper, so referencing other views by id within a ConstraintLayout comes
 * entirely from the library class.
 */
package com.ralvenix.puremind.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintHelper;

/**
 * View which creates virtual references to other views
 */
public final class ReferenceView extends ConstraintHelper {
    public ReferenceView(@NonNull Context context) {
        super(context);
    }

    public ReferenceView(@NonNull Context context,
                         @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReferenceView(@NonNull Context context,
                         @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
