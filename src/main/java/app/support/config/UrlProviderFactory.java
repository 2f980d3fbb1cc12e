package app.support.config;

import app.ui.util.ObjectUtilsKt;

import d.c.a.Function0;
import d.c.b.Lambda;

public final class UrlProviderFactory extends Lambda implements Function0 {

    public final HelpCenterFragment owner;

    public UrlProviderFactory(HelpCenterFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The tag is derived from the fragment's class name.
        return ObjectUtilsKt.simpleClassNameTag(this.owner);
    }

}
