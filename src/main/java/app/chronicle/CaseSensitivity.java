package app.chronicle;

/**
 * Supported case-sensitivity schemes.
 */
public enum CaseSensitivity {
    /**
     * Each constant carries its flag: SENSITIVE is true and INSENSITIVE is false.
     */
    SENSITIVE(true), INSENSITIVE(false);

    /**
     * Boolean that is true when the underlying scheme is case-sensitive and is false otherwise.
     */
    public final boolean sensitive;

    CaseSensitivity(boolean sensitive) {
        this.sensitive = sensitive;
    }
}
