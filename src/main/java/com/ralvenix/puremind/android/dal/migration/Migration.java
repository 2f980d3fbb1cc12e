/*
 * Upgrades the app's Realm database from whatever schema version it holds to the current one.
 * migrate runs, in ascending order, every block whose threshold is above oldVersion, so a database
 * at version 5 passes through the blocks for 6 up to 19, and newVersion is never read. Each block
 * adds, removes or renames fields and classes on the shared RealmSchema, and may fill existing
 * rows through transform. Later blocks rely on earlier ones: version 14 renames fields added by
 * versions 1 and 8, and version 13 reads the total that version 3 stored. The Context is used only
 * by the version 9 block, which reads bundled JSON through MigrationConfigProvider.
 */
package com.ralvenix.puremind.android.dal.migration;

import android.content.Context;

import app.util.Dates;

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

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmSchema;

/**
 * Realm migrations.
 */
public class Migration implements RealmMigration {

    /**
     * Kept only for the version 9 step, which hands it to MigrationConfigProvider to open asset
     * files.
     */
    public final Context context;

    public Migration(Context context) {
        this.context = context;
    }

    @SuppressWarnings("all")
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // One schema handle is used by every step, so a field or class changed by one step is what
        // the next step sees.
        final RealmSchema schema = realm.getSchema();

        if (oldVersion < 1) {
            // Replace field 'isStarted' with 'whenStarted'
            final RealmObjectSchema objectSchema = schema.get(ContentChronicle.class.getSimpleName());
            if (objectSchema != null) {
                // Passing the boxed Long class makes whenStarted nullable, so rows without a
                // completion time keep null instead of 0.
                final RealmObjectSchema nullableObjectSchema = objectSchema.addField("whenStarted", Long.class);
                if (nullableObjectSchema != null) {
                    final RealmObjectSchema funcResult = nullableObjectSchema.transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Completed progresses take their start time from the completion time
                            // Decides whether the row's whenCompleted holds null.
                            boolean isNull = obj.isNull("whenCompleted");
                            if (!isNull) {
                                obj.setLong("whenStarted", obj.getLong("whenCompleted"));
                            }
                        }
                    });
                    if (funcResult != null) {
                        // isStarted is dropped without its value being copied; only whenCompleted
                        // decides the new start time.
                        funcResult.removeField("isStarted");
                    }
                }
            }
        }

        if (oldVersion < 2) {
            final RealmObjectSchema userConfig = schema.get(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                // Long.TYPE makes the field a non-null primitive that would default to 0, so the
                // transform puts Long.MIN_VALUE into every existing row; the version 4 step
                // removes this field again.
                RealmObjectSchema sch = userConfig.addField("rateTheAppClickedTime", Long.TYPE);
                if (sch != null) {
                    sch.transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setLong("rateTheAppClickedTime", Long.MIN_VALUE);

                        }
                    });
                }
            }
        }

        if (oldVersion < 3) {
            // Sum of "durationMillis" over all OverallProgress objects
            final RealmQuery overallProgressQuery = realm.where("OverallProgress");
            // A missing durationMillis field, or one that is not int, float or double, throws and
            // aborts the whole migration.
            Number durationSum = overallProgressQuery.sum("durationMillis");
            // The sum is turned into a long (a fractional sum is truncated) and converted with
            // Dates.millisToSeconds before it is stored as seconds.
            final Long overallProgressDuration = durationSum != null
                    ? Long.valueOf(Dates.millisToSeconds(durationSum.longValue())) : null;

            final RealmObjectSchema userConfig = schema.get(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                RealmObjectSchema sch = userConfig.addField("overallPlaybackDurationSeconds", Long.TYPE);
                if (sch != null) {
                    sch.transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // When the sum is null the new primitive field keeps its default 0.
                            if (overallProgressDuration != null) {
                                obj.setLong("overallPlaybackDurationSeconds", overallProgressDuration.longValue());
                            }
                        }
                    });
                }
            }
        }

        if (oldVersion < 4) {
            // The UsageStat class is created with four non-null numeric fields, and the same
            // schema is then linked twice from UserConfig as two separate object fields.
            final RealmObjectSchema usageStat = schema
                    .create(UsageStat.class.getSimpleName())
                    .addField("points", Integer.TYPE)
                    .addField("pointsHandled", Integer.TYPE)
                    .addField("shownTime", Long.TYPE)
                    .addField("showInterval", Long.TYPE);

            final RealmObjectSchema userConfig = schema.get(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                // Object link fields are nullable, so existing UserConfig rows start with no
                // UsageStat attached to either link.
                RealmObjectSchema sch = userConfig.addRealmObjectField("rateTheAppUsageStat", usageStat);
                if (sch != null) {
                    sch = sch.addRealmObjectField("remindersUsageStat", usageStat);
                }
                if (sch != null) {
                    // Each remove is chained on the previous result and skipped once a call
                    // returns null, so the remaining removals do not run.
                    sch = sch.removeField("rateTheAppShownHash");
                }
                if (sch != null) {
                    sch = sch.removeField("rateTheAppShownTime");
                }
                if (sch != null) {
                    // This drops the field added in the version 2 step, so its Long.MIN_VALUE fill
                    // lasts only until this step during a multi-step upgrade.
                    sch.removeField("rateTheAppClickedTime");
                }
            }
        }

        if (oldVersion < 5) {
            final RealmObjectSchema userConfig = schema.get(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                // Existing rows get false, the default for a new primitive boolean.
                userConfig.addField("remindersEnabled", Boolean.TYPE);
            }
        }

        if (oldVersion < 6) {
            final RealmObjectSchema userConfig = schema.get(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                // Existing rows get the primitive default 0.
                userConfig.addField("congratScreensHandled", Integer.TYPE);
            }
        }

        if (oldVersion < 7) {
            final RealmObjectSchema userConfig = schema.get(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                // Existing rows start at 0; the version 18 step removes this field again.
                userConfig.addField("remindersCounter", Integer.TYPE);
            }
        }

        if (oldVersion < 8) {
            final RealmObjectSchema contentChronicle = schema.get(ContentChronicle.class.getSimpleName());
            if (contentChronicle != null) {
                // Nullable like whenStarted, so existing rows hold null; the version 14 step
                // renames it to addedAt.
                contentChronicle.addField("whenAdded", Long.class);
            }
        }

        if (oldVersion < 9) {
            //Save status of realm content to apply it to json version
            DynamicRealmObject contentConfigObj = (DynamicRealmObject) realm.where("ContentConfig").findFirst();

            // The stored version is read as a long and narrowed to int; with no ContentConfig row
            // it is null and 0 is passed instead, which selects the v12 asset. A stored 15 selects
            // the v17 asset, and anything above 17 yields a null JSON string.
            final Integer prevConfigVersion = (contentConfigObj != null) ? (int) contentConfigObj.getLong("version") : null;
            // This read must happen before ContentConfig is removed further down, because the
            // query needs that class to still exist.
            final String prevConfigJson = new MigrationConfigProvider(context).provideContentConfig(prevConfigVersion != null ? prevConfigVersion : 0);

            //replace the realm content config with its json form
            final RealmObjectSchema configSchema = schema.get(Config.class.getSimpleName());
            if (configSchema != null) {
                // The JSON field is added before the old contentConfig field is removed, and the
                // transform writes the same string into every Config row.
                RealmObjectSchema newSchema = configSchema.addField("contentConfigJson", String.class);
                if (newSchema != null) {
                    RealmObjectSchema schSub = newSchema.removeField("contentConfig");
                    if (schSub != null) {
                        schSub.transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setString("contentConfigJson", prevConfigJson);
                            }
                        });
                    }
                }
            }
            //remove old realm models from db
            schema.remove("ContentConfig");
            // These classes are dropped together with their rows; nothing from them is carried
            // into the JSON config.
            schema.remove("AppLibrary");
            schema.remove("AppProgram");
            schema.remove("AppSingle");
            schema.remove("AppSoundsPack");
            schema.remove("AppSession");
            schema.remove("AppSound");
            schema.remove("AppSessionContent");
            schema.remove("AppUnitLocalization");
            schema.remove("AppUnitResource");
            schema.remove("AppUnitImage");
        }

        if (oldVersion < 10) {
            final RealmObjectSchema userConfig = schema.get(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                RealmObjectSchema sch = userConfig.addField("attributionId", String.class);
                if (sch != null) {
                    // The transform writes -1 into every existing row rather than leaving the
                    // primitive default 0.
                    sch = sch.addField("attributionIdFetchStatus", Integer.TYPE);
                    if (sch != null) {
                        sch.transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setInt("attributionIdFetchStatus", -1);
                            }
                        });
                    }
                }
            }
        }

        if (oldVersion < 11) {
            final RealmObjectSchema contentChronicle = schema.get(ContentChronicle.class.getSimpleName());
            if (contentChronicle != null) {
                // The key values are computed from each row's _type and identifier through
                // ContentEntity.Companion.buildUniqueId.
                RealmObjectSchema sch = contentChronicle.addField("uniqueId", Integer.TYPE);
                if (sch != null) {
                    sch = sch.transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            final int identifier = (int) obj.getLong("identifier");
                            final int type = (int) obj.getLong("_type");
                            obj.setInt("uniqueId", ContentEntity.Companion.buildUniqueId(type, identifier));
                        }
                    });
                    if (sch != null) {
                        // The primary key is added only after every row has its computed value,
                        // since before the transform all rows would share the default 0.
                        sch.addPrimaryKey("uniqueId");
                    }
                }
            }
        }

        if (oldVersion < 12) {
            schema.create(ABTest.class.getSimpleName())
                    .addField("name", String.class, FieldAttribute.REQUIRED)
                    .addField("variant", String.class, FieldAttribute.REQUIRED)
                    .addField("startedTime", Long.TYPE);
            // Besides the new schema, exactly one ABTest row is written with fixed name and
            // variant strings.
            final String abTestClassName = ABTest.class.getSimpleName();
            // The row is created without a key. A class with a primary key field would need one,
            // so that case throws instead.
            DynamicRealmObject abTest = realm.createObject(abTestClassName);
            abTest.setString("name", "Onboarding");
            abTest.setString("variant", "Onboarding_pager");
            // startedTime is the device's wall-clock time at the moment the migration runs.
            abTest.setLong("startedTime", System.currentTimeMillis());
        }

        if (oldVersion < 13) {
            final RealmObjectSchema contentChronicle = schema.get(ContentChronicle.class.getSimpleName());
            if (contentChronicle != null) {
                // Existing chronicle rows start with a visit count of 0.
                contentChronicle.addField("visitedCount", Integer.TYPE);
            }

            final RealmObjectSchema overallProgress = schema.get("OverallProgress");
            if (overallProgress != null) {
                // Renaming the class keeps its rows; the version 3 step queries it under its old
                // name, which is valid only because it runs before this rename.
                overallProgress.setClassName(DailyContentProgress.class.getSimpleName());
            }

            // The id field becomes the primary key, and the one row created below uses id 1.
            schema.create(SummaryContentProgress.class.getSimpleName())
                    .addField("id", Integer.TYPE)
                    .addField("startedSessions", Integer.TYPE)
                    .addField("completedSessions", Integer.TYPE)
                    .addField("sessionsPlaybackDurationSeconds", Long.TYPE)
                    .addField("startedSingles", Integer.TYPE)
                    .addField("completedSingles", Integer.TYPE)
                    .addField("singlesPlaybackDurationSeconds", Long.TYPE)
                    .addField("startedSounds", Integer.TYPE)
                    .addField("completedSounds", Integer.TYPE)
                    .addField("soundsPlaybackDurationSeconds", Long.TYPE)
                    .addField("overallPlaybackDurationSeconds", Long.TYPE)
                    .addField("viewedTips", Integer.TYPE)
                    .addPrimaryKey("id");

            // Only the first UserConfig row is read; if there is none, no SummaryContentProgress
            // row is created.
            DynamicRealmObject userConfigObj = (DynamicRealmObject) realm.where(UserConfig.class.getSimpleName()).findFirst();
            if (userConfigObj != null) {
                // This value was stored by the version 3 step and has to be read before the field
                // is removed below.
                final long overallPlaybackDurationSeconds = userConfigObj.getLong("overallPlaybackDurationSeconds");
                final String progressClassName = SummaryContentProgress.class.getSimpleName();
                DynamicRealmObject progressObj = realm.createObject(progressClassName, Integer.valueOf(1));
                progressObj.setLong("overallPlaybackDurationSeconds", overallPlaybackDurationSeconds);
            }


            final RealmObjectSchema userConfig = schema.get(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                // Apart from overallPlaybackDurationSeconds, none of the counters removed here are
                // copied into the summary row, so those values are lost.
                RealmObjectSchema sch = userConfig.removeField("startedSessions");
                if (sch != null) {
                    sch = sch.removeField("completedSessions");
                }
                if (sch != null) {
                    sch = sch.removeField("completedSingles");
                }
                if (sch != null) {
                    sch = sch.removeField("completedSounds");
                }
                if (sch != null) {
                    sch = sch.removeField("overallPlaybackDurationSeconds");
                }
                if (sch != null) {
                    sch.removeField("viewedTips");
                }
            }
        }

        if (oldVersion < 14) {
            final RealmObjectSchema contentChronicle = schema.get(ContentChronicle.class.getSimpleName());
            if (contentChronicle != null) {
                // Every rename needs its old name to exist: whenStarted comes from the version 1
                // step and whenAdded from the version 8 step.
                RealmObjectSchema newSchema = contentChronicle.renameField("firstVisited", "firstVisitedAt");
                if (newSchema != null) {
                    newSchema = newSchema.renameField("lastVisited", "lastVisitedAt");
                }
                if (newSchema != null) {
                    newSchema = newSchema.renameField("whenStarted", "startedAt");
                }
                if (newSchema != null) {
                    newSchema = newSchema.renameField("whenCompleted", "completedAt");
                }
                if (newSchema != null) {
                    newSchema = newSchema.renameField("whenAdded", "addedAt");
                }
                if (newSchema != null) {
                    newSchema = newSchema.addField("markedAsNew", Boolean.TYPE);
                }
                if (newSchema != null) {
                    newSchema.transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Every existing chronicle row is explicitly set to not new.
                            obj.setBoolean("markedAsNew", false);
                        }
                    });
                }
            }
        }

        if (oldVersion < 15) {
            final RealmObjectSchema userConfig = schema.get(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                RealmObjectSchema newSchema = userConfig.addField("gettingStartedNeeded", Boolean.TYPE);
                if (newSchema != null) {
                    newSchema.transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Existing users get false, so only rows created after this migration
                            // carry a different value.
                            obj.setBoolean("gettingStartedNeeded", false);
                        }
                    });
                }
            }
        }

        if (oldVersion < 16) {
            // The class is created in this same chain, so it has no rows yet for the transform to
            // touch, and id becomes the primary key.
            schema.create(EventsConfig.class.getSimpleName())
                    .addField("id", Integer.TYPE)
                    .addField("startSessionLogged", Boolean.TYPE)
                    .addField("gettingStartedLogged", Boolean.TYPE)
                    .addField("appLaunchedAgainLogged", Boolean.TYPE)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setInt("id", 1);
                        }
                    })
                    .addPrimaryKey("id");
        }

        if (oldVersion < 17) {
            final RealmObjectSchema contentChronicle = schema.get(ContentChronicle.class.getSimpleName());
            if (contentChronicle != null) {
                RealmObjectSchema newSchema = contentChronicle.addField("surveyShown", Boolean.TYPE);
                if (newSchema != null) {
                    newSchema.transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setBoolean("surveyShown", false);
                        }
                    });
                }
            }
        }

        if (oldVersion < 18) {
            final RealmObjectSchema userConfig = schema.get(UserConfig.class.getSimpleName());
            if (userConfig != null) {
                // After remindersCounter is removed, remindersEnabled (added by the version 5
                // step) is forced to true in every UserConfig row, whatever value it held before.
                RealmObjectSchema newSchema = userConfig.removeField("remindersCounter");
                if (newSchema != null) {
                    newSchema.transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setBoolean("remindersEnabled", true);
                        }
                    });
                }
            }
            // Reminder rows are keyed by uniqueId, and the class starts out empty.
            schema.create(Reminder.class.getSimpleName())
                    .addField("uniqueId", Integer.TYPE)
                    .addField("contentId", Integer.TYPE)
                    .addField("_type", Integer.TYPE)
                    .addField("showAt", Long.TYPE)
                    .addPrimaryKey("uniqueId");
        }

        if (oldVersion < 19) {
            final RealmObjectSchema summaryProgresses = schema.get(SummaryContentProgress.class.getSimpleName());
            if (summaryProgresses != null) {
                // These renames keep their values; they act on the class created by the version 13
                // step.
                RealmObjectSchema sch = summaryProgresses.renameField("startedSessions", "startedProgramSteps");
                if (sch != null) {
                    sch = sch.renameField("completedSessions", "completedProgramSteps");
                }
                if (sch != null) {
                    sch.renameField("sessionsPlaybackDurationSeconds", "programsPlaybackDurationSeconds");
                }
            }
        }
    }
}
