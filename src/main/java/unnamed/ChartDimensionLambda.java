/*
 * Computes one pixel measurement for a MindfulMinutesChartView, and the switch on distinct picks
 * which one. Seven cases convert a fixed dp amount to pixels through app.util.Units using the
 * view's current Context. Cases 7 and 10 convert 12 through spToPx. Cases 2 and 5 instead halve a
 * value that the chart exposes through a static accessor. Each call recomputes its value from the
 * view held in getter.
 */
package unnamed;

import android.content.Context;

import com.ralvenix.puremind.android.ui.widget.MindfulMinutesChartView;

public final class ChartDimensionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int distinct;
    public final Object getter;

    public ChartDimensionLambda(int i, Object obj) {
        super(0);
        this.distinct = i;
        this.getter = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.distinct) {
            case 0:
                // The Kotlin check turns a null context into an exception that names "context", so
                // the failure happens here and not inside the unit conversion.
                Context context = ((MindfulMinutesChartView) this.getter).getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
                return app.util.Units.dpToPx(context, 29);
            case 1:
                Context context2 = ((MindfulMinutesChartView) this.getter).getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                return app.util.Units.dpToPx(context2, 50);
            case 2:
                // Half of the chart's column width. The width is read at call time, so this result
                // depends on when the lambda is invoked.
                return MindfulMinutesChartView.columnWidthOf((MindfulMinutesChartView) this.getter) / 2;
            case 3:
                Context context3 = ((MindfulMinutesChartView) this.getter).getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                return app.util.Units.dpToPx(context3, 9);
            case 4:
                Context context4 = ((MindfulMinutesChartView) this.getter).getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context4, "context");
                return app.util.Units.dpToPx(context4, 14);
            case 5:
                // Half of the chart's value label height, also read from the view at call time.
                return MindfulMinutesChartView.valueLabelHeightOf((MindfulMinutesChartView) this.getter) / 2;
            case 6:
                Context context5 = ((MindfulMinutesChartView) this.getter).getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context5, "context");
                return app.util.Units.dpToPx(context5, 26);
            case 7:
                Context context6 = ((MindfulMinutesChartView) this.getter).getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context6, "context");
                // Case 10 repeats this exact conversion, so the two cases currently give equal
                // results; changing one leaves the other as it is.
                return app.util.Units.spToPx(context6, 12);
            case 8:
                Context context7 = ((MindfulMinutesChartView) this.getter).getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context7, "context");
                return app.util.Units.dpToPx(context7, 35);
            case 9:
                Context context8 = ((MindfulMinutesChartView) this.getter).getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context8, "context");
                return app.util.Units.dpToPx(context8, 20);
            case 10:
                Context context9 = ((MindfulMinutesChartView) this.getter).getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context9, "context");
                return app.util.Units.spToPx(context9, 12);
            default:
                // A distinct value outside 0 to 10 throws a NullPointerException through throw
                // null.
                throw null;
        }
    }
}
