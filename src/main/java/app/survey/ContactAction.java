/*
 * Zero-argument callback run when the inline contact link on the survey screen is tapped. It looks
 * up the survey fragment's host activity and, if that activity implements
 * SurveyFragment.SurveyListener, passes it the selected counts from the three rating questions.
 */
package app.survey;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.ui.widget.QuestionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactAction extends Lambda<Unit> implements Function0<Unit> {
    public final SurveyFragment fragment;

    public ContactAction(SurveyFragment surveyFragment) {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
        super(0);
        this.fragment = surveyFragment;
    }

    @Override
    public Unit invoke() {
        Object activity = this.fragment.getActivity();
        // Any other kind of host, or no host at all, turns the tap into a no-op instead of a
        // ClassCastException.
        if (!(activity instanceof SurveyFragment.SurveyListener)) {
            activity = null;
        }
        SurveyFragment.SurveyListener surveyListener = (SurveyFragment.SurveyListener) activity;
        if (surveyListener != null) {
            // The counts are passed in the order voice, useful, ease; SubmitClickListener uses the
            // same order for onSubmit.
            surveyListener.onContact(((QuestionView) this.fragment.findCachedView(ViewIds.questionVoice)).getSelectedCount(), ((QuestionView) this.fragment.findCachedView(ViewIds.questionUseful)).getSelectedCount(), ((QuestionView) this.fragment.findCachedView(ViewIds.questionEase)).getSelectedCount());
        }
        return Unit.INSTANCE;
    }
}
