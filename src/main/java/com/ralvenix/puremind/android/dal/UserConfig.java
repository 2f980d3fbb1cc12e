/*
 * Persists the app's per-user settings record: account creation time, language, tutorial progress,
 * several one-time flags, two nested UsageStat records, a congrat-screen counter, a support email
 * and an attribution id with its fetch status. Every constructor ends by forcing the primary key
 * to 1, so one row holds the whole configuration. Public getters and setters go through realmGet$
 * and realmSet$ pairs over the plain fields, and the tutorial checks and describe read through
 * those same methods. The no-argument constructor passes mask 32767 to the default-arguments
 * constructor, which replaces every argument with its default.
 */
package com.ralvenix.puremind.android.dal;

import app.chronicle.UserProfileInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class UserConfig extends RealmObject implements UserProfileInterface {
    /**
     * Default for accountCreatedTime when the mask constructor leaves it unset; UserRepository
     * replaces it with the current clock time when it creates the record.
     */
    public static final long TIME_NOT_SET = Long.MIN_VALUE;

    /**
     * Matches the -1 the mask constructor gives attributionIdFetchStatus by default.
     */
    public static final int STATUS_NONE = -1;
    /**
     * Matches the 1 that UserRepository$setAttributionId$1 writes as the fetch status alongside a
     * new attribution id.
     */
    public static final int STATUS_COMPLETED = 1;

    /**
     * Set to 1 at the end of the main constructor regardless of input, so every instance shares
     * one key.
     */
    @PrimaryKey
    public int id;

    /**
     * Steps 0 and 1 count as not past the welcome in tutorPassedWelcome, and only 100 counts as
     * completed in tutorCompleted.
     */
    public int tutorStep;

    public long accountCreatedTime;

    public String language;

    /**
     * Each of these flags defaults to false through the mask constructor, except
     * gettingStartedNeeded and remindersEnabled, which default to true.
     */
    public boolean tutorReverted;
    public boolean startSessionShown;
    public boolean connectedToGoogleFit;
    public boolean connectToGoogleFitShown;
    public boolean gettingStartedNeeded;
    public boolean remindersEnabled;

    /**
     * Both usage stats default to null; UserRepository creates each on first request through
     * rateTheAppUsageStat() or reminderUsageStat().
     */
    public UsageStat rateTheAppUsageStat;
    public UsageStat remindersUsageStat;

    /**
     * Through the mask constructor, congratScreensHandled defaults to 0, and the three fields
     * after it default to null, null and -1.
     */
    public int congratScreensHandled;
    public String supportEmail;
    public String attributionId;
    public int attributionIdFetchStatus;

    /**
     * Copies every argument into its field and then sets id to 1; nothing is validated, so nulls
     * and negative values are stored as given.
     */
    public UserConfig(long accountCreatedTime,
                      String language,
                      @TutorStep int tutorStep,
                      boolean tutorReverted,
                      boolean startSessionShown,
                      boolean connectedToGoogleFit,
                      boolean connectToGoogleFitShown,
                      boolean gettingStartedNeeded,
                      boolean remindersEnabled,
                      UsageStat rateTheAppUsageStat,
                      UsageStat remindersUsageStat,
                      int congratScreensHandled,
                      String supportEmail,
                      String attributionId,
                      int attributionIdFetchStatus) {
        // Only a RealmObjectProxy subclass takes this branch, and it runs before any field is
        // written.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$accountCreatedTime(accountCreatedTime);
        realmSet$language(language);
        realmSet$tutorStep(tutorStep);
        realmSet$tutorReverted(tutorReverted);
        realmSet$startSessionShown(startSessionShown);
        realmSet$connectedToGoogleFit(connectedToGoogleFit);
        realmSet$connectToGoogleFitShown(connectToGoogleFitShown);
        realmSet$gettingStartedNeeded(gettingStartedNeeded);
        realmSet$remindersEnabled(remindersEnabled);
        realmSet$rateTheAppUsageStat(rateTheAppUsageStat);
        realmSet$remindersUsageStat(remindersUsageStat);
        realmSet$congratScreensHandled(congratScreensHandled);
        realmSet$supportEmail(supportEmail);
        realmSet$attributionId(attributionId);
        realmSet$attributionIdFetchStatus(attributionIdFetchStatus);
        // Written last and never taken from an argument, so the single-row key holds for every
        // caller.
        realmSet$id(1);
    }

    // Default-arguments constructor: every set bit of the mask replaces that argument with its default.
    public UserConfig(long accountCreatedTime,
                      String language,
                      int tutorStep,
                      boolean tutorReverted,
                      boolean startSessionShown,
                      boolean connectedToGoogleFit,
                      boolean connectToGoogleFitShown,
                      boolean gettingStartedNeeded,
                      boolean remindersEnabled,
                      UsageStat rateTheAppUsageStat,
                      UsageStat remindersUsageStat,
                      int congratScreensHandled,
                      String supportEmail,
                      String attributionId,
                      int attributionIdFetchStatus,
                      int mask,
                      DefaultConstructorMarker marker) {
        // Bits run in parameter order from 1 (accountCreatedTime, default Long.MIN_VALUE) to
        // 0x4000 (attributionIdFetchStatus, default -1). tutorStep and congratScreensHandled
        // default to 0, and the booleans default to false except gettingStartedNeeded (0x80) and
        // remindersEnabled (0x100), which default to true. The strings and usage stats default to
        // null. For example mask 0x102 with language en and remindersEnabled false gives language
        // null and remindersEnabled true, while the other arguments pass through.
        this((mask & 1) != 0 ? Long.MIN_VALUE : accountCreatedTime, (mask & 2) != 0 ? null : language,
                (mask & 4) != 0 ? 0 : tutorStep, (mask & 8) != 0 ? false : tutorReverted,
                (mask & 0x10) != 0 ? false : startSessionShown, (mask & 0x20) != 0 ? false : connectedToGoogleFit,
                (mask & 0x40) != 0 ? false : connectToGoogleFitShown, (mask & 0x80) != 0 ? true : gettingStartedNeeded,
                (mask & 0x100) == 0 ? remindersEnabled : true, (mask & 0x200) != 0 ? null : rateTheAppUsageStat,
                (mask & 0x400) != 0 ? null : remindersUsageStat, (mask & 0x800) == 0 ? congratScreensHandled : 0,
                (mask & 0x1000) != 0 ? null : supportEmail, (mask & 0x2000) != 0 ? null : attributionId,
                (mask & 0x4000) != 0 ? -1 : attributionIdFetchStatus);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /** Time when account was first used. */
    public final long getAccountCreatedTime() {
        // Holds Long.MIN_VALUE until set, for a record built by the no-argument constructor.
        return realmGet$accountCreatedTime();
    }

    public final void setAccountCreatedTime(long accountCreatedTime) {
        // UserRepository calls this right after creating a new record, overwriting the
        // Long.MIN_VALUE default with System.currentTimeMillis().
        realmSet$accountCreatedTime(accountCreatedTime);
    }

    /** Gets application language. */
    public final String getLanguage() {
        return realmGet$language();
    }

    /** Sets application language. */
    public final void setLanguage(String language) {
        realmSet$language(language);
    }

    /** Get tutorial progress as a code. */
    public final int getTutorStep() {
        // Returns the raw step code, which is 0 after default construction.
        return realmGet$tutorStep();
    }

    /** Sets tutorial progress as a code. */
    public final void setTutorStep(int tutorStep) {
        realmSet$tutorStep(tutorStep);
    }

    /** Returns whether user made a reverting step inside tutorial. */
    public final boolean getTutorReverted() {
        return realmGet$tutorReverted();
    }

    /** Sets a tutorial reverting state. */
    public final void setTutorReverted(boolean tutorReverted) {
        realmSet$tutorReverted(tutorReverted);
    }

    /** Whether the start session was shown. */
    public final boolean getStartSessionShown() {
        return realmGet$startSessionShown();
    }

    /** Sets whether the start session was shown. */
    public final void setStartSessionShown(boolean startSessionShown) {
        realmSet$startSessionShown(startSessionShown);
    }

    /** Does user has a connection to Google Fit. */
    public final boolean getConnectedToGoogleFit() {
        return realmGet$connectedToGoogleFit();
    }

    /** Sets user connection to Google Fit. */
    public final void setConnectedToGoogleFit(boolean connectedToGoogleFit) {
        realmSet$connectedToGoogleFit(connectedToGoogleFit);
    }

    /**
     * Whether the offer to connect
     * to Google Fit was shown at least once.
     */
    public final boolean getConnectToGoogleFitShown() {
        return realmGet$connectToGoogleFitShown();
    }

    public final void setConnectToGoogleFitShown(boolean connectToGoogleFitShown) {
        realmSet$connectToGoogleFitShown(connectToGoogleFitShown);
    }

    public final boolean getGettingStartedNeeded() {
        // Defaults to true on a freshly created record.
        return realmGet$gettingStartedNeeded();
    }

    public final void setGettingStartedNeeded(boolean gettingStartedNeeded) {
        realmSet$gettingStartedNeeded(gettingStartedNeeded);
    }

    public final boolean getRemindersEnabled() {
        // Defaults to true, so a freshly created record reports reminders enabled until something
        // sets it false.
        return realmGet$remindersEnabled();
    }

    public final void setRemindersEnabled(boolean remindersEnabled) {
        realmSet$remindersEnabled(remindersEnabled);
    }

    public final UsageStat getRateTheAppUsageStat() {
        // May be null until UserRepository.rateTheAppUsageStat() fills it; use that method when a
        // non-null value is needed.
        return realmGet$rateTheAppUsageStat();
    }

    public final void setRateTheAppUsageStat(UsageStat usageStat) {
        realmSet$rateTheAppUsageStat(usageStat);
    }

    public final UsageStat getRemindersUsageStat() {
        // May be null until UserRepository.reminderUsageStat() fills it.
        return realmGet$remindersUsageStat();
    }

    public final void setRemindersUsageStat(UsageStat usageStat) {
        realmSet$remindersUsageStat(usageStat);
    }

    public final int getCongratScreensHandled() {
        // Starts at 0, and this class changes it only through the setter.
        return realmGet$congratScreensHandled();
    }

    public final void setCongratScreensHandled(int congratScreensHandled) {
        realmSet$congratScreensHandled(congratScreensHandled);
    }

    public final String getSupportEmail() {
        return realmGet$supportEmail();
    }

    public final void setSupportEmail(String supportEmail) {
        realmSet$supportEmail(supportEmail);
    }

    public final String getAttributionId() {
        return realmGet$attributionId();
    }

    public final void setAttributionId(String attributionId) {
        realmSet$attributionId(attributionId);
    }

    public final int getAttributionIdFetchStatus() {
        // Returns -1 on a default record and 1 after UserRepository.setAttributionId runs.
        return realmGet$attributionIdFetchStatus();
    }

    public final void setAttributionIdFetchStatus(int attributionIdFetchStatus) {
        realmSet$attributionIdFetchStatus(attributionIdFetchStatus);
    }

    /** Has a user completed the tutorial. */
    public final boolean isTutorCompleted() {
        // Same result as tutorCompleted(): true only for step 100.
        return tutorCompleted();
    }

    public static final Companion Companion = new Companion(null);

    public final boolean tutorPassedWelcome() {
        // False only for steps 0 and 1, so the default step 0 has not passed; any other value,
        // including 100 or a negative code, counts as passed.
        return (realmGet$tutorStep() == 0 || realmGet$tutorStep() == 1) ? false : true;
    }

    // Step 100 marks the finished tutorial.
    public final boolean tutorCompleted() {
        // Steps above 100 do not count as completed, since the test is exact equality.
        return realmGet$tutorStep() == 100;
    }

    public UserConfig() {
        // 32767 is 0x7FFF, all fifteen mask bits, so every zero, false and null here is replaced.
        // accountCreatedTime becomes Long.MIN_VALUE, gettingStartedNeeded and remindersEnabled
        // become true, attributionIdFetchStatus becomes -1, and id ends as 1.
        this(0L, null, 0, false, false, false, false, false, false, null, null, 0, null, null, 0, 32767, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long realmGet$accountCreatedTime() {
        return this.accountCreatedTime;
    }

    @Override
    public String realmGet$attributionId() {
        return this.attributionId;
    }

    @Override
    public int realmGet$attributionIdFetchStatus() {
        return this.attributionIdFetchStatus;
    }

    @Override
    public int realmGet$congratScreensHandled() {
        return this.congratScreensHandled;
    }

    @Override
    public boolean realmGet$connectToGoogleFitShown() {
        return this.connectToGoogleFitShown;
    }

    @Override
    public boolean realmGet$connectedToGoogleFit() {
        return this.connectedToGoogleFit;
    }

    @Override
    public boolean realmGet$gettingStartedNeeded() {
        return this.gettingStartedNeeded;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$language() {
        return this.language;
    }

    @Override
    public UsageStat realmGet$rateTheAppUsageStat() {
        return this.rateTheAppUsageStat;
    }

    @Override
    public boolean realmGet$remindersEnabled() {
        return this.remindersEnabled;
    }

    @Override
    public UsageStat realmGet$remindersUsageStat() {
        return this.remindersUsageStat;
    }

    @Override
    public boolean realmGet$startSessionShown() {
        return this.startSessionShown;
    }

    @Override
    public String realmGet$supportEmail() {
        return this.supportEmail;
    }

    @Override
    public boolean realmGet$tutorReverted() {
        return this.tutorReverted;
    }

    @Override
    public int realmGet$tutorStep() {
        return this.tutorStep;
    }

    @Override
    public void realmSet$accountCreatedTime(long accountCreatedTime) {
        this.accountCreatedTime = accountCreatedTime;
    }

    @Override
    public void realmSet$attributionId(String attributionId) {
        this.attributionId = attributionId;
    }

    @Override
    public void realmSet$attributionIdFetchStatus(int attributionIdFetchStatus) {
        this.attributionIdFetchStatus = attributionIdFetchStatus;
    }

    @Override
    public void realmSet$congratScreensHandled(int congratScreensHandled) {
        this.congratScreensHandled = congratScreensHandled;
    }

    @Override
    public void realmSet$connectToGoogleFitShown(boolean connectToGoogleFitShown) {
        this.connectToGoogleFitShown = connectToGoogleFitShown;
    }

    @Override
    public void realmSet$connectedToGoogleFit(boolean connectedToGoogleFit) {
        this.connectedToGoogleFit = connectedToGoogleFit;
    }

    @Override
    public void realmSet$gettingStartedNeeded(boolean gettingStartedNeeded) {
        this.gettingStartedNeeded = gettingStartedNeeded;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public void realmSet$rateTheAppUsageStat(UsageStat usageStat) {
        this.rateTheAppUsageStat = usageStat;
    }

    @Override
    public void realmSet$remindersEnabled(boolean remindersEnabled) {
        this.remindersEnabled = remindersEnabled;
    }

    @Override
    public void realmSet$remindersUsageStat(UsageStat usageStat) {
        this.remindersUsageStat = usageStat;
    }

    @Override
    public void realmSet$startSessionShown(boolean startSessionShown) {
        this.startSessionShown = startSessionShown;
    }

    @Override
    public void realmSet$supportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    @Override
    public void realmSet$tutorReverted(boolean tutorReverted) {
        this.tutorReverted = tutorReverted;
    }

    @Override
    public void realmSet$tutorStep(int tutorStep) {
        this.tutorStep = tutorStep;
    }

    public final String describe() {
        // Builds a one-line summary such as UserConfig@1a2b{accountCreated=-9223372036854775808,
        // lang=null, tutorStep=0, ...}, headed by the runtime class's simple name. It reads
        // through the realmGet$ methods and leaves out id, tutorReverted, gettingStartedNeeded,
        // both usage stats, congratScreensHandled and attributionIdFetchStatus.
        StringBuilder sb = new StringBuilder();

        sb.append(getClass().getSimpleName());
        sb.append("@");
        // The instance's hashCode(), printed in hexadecimal, tells instances apart in the output.
        sb.append(Integer.toHexString(hashCode()));
        sb.append("{");
        sb.append("accountCreated=");
        sb.append(realmGet$accountCreatedTime());
        sb.append(", ");
        sb.append("lang=");
        sb.append(realmGet$language());
        sb.append(", ");
        sb.append("tutorStep=");
        sb.append(realmGet$tutorStep());
        sb.append(", ");
        sb.append("startSessionShown=");
        sb.append(realmGet$startSessionShown());
        sb.append(", ");
        sb.append("connectedToGoogleFit=");
        sb.append(realmGet$connectedToGoogleFit());
        sb.append(", ");
        sb.append("connectToGoogleFitShown=");
        sb.append(realmGet$connectToGoogleFitShown());
        sb.append(", ");
        sb.append("remindersEnabled=");
        sb.append(realmGet$remindersEnabled());
        sb.append(", ");
        sb.append("supportEmail=");
        // A null string prints as the text null, since StringBuilder.append writes that for a null
        // String.
        sb.append(realmGet$supportEmail());
        sb.append(", ");
        sb.append("attributionId=");
        sb.append(realmGet$attributionId());
        sb.append("}");

        return sb.toString();
    }

    /**
     * Holds no state or methods; the static Companion field is its only instance here.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
