/*
 * Switch table indexed by ContentType ordinal: SOUND maps to case 1, and every other type stays 0,
 * which a switch on this table treats as the default branch.
 */
package app.share.ui;

import com.ralvenix.puremind.android.dal.content.ContentType;

/**
 * Switch table for {@link ContentType}.
 */
public final class ContentTypeMappings {
    public static final int[] $SwitchMap$com$ralvenix$puremind$android$dal$content$ContentType = new int[ContentType.values().length];

    static {
        $SwitchMap$com$ralvenix$puremind$android$dal$content$ContentType[ContentType.SOUND.ordinal()] = 1;
    }
}
