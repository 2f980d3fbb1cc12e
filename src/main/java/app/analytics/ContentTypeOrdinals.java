/*
 * Maps each ContentType constant to a small case number by its ordinal. The table has one slot per
 * constant, and any constant not set in the static block keeps the value 0.
 */
package app.analytics;

import com.ralvenix.puremind.android.dal.content.ContentType;

public final class ContentTypeOrdinals {
    /**
     * Indexed by ContentType.ordinal(); PROGRAM gives 1 and SOUND_PACK gives 6.
     */
    public static final int[] $SwitchMap$com$ralvenix$puremind$android$dal$content$ContentType = new int[ContentType.values().length];

    static {
        // The numbers run 1 to 6 in the order written, not in the enum's declaration order.
        $SwitchMap$com$ralvenix$puremind$android$dal$content$ContentType[ContentType.PROGRAM.ordinal()] = 1;
        $SwitchMap$com$ralvenix$puremind$android$dal$content$ContentType[ContentType.SINGLE.ordinal()] = 2;
        $SwitchMap$com$ralvenix$puremind$android$dal$content$ContentType[ContentType.SOUND.ordinal()] = 3;
        $SwitchMap$com$ralvenix$puremind$android$dal$content$ContentType[ContentType.TIP.ordinal()] = 4;
        $SwitchMap$com$ralvenix$puremind$android$dal$content$ContentType[ContentType.PROGRAM_STEP.ordinal()] = 5;
        $SwitchMap$com$ralvenix$puremind$android$dal$content$ContentType[ContentType.SOUND_PACK.ordinal()] = 6;
    }
}
