/*
 * Adds one to the viewed-tips counter of a SummaryContentProgress record.
 */
package app.account;

import com.ralvenix.puremind.android.dal.chronicle.SummaryContentProgress;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IncrementViewedTipsAction extends Lambda implements Function1 {
    /**
     * The action is stateless, so one shared instance serves every call, such as those from
     * ChronicleManager.markTipViewed.
     */
    public static final IncrementViewedTipsAction INSTANCE = new IncrementViewedTipsAction();

    public IncrementViewedTipsAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        SummaryContentProgress it = (SummaryContentProgress)obj;
        // Each invocation adds exactly one; a null record goes to Kotlin's parameter check, which
        // throws.
        if (it != null) {
            it.setViewedTips(it.getViewedTips() + 1);
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }
}
