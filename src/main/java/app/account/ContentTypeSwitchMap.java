package app.account;

import com.ralvenix.puremind.android.dal.content.ContentType;

// maps ContentType ordinals to the case numbers of switches over content types
public final class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$com$ralvenix$puremind$android$dal$content$ContentType = new int[ContentType.values().length];

    static {
        $SwitchMap$com$ralvenix$puremind$android$dal$content$ContentType[ContentType.PROGRAM.ordinal()] = 1;
        $SwitchMap$com$ralvenix$puremind$android$dal$content$ContentType[ContentType.SINGLE.ordinal()] = 2;
    }
}
