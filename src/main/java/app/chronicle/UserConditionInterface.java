/*
 * Accessor-pair contract for the four UserCondition fields, which UserConditionProxy implements by
 * reading and writing a database row.
 */
package app.chronicle;

public interface UserConditionInterface {

	int realmGet$id();
	void realmSet$id(int value);

	long realmGet$pendingFeelUpdateTime();
	void realmSet$pendingFeelUpdateTime(long value);

	String realmGet$goalCode();
	void realmSet$goalCode(String value);

	String realmGet$feelCode();
	void realmSet$feelCode(String value);
}
