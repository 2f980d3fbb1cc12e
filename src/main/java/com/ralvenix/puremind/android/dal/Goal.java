package com.ralvenix.puremind.android.dal;

import com.ralvenix.puremind.android.R;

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

    /** The goal's name as the goal screens show it. */
    public final int getTitleResId() {
        switch (this) {
            case SLEEP:
                return R.string.new_goals_sleep;
            case ANXIETY:
                return R.string.new_goals_anxiety;
            case PRODUCTIVITY:
                return R.string.new_goals_productivity_shorten;
            case RELATIONSHIP:
                return R.string.new_goals_relationship;
            case SELF_ESTEEM:
                return R.string.new_goals_self_esteem;
            case OTHER:
                return R.string.new_goals_just_explore;
            default:
                return R.string.new_goals_more;
        }
    }

    /** One line on what the goal's meditations help with. */
    public final int getDescriptionResId() {
        switch (this) {
            case SLEEP:
                return R.string.new_goals_sleep_description;
            case ANXIETY:
                return R.string.new_goals_anxiety_description;
            case PRODUCTIVITY:
                return R.string.new_goals_productivity_description;
            case RELATIONSHIP:
                return R.string.new_goals_relationship_description;
            case SELF_ESTEEM:
                return R.string.new_goals_self_esteem_description;
            case OTHER:
                return R.string.new_goals_just_explore_description;
            default:
                return R.string.new_goals_more_description;
        }
    }

    private Goal(String code) {
        this.code = code;
    }
}
