package unnamed;

import android.content.Context;

import com.ralvenix.puremind.android.ui.widget.MindfulMinutesChartView;

/**
 * distinct picks one measurement for the MindfulMinutesChartView in getter; each invoke recomputes
 * it from the view's current context.
 */
public final class ChartDimensionLambda extends d.c.b.k implements d.c.a.a_2 {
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
                Context context = ((MindfulMinutesChartView) this.getter).getContext();
                d.c.b.j.a(context, "context");
                return b.f.a.c.e.d.a.b_2.a(context, 29);
            case 1:
                Context context2 = ((MindfulMinutesChartView) this.getter).getContext();
                d.c.b.j.a(context2, "context");
                return b.f.a.c.e.d.a.b_2.a(context2, 50);
            case 2:
                // Half the column width; if columnWidthOf returns an int, odd widths round down,
                // e.g. 15 gives 7.
                return MindfulMinutesChartView.columnWidthOf((MindfulMinutesChartView) this.getter) / 2;
            case 3:
                Context context3 = ((MindfulMinutesChartView) this.getter).getContext();
                d.c.b.j.a(context3, "context");
                return b.f.a.c.e.d.a.b_2.a(context3, 9);
            case 4:
                Context context4 = ((MindfulMinutesChartView) this.getter).getContext();
                d.c.b.j.a(context4, "context");
                return b.f.a.c.e.d.a.b_2.a(context4, 14);
            case 5:
                return MindfulMinutesChartView.valueLabelHeightOf((MindfulMinutesChartView) this.getter) / 2;
            case 6:
                Context context5 = ((MindfulMinutesChartView) this.getter).getContext();
                d.c.b.j.a(context5, "context");
                return b.f.a.c.e.d.a.b_2.a(context5, 26);
            case 7:
                Context context6 = ((MindfulMinutesChartView) this.getter).getContext();
                d.c.b.j.a(context6, "context");
                // Cases 7 and 10 compute the same value with e and 12; the other context cases
                // differ only in the number passed to a.
                return b.f.a.c.e.d.a.b_2.e(context6, 12);
            case 8:
                Context context7 = ((MindfulMinutesChartView) this.getter).getContext();
                d.c.b.j.a(context7, "context");
                return b.f.a.c.e.d.a.b_2.a(context7, 35);
            case 9:
                Context context8 = ((MindfulMinutesChartView) this.getter).getContext();
                d.c.b.j.a(context8, "context");
                return b.f.a.c.e.d.a.b_2.a(context8, 20);
            case 10:
                Context context9 = ((MindfulMinutesChartView) this.getter).getContext();
                d.c.b.j.a(context9, "context");
                return b.f.a.c.e.d.a.b_2.e(context9, 12);
            // Only 0 to 10 are valid; any other distinct throws NullPointerException.
            default:
                throw null;
        }
    }
}
