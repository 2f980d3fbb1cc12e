package app.account;

// Maps ValidationStatus ordinals to switch case indices.
public final class ValidationStatusSwitchMap {
    public static final int[] $SwitchMap$app$account$ValidationStatus = new int[ValidationStatus.values().length];

    static {
        // Only OK is mapped, to 1; every other status keeps the array default of 0.
        $SwitchMap$app$account$ValidationStatus[ValidationStatus.OK.ordinal()] = 1;
    }
}
