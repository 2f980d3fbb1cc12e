package app.main.core.android.ui.widget;

import android.view.View;
import android.widget.TextView;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.ui.widget.QuestionView;

/**
 * A tap on one star of a survey question: selects it, lights it and the stars before it, and
 * shows the text of its answer.
 */
public final class StarClickListener implements View.OnClickListener {
    public final int index;
    public final int answerResId;
    public final QuestionView view;

    public StarClickListener(int index, int answerResId, QuestionView view) {
        this.index = index;
        this.answerResId = answerResId;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        QuestionView.setSelectedStar(view, index);
        QuestionView.updateStars(view, index);
        ((TextView) view.findCachedView(ViewIds.answer)).setText(answerResId);
    }
}
