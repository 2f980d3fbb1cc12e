/*
 * LiveData observer that passes each emitted value to setTaskAndRunPending on the share fragment.
 * It reaches that fragment through the owning factory.
 */
package app.share.ui;

import androidx.lifecycle.Observer;

import app.attribution.BitmapDiskCache.CacheResult;

import org.jetbrains.annotations.NotNull;

public final class ShareStateObserver<T> implements Observer {

    public final ShareStateObserverFactory owner;

    public ShareStateObserver(@NotNull ShareStateObserverFactory shareStateObserverFactory) {
        this.owner = shareStateObserverFactory;
    }

    @Override
    public final void onChanged(Object t) {
        // A value of any other type fails this cast with a ClassCastException.
        CacheResult it = (CacheResult) t;

        BaseSharePlaybackFragment controller = this.owner.controller;
        BaseSharePlaybackFragment.setTaskAndRunPending(controller, it);
    }

}
