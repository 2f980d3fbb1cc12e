/*
 * Keeps the attached view only through a WeakReference, so the holder never keeps it alive.
 * getView returns null before attach, after detach, or once the view is collected.
 */
package app.ui;

import java.lang.ref.WeakReference;

public abstract class WeakViewHolder<ViewType> {
    public WeakReference<ViewType> viewRef;

    public final ViewType getView() {
        WeakReference<ViewType> weakReference = this.viewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public void attach(ViewType viewtype) {
        this.viewRef = new WeakReference<>(viewtype);
    }

    public void onCleared() {
    }
}
