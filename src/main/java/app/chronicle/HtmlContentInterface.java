package app.chronicle;

/**
 * Field accessors of HtmlContent, overridden by its proxy: the tip identifier and the HTML text.
 */
public interface HtmlContentInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$content();
    void realmSet$content(String value);
}
