package com.ralvenix.puremind.android.dal;

import com.ralvenix.puremind.android.dal.content.ContentEntity;
import com.ralvenix.puremind.android.dal.content.ContentType;

import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.TableQuery;
import io.realm.internal.fields.FieldDescriptor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Access to the per-user rows: the condition, the config with its usage stats, and reminders.
 * Condition and config are found, or created and saved, on first access, so their getters never
 * return null.
 */
public final class UserRepository extends BasicRealmRepository {
    public UserRepository(Realm realm) {
        super(requireRealm(realm));
    }

    // The null check has to run before the super constructor.
    private static Realm requireRealm(Realm realm) {
        if (realm == null) {
            // throwParameterIsNullException always throws. The throw null after it is never
            // reached.
            Intrinsics.throwParameterIsNullException("realm");
            throw null;
        }
        return realm;
    }

    public final void changeUserCondition(Function1<? super UserCondition, Unit> changer) {
        if (changer == null) {
            Intrinsics.throwParameterIsNullException("changer");
            throw null;
        }
        // The supplier defers the lookup, so the condition is only found or created when
        // changeObject calls it.
        final class _changeUserCondition$1 extends Lambda<UserCondition> implements Function0<UserCondition> {
            _changeUserCondition$1() {
                super(0);
            }

            @Override
            public final UserCondition invoke() {
                return UserRepository.this.ensureUserCondition();
            }
        }
        // Null-checked above. A null changer throws before any row is touched.
        changeObject(changer, new _changeUserCondition$1());
    }

    public final UserCondition condition() {
        return ensureUserCondition();
    }

    private final UserCondition ensureUserCondition() {
        // Reads the first stored condition. Since every condition has id 1, at most one is
        // expected.
        UserCondition userCondition = findFirst(UserCondition.class);
        if (userCondition == null) {
            // Mask 3 gives null goal and feel codes. The constructor also sets id 1 and pending
            // time Long.MIN_VALUE.
            userCondition = new UserCondition(null, null, 3, null);
            // The new row is saved before it is returned, so the next call finds it instead of
            // creating another.
            saveObject(userCondition);
        }
        return userCondition;
    }

    public final void changeUserConfig(Function1<? super UserConfig, Unit> changer) {
        if (changer == null) {
            Intrinsics.throwParameterIsNullException("changer");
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
            // Mask 32767 ignores every argument and applies all the defaults of the mask
            // constructor.
            userConfig = new UserConfig(0L, null, 0, false, false, false, false, false, false, null, null, 0, null, null, 0, 32767, null);
            // Set before saveObject, so a stored config never keeps Long.MIN_VALUE as its creation
            // time.
            userConfig.setAccountCreatedTime(System.currentTimeMillis());
            saveObject(userConfig);
        }
        return userConfig;
    }

    public final String language() {
        return config().getLanguage();
    }

    public final UsageStat reminderUsageStat() {
        final UserConfig config = config();
        // Creates the stat only when it is missing. Later calls return the stored one unchanged.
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
                        Intrinsics.throwParameterIsNullException("it");
                        throw null;
                    }
                    // createObject makes the stat, and the assignment happens inside changeObject.
                    userConfig.setRemindersUsageStat(UserRepository.this.createObject(UsageStat.class));
                }
            }

            changeObject(config, new _reminderUsageStat$1());
        }
        // Read again after the change, so a stat created above is the one returned.
        return config.getRemindersUsageStat();
    }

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
                        Intrinsics.throwParameterIsNullException("it");
                        throw null;
                    }
                    // createObject makes the stat, and the assignment happens inside changeObject.
                    userConfig.setRateTheAppUsageStat(UserRepository.this.createObject(UsageStat.class));
                }
            }

            changeObject(config, new _rateTheAppUsageStat$1());
        }
        // Read again after the change, so a stat created above is the one returned.
        return config.getRateTheAppUsageStat();
    }

    public final String attributionId() {
        return config().getAttributionId();
    }

    public final void setAttributionId(String attributionId) {
        // The change also sets attributionIdFetchStatus to 1, even when attributionId is null.
        this.changeUserConfig(new UserRepository$setAttributionId$1(attributionId));
    }

    public final void addReminder(Reminder reminder) {
        // A null reminder throws instead of saving.
        if (reminder != null) {
            this.saveObject(reminder);
        } else {
            Intrinsics.throwParameterIsNullException("reminder");
            throw null;
        }
    }

    public final List<Reminder> allReminders() {
        RealmResults<Reminder> results = this.where(Reminder.class).findAll();
        Intrinsics.checkExpressionValueIsNotNull(results, "where(Reminder::class.java).findAll()");
        // Returns the RealmResults itself as the List, not a separate list.
        return results;
    }

    /**
     * Matches by the uniqueId built from type and id. Only the first match is deleted, and no
     * match leaves the store as it is.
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
                    Intrinsics.throwParameterIsNullException("it");
                    throw null;
                }
                RealmQuery where = UserRepository.this.where(Reminder.class);
                where.equalTo("uniqueId", Integer.valueOf(ContentEntity.Companion.buildUniqueId(contentType, contentId)));
                Reminder reminder = (Reminder) where.findFirst();
                if (reminder != null) {
                    reminder.deleteFromRealm();
                }
            }
        }

        // The lookup and delete run inside one transaction.
        this.executeTransaction(new _deleteReminder$1());
    }

    /**
     * Inclusive cutoff: a reminder whose showAt equals time is deleted too.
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
                    Intrinsics.throwParameterIsNullException("it");
                    throw null;
                }
                RealmQuery where = UserRepository.this.where(Reminder.class);
                long cutoff = time;
                // Filter on showAt <= cutoff.
                where.b.b();
                RealmObjectSchema schema = where.d;
                RealmFieldType[] types = new RealmFieldType[1];
                RealmFieldType type = RealmFieldType.INTEGER;
                int count = 0;
                types[0] = type;
                FieldDescriptor columns = schema.a("showAt", types);
                TableQuery tableQuery = where.c_4;
                long[] columnIndices = columns.b();
                long[] tablePointers = columns.c();
                // The comparison is less-or-equal, which is why equal times match.
                tableQuery.nativeLessEqual(tableQuery.c, columnIndices, tablePointers, cutoff);
                tableQuery.d = false;
                // Delete every match when the results hold any.
                RealmResults results = where.findAll();
                results.a.b();
                // If the results are not loaded, count stays 0 and nothing is cleared.
                if (results.isLoaded()) {
                    long size = results.d.b();
                    // Clamps the long size to int range. For example, 3,000,000,000 becomes
                    // 2,147,483,647, which is still above 0.
                    count = size > 2147483647L ? Integer.MAX_VALUE : (int) size;
                }
                if (count > 0) {
                    // Removes every matching row in one call, inside the surrounding transaction.
                    OsResults.nativeClear(results.d.b_4);
                }
            }
        }

        this.executeTransaction(new _deleteRemindersBefore$1());
    }
}
