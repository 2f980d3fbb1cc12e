/*
 * Getter and setter pairs for the four stored UsageStat values; UsageStatProxy implements them
 * against its table row, and insertAll reads plain objects through them.
 */
package app.chronicle;

public interface UsageStatInterface {
	public int realmGet$points();
	public void realmSet$points(int value);
	public int realmGet$pointsHandled();
	public void realmSet$pointsHandled(int value);
	public long realmGet$shownTime();
	public void realmSet$shownTime(long value);
	public long realmGet$showInterval();
	public void realmSet$showInterval(long value);
}
