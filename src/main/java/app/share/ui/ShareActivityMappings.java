/*
 * Switch table indexed by ShareType ordinal: PROFILE maps to case 1, and every other share type
 * keeps 0, which a switch on this table treats as the default branch.
 */
package app.share.ui;

import com.ralvenix.puremind.android.screens.share.ShareActivity;

/**
 * Switch table for {@link ShareActivity.ShareType}.
 */
public final class ShareActivityMappings {
    public static final int[] $SwitchMap$com$ralvenix$puremind$android$screens$share$ShareActivity$ShareType = new int[ShareActivity.ShareType.values().length];

    static {
        $SwitchMap$com$ralvenix$puremind$android$screens$share$ShareActivity$ShareType[ShareActivity.ShareType.PROFILE.ordinal()] = 1;
    }
}
