package app.account;

import app.ui.common.Maybe;

import java.util.concurrent.atomic.AtomicReference;

public final class ContentConfigEmitter<T> implements c.b.j<T> {
    public final ContentManager contentManager;

    public ContentConfigEmitter(ContentManager contentManager) {
        this.contentManager = contentManager;
    }

    @Override
    public final void a(c.b.i emitter) {
        if (emitter != null) {
            Maybe config = b.f.a.c.e.d.a.b_2.e(this.contentManager.getContentConfig());
            c.b.e.e.c.b_2.a_2 createEmitter = (c.b.e.e.c.b_2.a_2) emitter;
            createEmitter.a(config);
            // completes the stream right after its only value unless it was disposed
            if (!createEmitter.a()) {
                try {
                    createEmitter.a.b();
                } finally {
                    c.b.e.a.b_2.a((AtomicReference) createEmitter);
                }
            }
            return;
        }
        d.c.b.j.a("emitter");
        throw null;
    }
}
