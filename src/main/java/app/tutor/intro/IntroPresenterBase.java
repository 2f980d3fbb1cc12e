/*
 * Error-mapping presenter base bound to an IntroView, adding an onReady hook for subclasses.
 */
package app.tutor.intro;

import app.tutor.BaseErrorMapper;

public abstract class IntroPresenterBase extends BaseErrorMapper<IntroView> {

    public abstract void onReady();
}
