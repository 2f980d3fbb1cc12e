/*
 * RxJava error consumer that ignores the Throwable it receives and has the presenter show its
 * Google error.
 */
package app.tutor.intro;

import io.reactivex.functions.Consumer;

public final class IntroFailureConsumer<T> implements Consumer {
    public final IntroPresenter presenter;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        IntroPresenter.access$showGoogleError(presenter);
    }

    public IntroFailureConsumer(IntroPresenter presenter) {
        this.presenter = presenter;
    }
}
