/*
 * Click listener for the survey's submit button. It reports the selected counts of the three
 * rating questions to the host activity when that activity implements
 * SurveyFragment.SurveyListener.
 */
package app.survey;

import android.view.View;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.ui.widget.QuestionView;

public final class SubmitClickListener implements View.OnClickListener {
    public final SurveyFragment fragment;

    public SubmitClickListener(SurveyFragment surveyFragment) {
        this.fragment = surveyFragment;
    }

    @Override
    public final void onClick(View view) {
        Object activity = this.fragment.getActivity();
        // Hosts that do not implement the listener are treated as null, so the click does nothing.
        if (!(activity instanceof SurveyFragment.SurveyListener)) {
            activity = null;
        }
        SurveyFragment.SurveyListener surveyListener = (SurveyFragment.SurveyListener) activity;
        if (surveyListener != null) {
            // The argument order (voice, useful, ease) matches ContactAction's onContact call, so
            // a listener can handle both callbacks the same way.
            surveyListener.onSubmit(((QuestionView) this.fragment.findCachedView(ViewIds.questionVoice)).getSelectedCount(), ((QuestionView) this.fragment.findCachedView(ViewIds.questionUseful)).getSelectedCount(), ((QuestionView) this.fragment.findCachedView(ViewIds.questionEase)).getSelectedCount());
        }
    }
}
