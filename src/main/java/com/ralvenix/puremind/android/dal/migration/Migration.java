package com.ralvenix.puremind.android.dal.migration;

import android.content.Context;

import b.a.c.a.a_2;
import b.f.a.c.e.d.a.b_2;

import app.chronicle.J;
import app.chronicle.O;
import app.chronicle.Q;
import app.chronicle.l;
import app.chronicle.m;
import app.chronicle.n;

import com.ralvenix.puremind.android.dal.ABTest;
import com.ralvenix.puremind.android.dal.EventsConfig;
import com.ralvenix.puremind.android.dal.Reminder;
import com.ralvenix.puremind.android.dal.UsageStat;
import com.ralvenix.puremind.android.dal.UserConfig;
import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;
import com.ralvenix.puremind.android.dal.chronicle.DailyContentProgress;
import com.ralvenix.puremind.android.dal.chronicle.SummaryContentProgress;
import com.ralvenix.puremind.android.dal.content.Config;
import com.ralvenix.puremind.android.dal.content.ContentEntity;

import io.realm.RealmQuery;
import io.realm.exceptions.RealmException;
import io.realm.internal.CheckedRow;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectStore;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.UncheckedRow;

import java.util.Locale;

/**
 * Realm migrations.
 */
public class Migration implements J {

    /**
     * Read only by step 9, to load the bundled content config JSON.
     */
    public final Context context;

    public Migration(Context context) {
        this.context = context;
    }

    @SuppressWarnings("all")
    @Override
    public void migrate(l realm, long oldVersion, long newVersion) {
        final Q schema = realm.i;

        if (oldVersion < 1) {
            // Replace field 'isStarted' with 'whenStarted'
            final O objectSchema = schema.b(ContentChronicle.class.getSimpleName());
            if (objectSchema != null) {
                final O nullableObjectSchema = objectSchema.a("whenStarted", Long.class);
                if (nullableObjectSchema != null) {
                    final O funcResult = nullableObjectSchema.a(new O.c_2() {
                        @Override
                        public void apply(m obj) {
                            // Completed progresses take their start time from the completion time
                            obj.a.f.b();
                            // Decides whether the row's whenCompleted holds null. The column type
                            // ordinal picks the check: 0 to 6 use one check, 7 another, and any
                            // other type counts as not null, so its value is copied.
                            long columnIndex = obj.a.d.getColumnIndex("whenCompleted");
                            boolean isNull;
                            switch (obj.a.d.o(columnIndex).ordinal()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    isNull = obj.a.d.e(columnIndex);
                                    break;
                                case 7:
                                    isNull = obj.a.d.h(columnIndex);
                                    break;
                                default:
                                    isNull = false;
                                    break;
                            }
                            // Rows with a null whenCompleted are left untouched here.
                            if (!isNull) {
                                obj.a("whenStarted", obj.b("whenCompleted"));
                            }
                        }
                    });
                    if (funcResult != null) {
                        funcResult.e("isStarted");
                    }
                }
            }
        }

        if (oldVersion < 2) {
            final O userConfig = schema.b(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                O sch = userConfig.a("rateTheAppClickedTime", Long.TYPE);
                if (sch != null) {
                    sch.a(new O.c_2() {
                        @Override
                        public void apply(m obj) {
                            // Every existing row starts at Long.MIN_VALUE rather than 0. Step 4
                            // names this field again, so both steps must keep this order.
                            obj.a("rateTheAppClickedTime", Long.MIN_VALUE);

                        }
                    });
                }
            }
        }

        // The sum is taken from OverallProgress before any UserConfig change, and it is carried
        // into the new field below.
        if (oldVersion < 3) {
            // Sum of "durationMillis" over all OverallProgress objects
            final RealmQuery overallProgressQuery = realm.b("OverallProgress");
            overallProgressQuery.b.b();
            long columnIndex = overallProgressQuery.d.f.b("durationMillis");
            // A negative index means OverallProgress has no durationMillis field. The exception
            // aborts the whole migration.
            if (columnIndex < 0L) {
                throw new IllegalArgumentException(a_2.a("Field does not exist: ", "durationMillis"));
            }
            // Ordinal 0 sums as int, 5 as float and 6 as double. Any other column type throws
            // rather than guessing a conversion.
            int columnType = overallProgressQuery.a.c(columnIndex).ordinal();
            Number durationSum;
            if (columnType != 0) {
                if (columnType != 5) {
                    if (columnType != 6) {
                        throw new IllegalArgumentException(String.format(Locale.US,
                                "Field '%s': type mismatch - %s expected.", "durationMillis",
                                "int, float or double"));
                    }
                    TableQuery tableQuery = overallProgressQuery.c_4;
                    tableQuery.a();
                    durationSum = tableQuery.nativeSumDouble(tableQuery.c, columnIndex, 0L, -1L, -1L);
                } else {
                    TableQuery tableQuery = overallProgressQuery.c_4;
                    tableQuery.a();
                    durationSum = tableQuery.nativeSumFloat(tableQuery.c, columnIndex, 0L, -1L, -1L);
                }
            } else {
                TableQuery tableQuery = overallProgressQuery.c_4;
                tableQuery.a();
                durationSum = tableQuery.nativeSumInt(tableQuery.c, columnIndex, 0L, -1L, -1L);
            }
            // A float or double sum is cut to a whole number before conversion, so 1234.9 becomes
            // 1234. A null sum leaves the existing rows as they are.
            final Long overallProgressDuration = durationSum != null
                    ? Long.valueOf(b_2.b(durationSum.longValue())) : null;

            final O userConfig = schema.b(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                O sch = userConfig.a("overallPlaybackDurationSeconds", Long.TYPE);
                if (sch != null) {
                    sch.a(new O.c_2() {
                        @Override
                        public void apply(m obj) {
                            if (overallProgressDuration != null) {
                                obj.a("overallPlaybackDurationSeconds", overallProgressDuration.longValue());
                            }
                        }
                    });
                }
            }
        }

        if (oldVersion < 4) {
            // The same value is passed for both rateTheAppUsageStat and remindersUsageStat, so
            // both fields point at one UsageStat class.
            final O usageStat = schema
                    .a(UsageStat.class.getSimpleName())
                    .a("points", Integer.TYPE)
                    .a("pointsHandled", Integer.TYPE)
                    .a("shownTime", Long.TYPE)
                    .a("showInterval", Long.TYPE);

            final O userConfig = schema.b(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                O sch = userConfig.a("rateTheAppUsageStat", usageStat);
                if (sch != null) {
                    sch = sch.a("remindersUsageStat", usageStat);
                }
                // Each later call in this chain runs only while the previous one returned
                // non-null. One null result skips every call after it.
                if (sch != null) {
                    sch = sch.e("rateTheAppShownHash");
                }
                if (sch != null) {
                    sch = sch.e("rateTheAppShownTime");
                }
                if (sch != null) {
                    sch.e("rateTheAppClickedTime");
                }
            }
        }

        if (oldVersion < 5) {
            final O userConfig = schema.b(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                userConfig.a("remindersEnabled", Boolean.TYPE);
            }
        }

        if (oldVersion < 6) {
            final O userConfig = schema.b(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                userConfig.a("congratScreensHandled", Integer.TYPE);
            }
        }

        if (oldVersion < 7) {
            final O userConfig = schema.b(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                userConfig.a("remindersCounter", Integer.TYPE);
            }
        }

        if (oldVersion < 8) {
            final O contentChronicle = schema.b(ContentChronicle.class.getSimpleName());
            if (contentChronicle != null) {
                contentChronicle.a("whenAdded", Long.class);
            }
        }

        // The old ContentConfig row is read here, before the ContentConfig calls at the end of
        // this step.
        if (oldVersion < 9) {
            //Save status of realm content to apply it to json version
            m contentConfigObj = (m) realm.b("ContentConfig").c();

            // With no ContentConfig row, version 0 is used, which selects the v12 asset. The
            // stored value is narrowed to int.
            final Integer prevConfigVersion = (contentConfigObj != null) ? (int) contentConfigObj.b("version") : null;
            // For a stored version above 17 the provider returns null, and that null is what gets
            // written into contentConfigJson.
            final String prevConfigJson = new MigrationConfigProvider(context).provideContentConfig(prevConfigVersion != null ? prevConfigVersion : 0);

            //replace the realm content config with its json form
            final O configSchema = schema.b(Config.class.getSimpleName());
            if (configSchema != null) {
                O newSchema = configSchema.a("contentConfigJson", String.class);
                if (newSchema != null) {
                    O schSub = newSchema.e("contentConfig");
                    if (schSub != null) {
                        schSub.a(new O.c_2() {
                            @Override
                            public void apply(m obj) {
                                obj.a("contentConfigJson", prevConfigJson);
                            }
                        });
                    }
                }
            }
            //remove old realm models from db
            schema.f("ContentConfig");
            schema.f("AppLibrary");
            schema.f("AppProgram");
            schema.f("AppSingle");
            schema.f("AppSoundsPack");
            schema.f("AppSession");
            schema.f("AppSound");
            schema.f("AppSessionContent");
            schema.f("AppUnitLocalization");
            schema.f("AppUnitResource");
            schema.f("AppUnitImage");
        }

        if (oldVersion < 10) {
            final O userConfig = schema.b(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                O sch = userConfig.a("attributionId", String.class);
                if (sch != null) {
                    sch = sch.a("attributionIdFetchStatus", Integer.TYPE);
                    if (sch != null) {
                        sch.a(new O.c_2() {
                            @Override
                            public void apply(m obj) {
                                // Existing rows get -1 rather than the default 0, which keeps them
                                // apart from any status value 0 would mean.
                                obj.a("attributionIdFetchStatus", -1);
                            }
                        });
                    }
                }
            }
        }

        if (oldVersion < 11) {
            final O contentChronicle = schema.b(ContentChronicle.class.getSimpleName());
            if (contentChronicle != null) {
                O sch = contentChronicle.a("uniqueId", Integer.TYPE);
                if (sch != null) {
                    sch = sch.a(new O.c_2() {
                        @Override
                        public void apply(m obj) {
                            // uniqueId is derived per row from _type and identifier through
                            // ContentEntity.buildUniqueId.
                            final int identifier = (int) obj.b("identifier");
                            final int type = (int) obj.b("_type");
                            obj.a("uniqueId", ContentEntity.Companion.buildUniqueId(type, identifier));
                        }
                    });
                    if (sch != null) {
                        // This runs only after every row has its uniqueId value.
                        sch.a("uniqueId");
                    }
                }
            }
        }

        // Seeds exactly one ABTest row, Onboarding/Onboarding_pager, stamped with the migration
        // time.
        if (oldVersion < 12) {
            schema.a(ABTest.class.getSimpleName())
                    .a("name", String.class, n.REQUIRED)
                    .a("variant", String.class, n.REQUIRED)
                    .a("startedTime", Long.TYPE);
            final String abTestClassName = ABTest.class.getSimpleName();
            realm.b();
            Table table = realm.i.e(abTestClassName);
            String primaryKeyField = OsObjectStore.a(realm.f, abTestClassName);
            // The row below is created without a key. A class with a primary key field would need
            // one, so that case throws instead.
            if (primaryKeyField != null) {
                throw new RealmException(String.format(Locale.US,
                        "'%s' has a primary key field '%s', use  'createObject(String, Object)' instead.",
                        abTestClassName, primaryKeyField));
            }
            UncheckedRow row = OsObject.create(table);
            m abTest = new m(realm, new CheckedRow(row));
            abTest.a("name", "Onboarding");
            abTest.a("variant", "Onboarding_pager");
            abTest.a("startedTime", System.currentTimeMillis());
        }

        if (oldVersion < 13) {
            final O contentChronicle = schema.b(ContentChronicle.class.getSimpleName());
            if (contentChronicle != null) {
                contentChronicle.a("visitedCount", Integer.TYPE);
            }

            final O overallProgress = schema.b("OverallProgress");
            if (overallProgress != null) {
                overallProgress.f(DailyContentProgress.class.getSimpleName());
            }

            schema.a(SummaryContentProgress.class.getSimpleName())
                    .a("id", Integer.TYPE)
                    .a("startedSessions", Integer.TYPE)
                    .a("completedSessions", Integer.TYPE)
                    .a("sessionsPlaybackDurationSeconds", Long.TYPE)
                    .a("startedSingles", Integer.TYPE)
                    .a("completedSingles", Integer.TYPE)
                    .a("singlesPlaybackDurationSeconds", Long.TYPE)
                    .a("startedSounds", Integer.TYPE)
                    .a("completedSounds", Integer.TYPE)
                    .a("soundsPlaybackDurationSeconds", Long.TYPE)
                    .a("overallPlaybackDurationSeconds", Long.TYPE)
                    .a("viewedTips", Integer.TYPE)
                    .a("id");

            // Copies overallPlaybackDurationSeconds from the first UserConfig row into a new
            // SummaryContentProgress row. This must happen before the UserConfig chain below,
            // which names that field again. With no UserConfig row, no progress row is created.
            m userConfigObj = (m) realm.b(UserConfig.class.getSimpleName()).c();
            if (userConfigObj != null) {
                final long overallPlaybackDurationSeconds = userConfigObj.b("overallPlaybackDurationSeconds");
                final String progressClassName = SummaryContentProgress.class.getSimpleName();
                // The progress row always gets primary key 1.
                UncheckedRow row = OsObject.createWithPrimaryKey(realm.i.e(progressClassName), Integer.valueOf(1));
                m progressObj = new m(realm, new CheckedRow(row));
                progressObj.a("overallPlaybackDurationSeconds", overallPlaybackDurationSeconds);
            }


            final O userConfig = schema.b(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                O sch = userConfig.e("startedSessions");
                if (sch != null) {
                    sch = sch.e("completedSessions");
                }
                if (sch != null) {
                    sch = sch.e("completedSingles");
                }
                if (sch != null) {
                    sch = sch.e("completedSounds");
                }
                if (sch != null) {
                    sch = sch.e("overallPlaybackDurationSeconds");
                }
                if (sch != null) {
                    sch.e("viewedTips");
                }
            }
        }

        if (oldVersion < 14) {
            // whenStarted and whenAdded come from steps 1 and 8, so this step must stay after
            // them.
            final O contentChronicle = schema.b(ContentChronicle.class.getSimpleName());
            if (contentChronicle != null) {
                O newSchema = contentChronicle.a("firstVisited", "firstVisitedAt");
                if (newSchema != null) {
                    newSchema = newSchema.a("lastVisited", "lastVisitedAt");
                }
                if (newSchema != null) {
                    newSchema = newSchema.a("whenStarted", "startedAt");
                }
                if (newSchema != null) {
                    newSchema = newSchema.a("whenCompleted", "completedAt");
                }
                if (newSchema != null) {
                    newSchema = newSchema.a("whenAdded", "addedAt");
                }
                if (newSchema != null) {
                    newSchema = newSchema.a("markedAsNew", Boolean.TYPE);
                }
                if (newSchema != null) {
                    newSchema.a(new O.c_2() {
                        @Override
                        public void apply(m obj) {
                            obj.a("markedAsNew", false);
                        }
                    });
                }
            }
        }

        if (oldVersion < 15) {
            final O userConfig = schema.b(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                O newSchema = userConfig.a("gettingStartedNeeded", Boolean.TYPE);
                if (newSchema != null) {
                    newSchema.a(new O.c_2() {
                        @Override
                        public void apply(m obj) {
                            obj.a("gettingStartedNeeded", false);
                        }
                    });
                }
            }
        }

        if (oldVersion < 16) {
            schema.a(EventsConfig.class.getSimpleName())
                    .a("id", Integer.TYPE)
                    .a("startSessionLogged", Boolean.TYPE)
                    .a("gettingStartedLogged", Boolean.TYPE)
                    .a("appLaunchedAgainLogged", Boolean.TYPE)
                    .a(new O.c_2() {
                        @Override
                        public void apply(m obj) {
                            obj.a("id", 1);
                        }
                    })
                    .a("id");
        }

        if (oldVersion < 17) {
            final O contentChronicle = schema.b(ContentChronicle.class.getSimpleName());
            if (contentChronicle != null) {
                O newSchema = contentChronicle.a("surveyShown", Boolean.TYPE);
                if (newSchema != null) {
                    newSchema.a(new O.c_2() {
                        @Override
                        public void apply(m obj) {
                            obj.a("surveyShown", false);
                        }
                    });
                }
            }
        }

        if (oldVersion < 18) {
            final O userConfig = schema.b(UserConfig.class.getSimpleName());
            // remindersEnabled comes from step 5.
            if (userConfig != null) {
                O newSchema = userConfig.e("remindersCounter");
                if (newSchema != null) {
                    newSchema.a(new O.c_2() {
                        @Override
                        public void apply(m obj) {
                            // Every existing row is set to true here, whatever value it held
                            // before.
                            obj.a("remindersEnabled", true);
                        }
                    });
                }
            }
            schema.a(Reminder.class.getSimpleName())
                    .a("uniqueId", Integer.TYPE)
                    .a("contentId", Integer.TYPE)
                    .a("_type", Integer.TYPE)
                    .a("showAt", Long.TYPE)
                    .a("uniqueId");
        }

        if (oldVersion < 19) {
            // SummaryContentProgress is the class built in step 13, and this step must run after
            // it.
            final O summaryProgresses = schema.b(SummaryContentProgress.class.getSimpleName());
            if (summaryProgresses != null) {
                O sch = summaryProgresses.a("startedSessions", "startedProgramSteps");
                if (sch != null) {
                    sch = sch.a("completedSessions", "completedProgramSteps");
                }
                if (sch != null) {
                    sch.a("sessionsPlaybackDurationSeconds", "programsPlaybackDurationSeconds");
                }
            }
        }
    }
}
