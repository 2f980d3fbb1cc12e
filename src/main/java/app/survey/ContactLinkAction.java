/*
 * Zero-argument wrapper that runs another Function0 and always returns Unit, whatever the wrapped
 * function returns.
 */
package app.survey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactLinkAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The wrapped callback; SurveyFragment passes a ContactAction here.
     */
    public final Function0 action;

    public ContactLinkAction(Function0 function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public Unit invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
