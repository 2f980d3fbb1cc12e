/*
 * Turns content configuration entities into screen models: programs, singles, sounds and sound
 * packs become models with a drawable resource id, a theme style, a new flag taken from their
 * chronicle and, for playable items, a locked flag. The build methods first gather entities and
 * wrap each one with its chronicle in EntityWithChronicle. They then order the wrappers through
 * prioritizeVisited and map each through toProgramModel, toSingleModel or an inline sound branch.
 * The matches methods test content against the user's feel and goal codes. The collaborators are
 * built once in the constructor, and the user condition and subscription status are read again on
 * each call.
 */
package app.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.ralvenix.puremind.android.dal.Feel;
import com.ralvenix.puremind.android.dal.Goal;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UserCondition;
import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;
import com.ralvenix.puremind.android.dal.content.CategorizedEntity;
import com.ralvenix.puremind.android.dal.content.ContentConfig;
import com.ralvenix.puremind.android.dal.content.ContentEntity;
import com.ralvenix.puremind.android.dal.content.Library;
import com.ralvenix.puremind.android.dal.content.Program;
import com.ralvenix.puremind.android.dal.content.Single;
import com.ralvenix.puremind.android.dal.content.Sound;
import com.ralvenix.puremind.android.dal.content.SoundsPack;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.PlayableContentModel;
import com.ralvenix.puremind.android.screens.audio.ProgramModel;
import com.ralvenix.puremind.android.screens.audio.SingleModel;
import com.ralvenix.puremind.android.screens.audio.SoundModel;
import com.ralvenix.puremind.android.screens.audio.SoundPackModel;

import app.audio.playback.ui.ContentPlaylist;
import app.core.context.DrawableResolver;
import app.ui.common.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * A class that transforms content related entities (such as {@link Single}
 * and {@link Program}) into ui models
 */
public final class ContentModelMapper {

    public final ChronicleManager chronicleMapper;
    public final ThemeResolver conditionMapper;
    /**
     * Declared as Provider but always built as DrawableResolver in the constructor, so every use
     * below casts it to DrawableResolver; assigning another Provider type would make those casts
     * fail.
     */
    public final Provider imageResolver;
    public final StepUnlockEvaluator feelChecker;
    public final SubscriptionManager subscriptionSource;
    public final UserController conditionSource;

    /**
     * Four collaborators are built over the same repository, so condition, subscription, theme and
     * chronicle lookups all read from it; the step unlock evaluator and drawable resolver take no
     * repository.
     */
    public ContentModelMapper(@NonNull Repository repository) {
        conditionMapper = new ThemeResolver(repository);
        chronicleMapper = new ChronicleManager(repository);
        conditionSource = new UserController(repository);
        subscriptionSource = new SubscriptionManager(repository);
        feelChecker = new StepUnlockEvaluator();
        imageResolver = new DrawableResolver();
    }

    public ProgramModel toProgramModel(
            Program entity,
            @StyleRes Integer themeResId,
            boolean isNew
    ) {
        int imageRes = ((DrawableResolver) imageResolver).getDrawableResId(entity.getImageName());
        // The started step count is read straight from the repository's chronicle through the
        // chronicle manager's repository field, not from the program's ContentChronicle.
        int startedStepsCount = chronicleMapper.repository.chronicle().startedStepsCount(entity);
        return new ProgramModel(entity, imageRes, themeResId, startedStepsCount, isNew);
    }

    /**
     * Looks up the single by identifier in the config's singles map and returns null when the map
     * is null or has no entry for that id. The theme color comes from the current user condition,
     * no theme style is passed, and the new flag comes from the single's chronicle.
     */
    public SingleModel findSingleModel(int identifier, ContentConfig contentConfig) {
        SingleModel singleModel = null;
        Single single;
        Map<Integer, Single> singlesMap = contentConfig.getSinglesMap();
        if (singlesMap != null) {
            single = singlesMap.get(identifier);
        } else {
            single = null;
        }

        UserCondition condition = conditionSource.getCondition();
        boolean hasSubscription = subscriptionSource.getSubscriptionStatus().hasSubscription();
        String themeColorName = conditionMapper.themeColorNameFor(condition);
        // The chronicle lookup is skipped when no single was found, so isNew is false and no
        // chronicle call is made for a missing id.
        ContentChronicle chronicle = single != null ? chronicleMapper.getChronicle(single) : null;
        boolean isNew = chronicle != null && chronicle.getMarkedAsNew();
        if (single != null) {
            singleModel = toSingleModel(single, hasSubscription, themeColorName, null, isNew);
        }

        return singleModel;
    }

    public SingleModel toSingleModel(
            Single entity,
            boolean hasSubscription,
            String themeColorName,
            @StyleRes Integer themeResId,
            boolean isNew
    ) {
        int imageRes = ((DrawableResolver) imageResolver).getDrawableResId(entity.getImageName(themeColorName));
        Object feelStatus = feelChecker.singleStatus(entity, hasSubscription);
        // Locked only when the evaluator's status equals SyncState.LoadingState.INSTANCE. Any
        // other status, null included, leaves it unlocked.
        boolean locked = Intrinsics.areEqual(feelStatus, SyncState.LoadingState.INSTANCE);
        return new SingleModel(
            entity,
            imageRes,
            themeResId,
            locked,
            isNew);
    }

    @NonNull
    public String resolveGoalCode(@NonNull UserCondition condition) {
        // The OTHER goal is treated as ANXIETY, so a condition holding OTHER's code yields
        // ANXIETY's code. Any other value is returned unchanged, null included, because areEqual
        // with a null goal code is false.
        return Intrinsics.areEqual(condition.getGoalCode(), Goal.OTHER.getCode()) ?
                Goal.ANXIETY.getCode() : condition.getGoalCode();
    }

    @NonNull
    public List<ContentPlaylist> buildLibraryModels(@NonNull ContentConfig contentConfig) {
        List<ContentPlaylist> models = new ArrayList<>();
        boolean hasSubscription = subscriptionSource.getSubscriptionStatus().hasSubscription();
        List<Library> library = contentConfig.getLibrary();
        if (library != null) {
            for (Library lib : library) {
                List<EntityWithChronicle> entities = new ArrayList<>();

                Iterable<Program> programs = contentConfig.getPrograms();
                if (programs != null) {
                    List<Program> subList = new ArrayList<>();
                    // A program is kept only when its identifier is in this library's program id
                    // list; a null id list keeps none, and a library listing an id twice still
                    // adds the program once because the loop walks the config's programs.
                    for (Program entry : programs) {
                        List<Integer> libraryPrograms = lib.getPrograms();
                        if (libraryPrograms != null && libraryPrograms.contains(entry.getIdentifier())) {
                            subList.add(entry);
                        }
                    }
                    List<EntityWithChronicle> programsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subList, 10));
                    for (Program entity : subList) {
                        EntityWithChronicle item =
                                new EntityWithChronicle(entity, chronicleMapper.getChronicle((ContentEntity) entity));
                        programsList.add(item);
                    }
                    // Programs go into the entity list before singles, so this is the order
                    // prioritizeVisited receives before sorting.
                    entities.addAll(programsList);
                }

                Iterable<Single> singles = contentConfig.getSingles();
                if (singles != null) {
                    List<Single> subList1 = new ArrayList<>();
                    for (Single entry : singles) {
                        List<Integer> librarySingles = lib.getSingles();
                        // Singles are matched the same way against the library's single id list,
                        // and a null list keeps none.
                        if (librarySingles != null && librarySingles.contains(
                                entry.getIdentifier())) {
                            subList1.add(entry);
                        }
                    }
                    List<EntityWithChronicle> singlesList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subList1, 10));
                    for (Single entity : subList1) {
                        EntityWithChronicle item =
                                new EntityWithChronicle(entity, chronicleMapper.getChronicle(entity));
                        singlesList.add(item);
                    }
                    entities.addAll(singlesList);
                }

                List<EntityWithChronicle> prioritizedItems =
                        prioritizeVisited(CollectionsKt.asSequence((Iterable<EntityWithChronicle>) entities));
                // The theme style comes from the library's own goal, not from the user's
                // condition, so every item in one playlist shares that style.
                Integer themeResId = conditionMapper.themeResIdForGoal(lib.getGoal());

                Collection transformedEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(prioritizedItems, 10));
                for (EntityWithChronicle entityWithChronicle : prioritizedItems) {
                    CategorizedEntity categorizedEntity = entityWithChronicle.entity;
                    ContentChronicle chronicle = entityWithChronicle.chronicle;
                    boolean isNew = chronicle != null && chronicle.getMarkedAsNew();
                    ContentModel contentModel;
                    if (categorizedEntity instanceof Program) {
                        contentModel = toProgramModel((Program) categorizedEntity, themeResId, isNew);
                    } else if (categorizedEntity instanceof Single) {
                        // Singles in a library playlist get a null theme color name, so
                        // toSingleModel asks the single for its image name with null; only the
                        // theme style from the library goal is applied.
                        contentModel = toSingleModel(
                                (Single) categorizedEntity,
                                hasSubscription,
                                null,
                                themeResId,
                                isNew);
                    } else {
                        // Only Program and Single wrappers are added above, so this branch guards
                        // the casts and fails fast if another entity kind is ever put into the
                        // list.
                        throw new IllegalArgumentException(entityWithChronicle + " doesn't contain expected entity");
                    }
                    transformedEntities.add(contentModel);
                }

                models.add(new ContentPlaylist(lib.getName(), (List<ContentModel>) transformedEntities));
            }
        }

        return models;
    }

    /**
     * A helper data class for associating content {@link entity} with its {@link chronicle}
     */
    public static final class EntityWithChronicle {

        @NonNull
        public final CategorizedEntity entity;

        @Nullable
        public final ContentChronicle chronicle;

        @Nullable
        public final Long lastVisitedAt;

        /**
         * Derived as the later of lastVisitedAt and the chronicle's addedAt, or whichever one is
         * non-null. For example, lastVisitedAt 500 and addedAt 800 give 800, lastVisitedAt null
         * and addedAt 800 give 800, and both null give null.
         */
        @Nullable
        public final Long sortTime;

        public EntityWithChronicle(@NonNull CategorizedEntity entity, @Nullable ContentChronicle chronicle) {
            this.entity = entity;
            this.chronicle = chronicle;
            // A null chronicle leaves lastVisitedAt, addedAt and therefore sortTime null.
            this.lastVisitedAt = chronicle != null ? chronicle.getLastVisitedAt() : null;
            Long sortTime = lastVisitedAt;
            Long addedAt = this.chronicle != null ? this.chronicle.getAddedAt() : null;
            if (sortTime == null) {
                sortTime = addedAt;
            } else if (addedAt != null) {
                sortTime = Math.max(sortTime, addedAt);
            }
            this.sortTime = sortTime;
        }
    }

    /**
     * Sorts the entries with a RecommendedOrderComparator wrapping a ScoreComparator, copies them
     * into a mutable list, then promotes the first visited entry. A null sequence gives an empty
     * list rather than null.
     */
    public List<EntityWithChronicle> prioritizeVisited(Sequence<EntityWithChronicle> entries) {
        Sequence sorted;
        if (entries != null) {
            ScoreComparator baseComparator = new ScoreComparator<>();
            RecommendedOrderComparator comparator = new RecommendedOrderComparator<>(baseComparator);
            sorted = SequencesKt.sortedWith(entries, comparator);
        } else {
            sorted = null;
        }

        List<EntityWithChronicle> result;
        if (sorted == null) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>(CollectionsKt.toMutableList((Collection) SequencesKt.toList(sorted)));
        }

        // moves the first visited entry to the front
        int index = 0;
        int count = result.size();
        // For a sorted list [A, B, C, D] where only C and D have lastVisitedAt, C is removed and
        // reinserted at index 0, giving [C, A, B, D], and D keeps its place. If the first entry is
        // already visited, or nothing is visited, the order is unchanged. The loop breaks right
        // after the move, so the fixed count stays valid because the list size never changes.
        while (index < count) {
            EntityWithChronicle item = result.get(index);
            if (item.lastVisitedAt == null) {
                ++index;
                continue;
            }
            if (index > 0) {
                result.remove(index);
                result.add(0, item);
            }
            break;
        }

        return result;
    }

    /**
     * Both the feel check and the goal check must pass. The feel check runs only for a non-null
     * feel other than JUST_MEDITATE, and a program with a null or empty feel list passes it. The
     * goal check uses resolveGoalCode, so OTHER counts as ANXIETY. A null goal list passes, while
     * an empty goal list rejects any non-null goal.
     */
    public boolean matchesProgram(@NonNull Program it, UserCondition condition) {
        String feelCode = condition.getFeelCode();
        String goalCode = resolveGoalCode(condition);
        if (feelCode != null && !Intrinsics.areEqual(feelCode, Feel.JUST_MEDITATE.getCode())) {
            List<String> programFeels = it.getFeels();
            if (programFeels != null && !programFeels.isEmpty()) {
                if (!programFeels.contains(feelCode)) {
                    return false;
                }
            }
        }

        if (goalCode != null) {
            List<String> feelGoals = it.getGoals();
            if (feelGoals != null && !feelGoals.contains(goalCode))
                return false;
        }

        return true;
    }

    /**
     * Singles and sounds share the single-check rule of matchesFeelsAndGoals, which differs from
     * the rule for programs.
     */
    public boolean matchesSingle(@NonNull Single entry, UserCondition condition) {
        return matchesFeelsAndGoals(entry.getFeels(), entry.getGoals(), condition);
    }

    public boolean matchesSound(@NonNull Sound entry, UserCondition condition) {
        return matchesFeelsAndGoals(entry.getFeels(), entry.getGoals(), condition);
    }

    /**
     * Unlike matchesProgram, only one check runs. The feel is checked when the user has a feel
     * other than JUST_MEDITATE, and the goal is checked otherwise. For example, an entry with
     * feels [F] and goals [G], and a user with feel F and goal H, matches because the goal is
     * never looked at. An empty feel list rejects such a feel, and a null list accepts it.
     */
    public boolean matchesFeelsAndGoals(List<String> entryFeels, List<String> entryGoals, UserCondition condition) {
        String feelCode = condition.getFeelCode();
        String goalCode = resolveGoalCode(condition);
        if (feelCode != null && !Intrinsics.areEqual(feelCode, Feel.JUST_MEDITATE.getCode())) {
            if (entryFeels != null && !entryFeels.contains(feelCode)) {
                return false;
            }
        } else if (goalCode != null && entryGoals != null && !entryGoals.contains(goalCode)) {
            return false;
        }

        return true;
    }

    /**
     * A helper class for associating the parent {@link pack} with the child {@link sound}
     */
    static final class SoundEntity implements CategorizedEntity {

        @NonNull
        public final Sound sound;

        @NonNull
        public final SoundsPack pack;

        /**
         * recommendedIndex, goals and feels are copied from the sound at construction; the setters
         * below replace these fields on this wrapper only and never touch the Sound itself.
         */
        public int recommendedIndex;

        public List<String> goals;

        public List<String> feels;

        public SoundEntity(@NonNull Sound sound, @NonNull SoundsPack pack) {
            this.sound = sound;
            this.pack = pack;
            recommendedIndex = this.sound.getRecommendedOrderedIndex();
            goals = this.sound.getGoals();
            feels = this.sound.getFeels();
        }

        @NonNull
        public final SoundsPack getPack() {
            return this.pack;
        }

        @Override
        public int getRecommendedOrderedIndex() {
            return this.recommendedIndex;
        }

        @Override
        public void setRecommendedOrderedIndex(int recommendedIndex) {
            this.recommendedIndex = recommendedIndex;
        }

        @Override
        public List<String> getGoals() {
            return this.goals;
        }

        @Override
        public void setGoals(List<String> goals) {
            this.goals = goals;
        }

        @Override
        public List<String> getFeels() {
            return this.feels;
        }

        @Override
        public void setFeels(List<String> feels) {
            this.feels = feels;
        }
    }

    /**
     * Collects the singles and then the sounds of each pack that pass the condition filters, wraps
     * them with chronicles, orders them with prioritizeVisited and maps them into playable models.
     * Null single or pack lists are skipped, and a pack whose sound list is null adds nothing.
     * Every model gets the user's theme color and the style for the user's goal code.
     */
    public List<ContentModel> buildPlayableModels(@NonNull ContentConfig contentConfig) {
        ArrayList<EntityWithChronicle> entities = new ArrayList<>();
        UserCondition condition = conditionSource.getCondition();

        List<Single> singles = contentConfig.getSingles();
        if (singles != null) {
            // Kotlin sequences are lazy, so the filter and mapper run only when
            // CollectionsKt.addAll walks the sequence and appends each result to entities.
            Sequence matchedSingles = SequencesKt.map(
                SequencesKt.filter(
                    CollectionsKt.asSequence((Iterable<Single>) singles),
                    new SingleConditionFilter(this, condition)),
                new SingleMapper(this)
            );
            CollectionsKt.addAll(entities, matchedSingles);
        }

        Iterable<SoundsPack> soundPacks = contentConfig.getSoundsPacks();
        if (soundPacks != null) {
            for (SoundsPack soundsPack : soundPacks) {
                List<Sound> items = soundsPack.getSounds();
                if (items != null) {
                    // The sound filter and mapper also receive the user condition and the entities
                    // list being filled, alongside the pack and this mapper.
                    Sequence matchedSounds = SequencesKt.map(
                        SequencesKt.filter(
                            CollectionsKt.asSequence((Iterable<Sound>) items),
                            new SoundConditionFilter(
                                this,
                                condition,
                                entities)),
                        new SoundPackMapper(
                            soundsPack,
                            this,
                            condition,
                            entities)
                    );
                    CollectionsKt.addAll(entities, matchedSounds);
                }
            }
        }

        List<EntityWithChronicle> prioritizedItems =
                prioritizeVisited(CollectionsKt.asSequence((Iterable<EntityWithChronicle>) entities));
        boolean hasSubscription = subscriptionSource.getSubscriptionStatus().hasSubscription();
        String themeColorName = conditionMapper.themeColorNameFor(condition);
        // The style uses the raw goal code from the condition, not resolveGoalCode, so OTHER is
        // not turned into ANXIETY here, unlike in the matches methods.
        Integer themeResId = conditionMapper.themeResIdForGoal(condition.getGoalCode());

        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(prioritizedItems, 10));
        for (EntityWithChronicle entityWithChronicle : prioritizedItems) {
            ContentChronicle chronicle = entityWithChronicle.chronicle;
            boolean isNew = chronicle != null && chronicle.getMarkedAsNew();
            PlayableContentModel model;
            CategorizedEntity entity = entityWithChronicle.entity;
            if (entity instanceof Single) {
                model = toSingleModel(
                        (Single) entityWithChronicle.entity,
                        hasSubscription,
                        themeColorName,
                        themeResId,
                        isNew
                );
            } else if (entity instanceof SoundEntity) {
                // Sounds are locked by the evaluator's flag status with a null second argument,
                // using the same equality rule as singles: locked only when the status equals
                // SyncState.LoadingState.INSTANCE.
                Object feelStatus = feelChecker.flagStatus(hasSubscription, null);
                boolean locked = Intrinsics.areEqual(feelStatus, SyncState.LoadingState.INSTANCE);

                SoundEntity soundEntity = (SoundEntity) entityWithChronicle.entity;
                // A sound's image comes from its parent pack's image name for the theme color, not
                // from the sound.
                int imageRes = ((DrawableResolver) imageResolver).getDrawableResId(
                        soundEntity.getPack().getImageName(themeColorName));

                model = new SoundModel(
                        soundEntity.sound,
                        soundEntity.getPack(),
                        imageRes,
                        themeResId,
                        locked,
                        isNew
                );
            } else {
                // Only Single and SoundEntity wrappers are collected above, so this guards the
                // casts for any other entity kind.
                throw new IllegalArgumentException(entityWithChronicle + " doesn't contain expected entity");
            }

            arrayList.add(model);
        }

        return (List<ContentModel>) arrayList;
    }

    /**
     * Builds one model per sound pack in config order, with no filtering by the user condition; a
     * null pack list gives an empty list. Theme color and style come from the user's condition,
     * and the new flag from each pack's chronicle.
     */
    public List<SoundPackModel> buildSoundPackModels(@NonNull ContentConfig contentConfig) {
        List<SoundPackModel> soundPacks = new ArrayList<>();
        UserCondition condition = conditionSource.getCondition();
        String themeColorName = conditionMapper.themeColorNameFor(condition);
        Integer themeResId = conditionMapper.themeResIdForGoal(condition.getGoalCode());
        Iterable<SoundsPack> origin = contentConfig.getSoundsPacks();
        if (origin != null) {
            for (SoundsPack pack : origin) {
                int imageRes = ((DrawableResolver) imageResolver).getDrawableResId(pack.getImageName(themeColorName));
                ContentChronicle contentChronicle = chronicleMapper.getChronicle(pack);
                boolean isNew = contentChronicle != null && contentChronicle.getMarkedAsNew();
                soundPacks.add(new SoundPackModel(pack, imageRes, themeResId, isNew));
            }
        }

        return soundPacks;
    }
}
