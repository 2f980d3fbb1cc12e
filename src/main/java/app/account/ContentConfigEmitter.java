/*
 * Source for a one-shot Observable: on subscribe it reads the content manager's current config,
 * wraps it with Maybes.toOptional, emits it and then completes.
 */
package app.account;

import app.ui.common.Maybe;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.disposables.DisposableHelper;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.Maybes;

public final class ContentConfigEmitter<T> implements ObservableOnSubscribe<T> {
    public final ContentManager contentManager;

    public ContentConfigEmitter(ContentManager contentManager) {
        this.contentManager = contentManager;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // A null emitter makes checkParameterIsNotNull throw, naming it emitter.
        if (emitter != null) {
            Maybe config = Maybes.toOptional(this.contentManager.getContentConfig());
            ObservableEmitter createEmitter = (ObservableEmitter) emitter;
            createEmitter.onNext(config);
            // completes the stream right after its only value unless it was disposed
            if (!createEmitter.isDisposed()) {
                try {
                    createEmitter.onComplete();
                } finally {
                    // Runs in finally, so the emitter is disposed even if onComplete throws; the
                    // cast requires the emitter to also be an AtomicReference.
                    DisposableHelper.dispose((AtomicReference) createEmitter);
                }
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        throw null;
    }
}
