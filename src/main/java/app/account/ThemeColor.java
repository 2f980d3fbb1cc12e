/*
 * Theme colour names, each carrying the string code that ThemeResolver.themeColorNameFor returns.
 */
package app.account;

public enum ThemeColor {
    ORANGE("orange"),
    RED("red"),
    GREEN("green"),
    BLUE("blue"),
    VIOLET("sleep"),
    MORE("more");

    public final String code;

    ThemeColor(String code) {
        this.code = code;
    }
}
