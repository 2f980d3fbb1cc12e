/*
 * Accessor contract with a getter and setter for each of five values: four strings (describing,
 * detailsHTML, imageName, name) and an int identifier.
 */
package c.c;

public interface Ga {
    String realmGet$describing();

    String realmGet$detailsHTML();

    int realmGet$identifier();

    String realmGet$imageName();

    String realmGet$name();

    void realmSet$describing(String describing);

    void realmSet$detailsHTML(String detailsHTML);

    void realmSet$identifier(int identifier);

    void realmSet$imageName(String imageName);

    void realmSet$name(String name);
}
