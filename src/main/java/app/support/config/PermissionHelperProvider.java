package app.support.config;

import app.ui.util.ObjectUtilsKt;

import d.c.a.Function0;
import d.c.b.Lambda;

public final class PermissionHelperProvider extends Lambda implements Function0 {

    public final HelpCenterPresenter presenter;

    public PermissionHelperProvider(HelpCenterPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        // Returns a tag derived from the presenter's class name, not a permission helper.
        return ObjectUtilsKt.simpleClassNameTag(this.presenter);
    }

}
