package app.meditation.android.core.util.validation;

/**
 * A content item as written for validation. ProtoSingleSerializer writes its isFree flag only
 * when it is set.
 */
public class ProtoContent {
    public boolean isFree;
}
