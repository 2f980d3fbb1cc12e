/*
 * Reads and changes the single UserCondition and UserConfig records and the stored Reminder rows
 * through the BasicRealmRepository base. condition() and config() find the first stored record or
 * create and save one, so callers never get null. changeUserCondition and changeUserConfig hand
 * that same lookup to changeObject together with the caller's changer. The usage-stat accessors
 * attach a new UsageStat on first request and then return the stored one, and reminder deletion
 * runs its query and delete inside executeTransaction.
 */
package com.ralvenix.puremind.android.dal;

import com.ralvenix.puremind.android.dal.content.ContentEntity;
import com.ralvenix.puremind.android.dal.content.ContentType;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserRepository extends BasicRealmRepository {
    public UserRepository(Realm realm) {
        // A null realm throws from requireRealm, and the base constructor never runs.
        super(requireRealm(realm));
    }

    // The null check has to run before the super constructor.
    private static Realm requireRealm(Realm realm) {
        if (realm == null) {
            // checkNotNullParameter throws for the null value. The throw null after it is never
            // reached.
            Intrinsics.checkNotNullParameter(null, "realm");
            throw null;
        }
        return realm;
    }

    /**
     * Passes the changer to changeObject together with a supplier of the stored condition; the
     * supplier creates the record if none exists, so it never yields null.
     */
    public final void changeUserCondition(Function1<? super UserCondition, Unit> changer) {
        // A null changer throws at once instead of reaching changeObject.
        if (changer == null) {
            Intrinsics.checkNotNullParameter(null, "changer");
            throw null;
        }
        final class _changeUserCondition$1 extends Lambda<UserCondition> implements Function0<UserCondition> {
            _changeUserCondition$1() {
                super(0);
            }

            @Override
            public final UserCondition invoke() {
                return UserRepository.this.ensureUserCondition();
            }
        }
        changeObject(changer, new _changeUserCondition$1());
    }

    /**
     * Never returns null: a missing record is created and saved first.
     */
    public final UserCondition condition() {
        return ensureUserCondition();
    }

    private final UserCondition ensureUserCondition() {
        // Takes the first stored UserCondition; every instance is built with id 1, so there is one
        // keyed row to find.
        UserCondition userCondition = findFirst(UserCondition.class);
        if (userCondition == null) {
            // Mask 3 gives null goal and feel codes, and the constructor adds id 1 and
            // pendingFeelUpdateTime Long.MIN_VALUE.
            userCondition = new UserCondition(null, null, 3, null);
            saveObject(userCondition);
        }
        return userCondition;
    }

    /**
     * Works like changeUserCondition but supplies config(), so a missing UserConfig is created
     * before it is handed over.
     */
    public final void changeUserConfig(Function1<? super UserConfig, Unit> changer) {
        if (changer == null) {
            Intrinsics.checkNotNullParameter(null, "changer");
            throw null;
        }
        final class _changeUserConfig$1 extends Lambda<UserConfig> implements Function0<UserConfig> {
            _changeUserConfig$1() {
                super(0);
            }

            @Override
            public final UserConfig invoke() {
                return UserRepository.this.config();
            }
        }
        changeObject(changer, new _changeUserConfig$1());
    }

    public final UserConfig config() {
        return ensureUserConfig();
    }

    private final UserConfig ensureUserConfig() {
        UserConfig userConfig = findFirst(UserConfig.class);
        if (userConfig == null) {
            // Mask 32767 replaces every argument with its default, leaving accountCreatedTime at
            // Long.MIN_VALUE until the next line.
            userConfig = new UserConfig(0L, null, 0, false, false, false, false, false, false, null, null, 0, null, null, 0, 32767, null);
            // Stamps the creation time with the current clock before the first save, so a record
            // created here is never stored with the Long.MIN_VALUE default.
            userConfig.setAccountCreatedTime(System.currentTimeMillis());
            saveObject(userConfig);
        }
        return userConfig;
    }

    public final String language() {
        // Can return null, since the default record has no language.
        return config().getLanguage();
    }

    /**
     * Creates the reminders UsageStat on the first call and stores it on the config through
     * changeObject, then reads it back; later calls skip straight to the read.
     */
    public final UsageStat reminderUsageStat() {
        final UserConfig config = config();
        if (config.getRemindersUsageStat() == null) {
            final class _reminderUsageStat$1 extends Lambda implements Function1 {
                _reminderUsageStat$1() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((UserConfig) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(UserConfig userConfig) {
                    if (userConfig == null) {
                        Intrinsics.checkNotNullParameter(null, "it");
                        throw null;
                    }
                    // The new UsageStat comes from the base repository's createObject and replaces
                    // the null reference.
                    userConfig.setRemindersUsageStat(UserRepository.this.createObject(UsageStat.class));
                }
            }

            changeObject(config, new _reminderUsageStat$1());
        }
        // Reads the field again after the change, so the newly attached object is returned.
        return config.getRemindersUsageStat();
    }

    /**
     * Same lazy creation as reminderUsageStat, for the rate-the-app UsageStat.
     */
    public final UsageStat rateTheAppUsageStat() {
        final UserConfig config = config();
        if (config.getRateTheAppUsageStat() == null) {
            final class _rateTheAppUsageStat$1 extends Lambda implements Function1 {
                _rateTheAppUsageStat$1() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((UserConfig) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(UserConfig userConfig) {
                    if (userConfig == null) {
                        Intrinsics.checkNotNullParameter(null, "it");
                        throw null;
                    }
                    userConfig.setRateTheAppUsageStat(UserRepository.this.createObject(UsageStat.class));
                }
            }

            changeObject(config, new _rateTheAppUsageStat$1());
        }
        return config.getRateTheAppUsageStat();
    }

    public final String attributionId() {
        return config().getAttributionId();
    }

    public final void setAttributionId(String attributionId) {
        // Sets the id and fetch status 1 together inside one changeUserConfig call.
        this.changeUserConfig(new UserRepository$setAttributionId$1(attributionId));
    }

    /**
     * Throws for a null reminder; otherwise saves it through saveObject.
     */
    public final void addReminder(Reminder reminder) {
        if (reminder != null) {
            this.saveObject(reminder);
        } else {
            Intrinsics.checkNotNullParameter(null, "reminder");
            throw null;
        }
    }

    public final List<Reminder> allReminders() {
        // Returns the RealmResults itself, which implements List, rather than a copy.
        RealmResults<Reminder> results = this.where(Reminder.class).findAll();
        Intrinsics.checkExpressionValueIsNotNull(results, "where(Reminder::class.java).findAll()");
        return results;
    }

    /**
     * Deletes at most one Reminder, the first whose uniqueId equals the id ContentEntity builds
     * from the content type and id; the lookup and the delete run in one transaction.
     */
    public final void deleteReminder(final ContentType contentType, final int contentId) {
        final class _deleteReminder$1 extends Lambda implements Function1 {
            _deleteReminder$1() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Realm) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Realm realm) {
                if (realm == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                RealmQuery where = UserRepository.this.where(Reminder.class);
                where.equalTo("uniqueId", Integer.valueOf(ContentEntity.Companion.buildUniqueId(contentType, contentId)));
                Reminder reminder = (Reminder) where.findFirst();
                // No matching reminder leaves the store unchanged.
                if (reminder != null) {
                    reminder.deleteFromRealm();
                }
            }
        }

        this.executeTransaction(new _deleteReminder$1());
    }

    /**
     * Deletes every Reminder with showAt at or before time in one transaction; with time 1000,
     * rows at 999 and 1000 go and a row at 1001 stays.
     */
    public final void deleteRemindersBefore(final long time) {
        final class _deleteRemindersBefore$1 extends Lambda implements Function1 {
            _deleteRemindersBefore$1() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Realm) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Realm realm) {
                if (realm == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                RealmQuery where = UserRepository.this.where(Reminder.class);
                long cutoff = time;
                // Filter on showAt <= cutoff. The comparison is less-or-equal, which is why equal
                // times match.
                where.lessThanOrEqualTo("showAt", cutoff);
                // Delete every match when the results hold any.
                RealmResults results = where.findAll();
                // Removes all matched rows in a single call rather than one by one.
                results.deleteAllFromRealm();
            }
        }

        this.executeTransaction(new _deleteRemindersBefore$1());
    }
}
