/*
 * Accessor contract for a stored user profile, with one realmGet$/realmSet$ pair per property. It
 * covers an int id, boolean flags for connection, tutorial, getting-started, reminder and session
 * prompts, int counters and statuses, a long creation time, three strings and two UsageStat
 * references. An implementing proxy would back each pair with a row column, as UserConditionProxy
 * does for its four fields.
 */
package app.chronicle;

import com.ralvenix.puremind.android.dal.UsageStat;

public interface UserProfileInterface {

	int realmGet$id();
	void realmSet$id(int value);

	boolean realmGet$connectedToGoogleFit();
	void realmSet$connectedToGoogleFit(boolean value);

	boolean realmGet$connectToGoogleFitShown();
	void realmSet$connectToGoogleFitShown(boolean value);

	int realmGet$tutorStep();
	void realmSet$tutorStep(int value);

	boolean realmGet$tutorReverted();
	void realmSet$tutorReverted(boolean value);

	boolean realmGet$gettingStartedNeeded();
	void realmSet$gettingStartedNeeded(boolean value);

	int realmGet$congratScreensHandled();
	void realmSet$congratScreensHandled(int value);

	long realmGet$accountCreatedTime();
	void realmSet$accountCreatedTime(long value);

	String realmGet$attributionId();
	void realmSet$attributionId(String value);

	int realmGet$attributionIdFetchStatus();
	void realmSet$attributionIdFetchStatus(int value);

	/**
	 * These two pairs hold links to other UsageStat model objects rather than plain column values.
	 */
	UsageStat realmGet$rateTheAppUsageStat();
	void realmSet$rateTheAppUsageStat(UsageStat value);

	UsageStat realmGet$remindersUsageStat();
	void realmSet$remindersUsageStat(UsageStat value);

	boolean realmGet$remindersEnabled();
	void realmSet$remindersEnabled(boolean value);

	boolean realmGet$startSessionShown();
	void realmSet$startSessionShown(boolean value);

	String realmGet$supportEmail();
	void realmSet$supportEmail(String value);

	String realmGet$language();
	void realmSet$language(String value);
}
