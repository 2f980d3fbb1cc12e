/*
 * Lazily supplies one String for a SharePlaybackFragment, with p choosing how. Case 0 reads the
 * content id argument and gives null when the fragment has no arguments. Case 1 maps the
 * fragment's type to an event name through app.util.EventNames.forContentType. Any other p throws
 * a NullPointerException.
 */
package unnamed;

import android.os.Bundle;

import app.share.ui.SharePlaybackFragment;

public final class ShareArgumentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int p;
    public final Object value;

    public ShareArgumentLambda(int i, Object obj) {
        super(0);
        this.p = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.p) {
            case 0:
                Bundle arguments = ((SharePlaybackFragment) this.value).getArguments();
                return arguments != null ? arguments.getString("SharePlaybackFragment.eventContentId") : null;
            case 1:
                return app.util.EventNames.forContentType(SharePlaybackFragment.getType((SharePlaybackFragment) this.value));
            default:
                throw null;
        }
    }
}
