/*
 * Reacts to connectivity updates for the player. Any value that is not Boolean.TRUE, including
 * null, shows the no-internet error. Otherwise the current item, if there is one, is prepared or
 * played according to its state.
 */
package app.audio.playback.presenters;

import androidx.lifecycle.Observer;

import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

public final class PlayingStateObserver<T> implements Observer<T> {
    public final BasePlayerPresenter presenter;

    public PlayingStateObserver(BasePlayerPresenter basePlayerPresenter) {
        this.presenter = basePlayerPresenter;
    }

    @Override
    public final void onChanged(T t) {
        // The cast throws ClassCastException if the observed value is not a Boolean.
        Boolean isConnected = (Boolean) t;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(isConnected, (Object) Boolean.TRUE)) {
            this.presenter.showNoInternetError();
            return;
        }
        StatefulMediaItem current = this.presenter.currentItem;
        if (current != null) {
            Integer playbackState = current.getState();
            // isNoneOrError ends up true only for a state of 0 or 7; a null state leaves it false.
            boolean isNoneOrError = false;
            if (playbackState != null) {
                isNoneOrError = playbackState.intValue() == 0;
            }
            boolean isError = false;
            if (!isNoneOrError) {
                if (playbackState != null) {
                    isError = playbackState.intValue() == 7;
                }
                isNoneOrError = isError;
            }
            // States other than 0 and 7, including a null state, lead to prepare. For 0 or 7, the
            // item is played when playWhenReady is TRUE and prepared otherwise, including when
            // playWhenReady is null.
            if (!isNoneOrError) {
                this.presenter.prepareCurrentItem();
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(current.getPlayWhenReady(), (Object) Boolean.TRUE)) {
                this.presenter.playCurrentItem();
            } else {
                this.presenter.prepareCurrentItem();
            }
        }
    }
}
