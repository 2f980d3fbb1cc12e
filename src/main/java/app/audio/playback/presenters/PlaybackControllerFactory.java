/*
 * Builds a ChronicleSavePolicy from the presenter's reminderHelper and source screen, both read at
 * each invoke. Every call returns a new policy.
 */
package app.audio.playback.presenters;

public final class PlaybackControllerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BasePlayerPresenter presenter;

    public PlaybackControllerFactory(BasePlayerPresenter basePlayerPresenter) {
        super(0);
        this.presenter = basePlayerPresenter;
    }

    @Override
    public Object invoke() {
        return new ChronicleSavePolicy(this.presenter.reminderHelper, this.presenter.getSourceScreen());
    }
}
