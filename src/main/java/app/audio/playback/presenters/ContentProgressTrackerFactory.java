/*
 * Builds a ContentProgressTracker from the presenter's reminderHelper, used as its chronicle
 * manager, and its logger. Both are read on every invoke, and each call returns a new tracker.
 */
package app.audio.playback.presenters;

public final class ContentProgressTrackerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BasePlayerPresenter presenter;

    public ContentProgressTrackerFactory(BasePlayerPresenter basePlayerPresenter) {
        super(0);
        this.presenter = basePlayerPresenter;
    }

    @Override
    public Object invoke() {
        return new ContentProgressTracker(this.presenter.reminderHelper, this.presenter.getLogger());
    }
}
