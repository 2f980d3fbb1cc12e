/*
 * Loads the roboto_bold font resource through ResourcesCompat, using the context of the chart view
 * held in value. Selector values 0 and 1 give the same font, and any other value of getter throws
 * a NullPointerException.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.ui.widget.MindfulMinutesChartView;

public final class RobotoBoldFontLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int getter;
    public final Object value;

    public RobotoBoldFontLambda(int i, Object obj) {
        super(0);
        this.getter = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.getter) {
            case 0:
            case 1:
                // Each invoke asks ResourcesCompat again; this lambda stores no Typeface of its
                // own.
                return ResourcesCompat.getFont(((MindfulMinutesChartView) this.value).getContext(), R.font.roboto_bold);
            default:
                throw null;
        }
    }
}
