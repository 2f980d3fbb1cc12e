/*
 * On each edit of the email field, sends the new text through the presenter's support requests. It
 * subscribes with handlers that discard both completion and errors.
 */
package app.gdpr.request;

import app.ui.common.EmptyTextWatcher;

public final class EmailTextWatcher extends EmptyTextWatcher {

    public final GdprRequestFragment fragment;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((GdprRequestPresenter) GdprRequestFragment.access$getPresenter(this.fragment)).dataSource.sendSupportEmail(String.valueOf(s)).subscribe(EmptyAction.instance, IgnoreErrorConsumer.instance);
    }

    public EmailTextWatcher(GdprRequestFragment fragment) {
        super();
        // The fragment is kept so that its lazily built presenter is fetched on each change.
        this.fragment = fragment;
    }
}
