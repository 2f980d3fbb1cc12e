/*
 * Survey screen with three five-star rating questions, a contact line with one clickable phrase,
 * and a submit button. onCreateView inflates the layout, and onViewCreated binds a question to
 * each QuestionView, builds the contact text and attaches the listeners. Both the contact link
 * (ContactAction wrapped in ContactLinkAction) and the submit button (SubmitClickListener) read
 * the current selections through findCachedView and report them to the host activity through
 * SurveyListener. Views are cached by id, and the cache is emptied in onDestroyView so a recreated
 * view hierarchy is looked up fresh.
 */
package app.survey;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.RepositoryFragment;
import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.ui.widget.Question;
import com.ralvenix.puremind.android.ui.widget.QuestionView;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyFragment extends RepositoryFragment {
    /**
     * Shared factory instance; the factory field below refers to the same object.
     */
    public static final Factory Companion = new Factory(null);
    /** The factory under the name BasicPlaybackActivity uses. */
    public static final Factory factory = Companion;
    /**
     * Each Question pairs a prompt string with five labels, ordered from one star to five stars.
     */
    public static final Question easeQuestion = new Question(R.string.survey_question_easy, CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.survey_onestar_easy), Integer.valueOf(R.string.survey_twostar_easy), Integer.valueOf(R.string.survey_threestar_easy), Integer.valueOf(R.string.survey_fourstar_easy), Integer.valueOf(R.string.survey_fivestar_easy)}));
    public static final Question enjoyQuestion = new Question(R.string.survey_question_enjoy, CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.survey_onestar_enjoy), Integer.valueOf(R.string.survey_twostar_enjoy), Integer.valueOf(R.string.survey_threestar_enjoy), Integer.valueOf(R.string.survey_fourstar_enjoy), Integer.valueOf(R.string.survey_fivestar_enjoy)}));
    public static final Question usefulQuestion = new Question(R.string.survey_question_useful, CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.survey_onestar_useful), Integer.valueOf(R.string.survey_twostar_useful), Integer.valueOf(R.string.survey_threestar_useful), Integer.valueOf(R.string.survey_fourstar_useful), Integer.valueOf(R.string.survey_fivestar_useful)}));
    /**
     * Cache of views by id for findCachedView; created lazily on first lookup.
     */
    public HashMap viewCache2;

    public interface SurveyListener {
        /**
         * The three counts arrive in the order voice, useful, ease, as ContactAction and
         * SubmitClickListener pass them.
         */
        void onContact(int stars, int stars2, int stars3);

        void onSubmit(int stars, int stars2, int stars3);
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final SurveyFragment newInstance() {
            return new SurveyFragment();
        }
    }

    /**
     * Returns the cached view for an id, or looks it up in the fragment's root view and caches it.
     * Before onCreateView or after the view is destroyed, getView() is null and so is the result.
     * A lookup that finds nothing stores null, which the next call treats as a miss and looks up
     * again.
     */
    public View findCachedView(int i) {
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }
        View view = (View) this.viewCache2.get(Integer.valueOf(i));
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(i);
            this.viewCache2.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache2 != null) {
            this.viewCache2.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        return layoutInflater.inflate(R.layout.fragment_survey, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps views from a destroyed hierarchy from being handed out if the
        // fragment gets a new view later.
        if (this.viewCache2 != null) {
            this.viewCache2.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        ((QuestionView) findCachedView(ViewIds.questionVoice)).setQuestion(enjoyQuestion);
        ((QuestionView) findCachedView(ViewIds.questionUseful)).setQuestion(usefulQuestion);
        ((QuestionView) findCachedView(ViewIds.questionEase)).setQuestion(easeQuestion);
        TextView textView = (TextView) findCachedView(ViewIds.contactUs);
        // LinkMovementMethod is needed for the clickable span set below to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        ContactAction contactAction = new ContactAction(this);
        String string = getString(R.string.survey_screen_contact_button);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.survey_screen_contact_button)");
        String string2 = getString(R.string.survey_screen_contact_text);
        Intrinsics.checkExpressionValueIsNotNull((Object) string2, "getString(R.string.survey_screen_contact_text)");
        // The contact text is expected to contain a %1$s placeholder where the button text goes.
        Spannable spannable = new SpannableStringBuilder(string2);
        ContactLinkAction contactLinkAction = new ContactLinkAction(contactAction);
        // Replace the "%1$s" placeholder with the button text and make that part clickable
        int start = StringsKt.indexOf(spannable, "%1$s", 0, false);
        // If there is no placeholder, the contact text is shown as is and nothing in it is
        // clickable.
        if (start >= 0) {
            // Example: contact text "Write %1$s now" and button text "to us" give start 6,
            // placeholderEnd 10 and linkEnd 11. The result is "Write to us now", with characters 6
            // to 11 ("to us") clickable.
            int placeholderEnd = start + 4;
            int linkEnd = string.length() + start;
            if (placeholderEnd < start) {
                throw new IndexOutOfBoundsException("End index (" + placeholderEnd + ") is less than start index (" + start + ").");
            }
            StringBuilder builder = new StringBuilder().append(spannable, 0, start).append((CharSequence) string)
                    .append(spannable, placeholderEnd, spannable.length());
            spannable = new SpannableString(builder);
            // The span covers exactly the inserted button text, because linkEnd is measured from
            // start using the replacement's length rather than the placeholder's.
            app.ui.util.Spans.setClickable(spannable, start, linkEnd, contactLinkAction);
        }
        textView.setText(spannable);
        ((TextView) findCachedView(ViewIds.btnSubmit)).setOnClickListener(new SubmitClickListener(this));
    }
}
