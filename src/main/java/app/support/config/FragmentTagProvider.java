/*
 * Supplies a log tag for a HelpCenterFragment, computed from the fragment on each invoke rather
 * than stored, and with no marker prefix, unlike the playback tag providers.
 */
package app.support.config;

import app.ui.util.ObjectUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentTagProvider extends Lambda implements Function0 {

    public final HelpCenterFragment owner;

    public FragmentTagProvider(HelpCenterFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The tag is derived from the fragment's class name.
        return ObjectUtilsKt.simpleClassNameTag(this.owner);
    }

}
