package com.ralvenix.puremind.android.dal;

/**
 * The personal goals a user can pick. The code is what UserCondition stores and what the content
 * config lists under an entry's goals.
 */
public enum Goal {
    SLEEP("sleep"),
    ANXIETY("anxiety"),
    PRODUCTIVITY("productivity"),
    RELATIONSHIP("relationship"),
    SELF_ESTEEM("self_esteem"),
    /** The just-explore choice. */
    OTHER("other"),
    MORE("more");

    public final String code;

    public final String getCode() {
        return this.code;
    }

    private Goal(String code) {
        this.code = code;
    }
}
