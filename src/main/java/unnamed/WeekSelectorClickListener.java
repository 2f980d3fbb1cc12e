/*
 * Steps the week selector view one week back (kind 0) or forward (kind 1), reading the selection
 * from the view each time and clamping it so it stays within the view's weeks.
 */
package unnamed;

import android.view.View;

import com.ralvenix.puremind.android.ui.widget.MindfulWeekSelectorView;

/** Selects the previous ({@code kind} 0) or next ({@code kind} 1) week. */
public final class WeekSelectorClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WeekSelectorClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MindfulWeekSelectorView view2 = (MindfulWeekSelectorView) target;
                // Clamped at 0: with week 0 selected, max(0, -1) keeps week 0.
                int previousWeek = Math.max(0, MindfulWeekSelectorView.getSelectedWeek((MindfulWeekSelectorView) target) - 1);
                MindfulWeekSelectorView.selectWeek((MindfulWeekSelectorView) view2, previousWeek);
            }
            break;
            case 1: {
                MindfulWeekSelectorView view2 = (MindfulWeekSelectorView) target;
                // Clamped at the last index: with 5 weeks and week 4 selected, min(4, 5) keeps
                // week 4; with week 2 selected, it moves to 3.
                int nextWeek = Math.min(MindfulWeekSelectorView.getWeekCount((MindfulWeekSelectorView) target) - 1, MindfulWeekSelectorView.getSelectedWeek((MindfulWeekSelectorView) target) + 1);
                MindfulWeekSelectorView.selectWeek((MindfulWeekSelectorView) view2, nextWeek);
            }
            break;
            default:
                throw null;
        }
    }
}
