package audio.playback.holders;

import app.ui.util.ObjectUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each call returns the holder's simple class name tag, used as its log tag.
 */
public final class MediaItemHolderTagProvider extends Lambda implements Function0 {

    public MediaItemHolderTagProvider(MediaItemHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return ObjectUtilsKt.simpleClassNameTag(holder);
    }

    public final MediaItemHolder holder;
}
