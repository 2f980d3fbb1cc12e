package com.ralvenix.puremind.android.ui.widget;

import android.view.View;

import app.ui.decoration.ViewSet;
import app.view.ids.ViewIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the background views of a ProfileHeaderCollapsingLayout, the ones that move slower than
 * the header as it collapses: the counters row.
 */
public final class ViewSetFactory extends Lambda<ViewSet> implements Function0<ViewSet> {
    public final ProfileHeaderCollapsingLayout layout;

    public ViewSetFactory(ProfileHeaderCollapsingLayout layout) {
        super(0);
        this.layout = layout;
    }

    @Override
    public ViewSet invoke() {
        return new ViewSet(new View[]{this.layout.findCachedView(ViewIds.layoutCounters)});
    }
}
