/*
 * Gives access to the content configuration for the current user's language through the
 * repository. It also holds two lazily built helpers: a content source from ProviderFactory and a
 * Gson instance from JsonParserFactory. Goals text is looked up in the programs or singles map of
 * that config. observeContentConfig wraps ContentConfigEmitter's emission logic in an RxJava
 * Observable, and the static accessors expose the repository and the content source to
 * TipsConfigLoader.
 */
package app.account;

import app.ui.ContentSource;
import app.ui.common.Maybe;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.content.ContentConfig;
import com.ralvenix.puremind.android.dal.content.ContentType;
import com.ralvenix.puremind.android.dal.content.Program;
import com.ralvenix.puremind.android.dal.content.Single;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class ContentManager {
    /**
     * Kotlin reflection metadata for the two delegated properties, in field order: index 0 is
     * configProvider and index 1 is gson.
     */
    public static final KProperty[] $$delegatedProperties;
    public final Lazy configProvider$delegate;
    public final Lazy gson$delegate;
    public final Repository repository;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl configProviderProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContentManager.class), "configProvider",
                "getConfigProvider()Lcom/ralvenix/puremind/android/screens/ConfigProvider;");
        Reflection.property1(configProviderProperty);
        properties[0] = configProviderProperty;
        PropertyReference1Impl gsonProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContentManager.class), "gson", "getGson()Lcom/google/gson/Gson;");
        Reflection.property1(gsonProperty);
        properties[1] = gsonProperty;
        $$delegatedProperties = properties;
    }

    public ContentManager(Repository repository) {
        if (repository != null) {
            this.repository = repository;
            // LazyKt.lazy defers each factory until the first getValue call and, in its default
            // mode, synchronizes so that each factory runs at most once.
            this.configProvider$delegate = LazyKt.lazy(ProviderFactory.INSTANCE);
            this.gson$delegate = LazyKt.lazy(JsonParserFactory.INSTANCE);
        } else {
            Intrinsics.checkParameterIsNotNull(repository, "repository");
            throw null;
        }
    }

    /**
     * Static accessors let other classes, such as TipsConfigLoader, reach the lazy provider and
     * the repository.
     */
    public static final ContentSource configProviderOf(ContentManager manager) {
        return manager.getConfigProvider();
    }

    public static final Repository repositoryOf(ContentManager manager) {
        return manager.repository;
    }

    public final ContentConfig getContentConfig() {
        // The config is looked up by the language currently stored for the user, so a language
        // change switches which config is returned. The result may be null, which getGoalsText
        // checks for.
        return this.repository.config().contentConfig(getLanguage());
    }

    /**
     * Returns null when the type is null or neither PROGRAM nor SINGLE. It also returns null when
     * the config, map, entry or goals list is missing. Otherwise the goals list is passed to
     * CollectionsKt.firstOrNull, which gives its first goal.
     */
    public final String getGoalsText(ContentType contentType, int identifier) {
        Map<Integer, Program> programsMap;
        Map<Integer, Single> singlesMap;
        List<String> goals;
        List<String> goals2;
        // Stays null on every path that does not return from inside a branch.
        String goalsText = null;
        if (contentType != null) {
            if (contentType == ContentType.PROGRAM) {
                ContentConfig contentConfig = getContentConfig();
                if (!(contentConfig == null || (programsMap = contentConfig.getProgramsMap()) == null)) {
                    // Example: identifier 7 with a program whose goals are ["a", "b"] returns "a";
                    // an empty goals list returns null.
                    Program program = programsMap.get(Integer.valueOf(identifier));
                    if (!(program == null || (goals = program.getGoals()) == null)) {
                        return CollectionsKt.firstOrNull(goals);
                    }
                }
            } else if (contentType == ContentType.SINGLE) {
                ContentConfig singlesConfig = getContentConfig();
                if (!(singlesConfig == null || (singlesMap = singlesConfig.getSinglesMap()) == null)) {
                    Single single = singlesMap.get(Integer.valueOf(identifier));
                    if (!(single == null || (goals2 = single.getGoals()) == null)) {
                        return CollectionsKt.firstOrNull(goals2);
                    }
                }
            }
        }
        return goalsText;
    }

    public final String getAppLink() {
        return this.repository.config().getAppLink();
    }

    public final ContentSource getConfigProvider() {
        Lazy lazy = this.configProvider$delegate;
        // The first call here runs ProviderFactory; later calls return the same object.
        return (ContentSource) lazy.getValue();
    }

    public final String getLanguage() {
        return this.repository.user().language();
    }

    public final Observable<Maybe<ContentConfig>> observeContentConfig() {
        // The emitter holds this manager, and since Observable.create is cold, nothing runs until
        // a subscriber attaches.
        Observable<Maybe<ContentConfig>> create = Observable.create(new ContentConfigEmitter(this));
        Intrinsics.checkExpressionValueIsNotNull(create, "Observable.create { emit\u2026er.onComplete()\n        }");
        return create;
    }
}
