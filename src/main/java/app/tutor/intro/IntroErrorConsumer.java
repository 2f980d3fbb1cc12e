/*
 * RxJava error consumer that ignores the Throwable it receives and has the presenter show its
 * Facebook error.
 */
package app.tutor.intro;

import io.reactivex.functions.Consumer;

public final class IntroErrorConsumer<T> implements Consumer {
    public final IntroPresenter presenter;

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        IntroPresenter.access$showFacebookError(presenter);
    }

    public IntroErrorConsumer(IntroPresenter presenter) {
        this.presenter = presenter;
    }
}
