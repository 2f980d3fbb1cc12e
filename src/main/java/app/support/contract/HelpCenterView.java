/*
 * Three display states a help-center view switches between: content, loading and error.
 */
package app.support.contract;

public interface HelpCenterView {

    void showContent();

    void showLoading();

    void showError();

}
