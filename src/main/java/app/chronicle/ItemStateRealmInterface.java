/*
 * Declares the getter and setter pairs for an item-state record's eleven fields. The five
 * timestamp accessors use boxed Long, so they can carry null, while the int and boolean fields
 * such as identifier, uniqueId, visitedCount, markedAsNew and surveyShown always hold a value.
 */
package app.chronicle;

public interface ItemStateRealmInterface {

    Long realmGet$addedAt();
    void realmSet$addedAt(final Long value);
    Long realmGet$completedAt();
    void realmSet$completedAt(final Long value);
    Long realmGet$firstVisitedAt();
    void realmSet$firstVisitedAt(final Long value);
    int realmGet$identifier();
    void realmSet$identifier(final int value);
    Long realmGet$lastVisitedAt();
    void realmSet$lastVisitedAt(final Long value);
    boolean realmGet$markedAsNew();
    void realmSet$markedAsNew(final boolean value);
    int realmGet$_type();
    void realmSet$_type(final int value);
    Long realmGet$startedAt();
    void realmSet$startedAt(final Long value);
    boolean realmGet$surveyShown();
    void realmSet$surveyShown(final boolean value);
    int realmGet$uniqueId();
    void realmSet$uniqueId(final int value);
    int realmGet$visitedCount();
    void realmSet$visitedCount(final int value);
}
