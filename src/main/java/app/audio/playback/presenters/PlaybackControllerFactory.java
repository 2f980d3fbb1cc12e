package app.audio.playback.presenters;

/**
 * Builds a ChronicleSavePolicy from the presenter's reminderHelper and source screen when invoke
 * runs.
 */
public final class PlaybackControllerFactory extends d.c.b.k implements d.c.a.a_2 {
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
