package app.tutor;

/**
 * Implemented by the tutorial host activity; fragments reach it by casting getActivity.
 */
public interface TutorNavigator {
    void goToStep(int stepCompleted);

    void onIntroFinished();

    void onIntroShown();

    void showLoginScreen();

    void showNextScreen();

    void showPreviousScreen();

    void showSignUpScreen();

    /** Opens the login form; TutorActivity does it in showSignUpScreen. */
    default void navigateToLogin() {
        showSignUpScreen();
    }
}
