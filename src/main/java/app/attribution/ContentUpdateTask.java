/*
 * For each language code in the app resources, checks whether the stored content config needs
 * updating. If it does, the task reads the bundled JSON asset, parses it with Gson, saves it
 * together with its raw string, and then hands a tips loader for that language to the config
 * repository. For the first updated language only, before saving, it compares the new config with
 * the current one and records chronicle entries for new programs, program steps, singles, sound
 * packs and sounds. Every step shares one repository, which the finally block closes through an
 * Observable whose doFinally runs ReleaseRepositoryAction.
 */
package app.attribution;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import app.account.ChronicleManager;
import app.account.ContentManager;
import app.account.TipsConfigLoader;
import app.core.context.AppContextHolder;
import app.ui.ContentLoader;
import app.ui.common.Task;

import com.google.gson.Gson;
import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.ConfigRepository;
import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.content.Config;
import com.ralvenix.puremind.android.dal.content.ContentConfig;
import com.ralvenix.puremind.android.dal.content.ContentType;
import com.ralvenix.puremind.android.dal.content.Program;
import com.ralvenix.puremind.android.dal.content.SoundsPack;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ContentUpdateTask implements Task {

    @Override
    @SuppressLint("CheckResult")
    public void execute() {
        // The repository is opened before the try so the finally block can still close it when an
        // update step throws.
        Repository repository = new Repository(new RealmProvider().provide());
        try {
        ContentManager contentManager = new ContentManager(repository);

        Resources resources = (new AppContextHolder()).getContext().getResources();
        String[] languages = resources.getStringArray(R.array.lang_codes);
        Intrinsics.checkExpressionValueIsNotNull(languages, "contextProvider.context.…Array(R.array.lang_codes)");
        String[] languagesArray = languages;
        // The chronicle manager uses the content manager's repository, so chronicle and config
        // writes go to the same store.
        ChronicleManager contentLogger = new ChronicleManager(contentManager.repository);
        // One timestamp is taken before the loop, so every chronicle written in this run carries
        // the same time.
        long now = System.currentTimeMillis();
        // This flag becomes true after the first language that needs an update. For example, if en
        // and de are both out of date, only en is diffed, but both configs are saved.
        boolean shouldPopulateChronicles = false;

        for (String language : languagesArray) {
            Config config = contentManager.repository.config().config(language);
            ContentConfig currentContentConfig = contentManager.repository.config().contentConfig(language);
            // needsUpdate is given the stored config and the current content config. A language
            // that does not need an update is skipped entirely, and nothing is read or saved for
            // it.
            if (((ContentLoader)contentManager.getConfigProvider()).needsUpdate(config, currentContentConfig)) {
                ContentLoader contentLoader = (ContentLoader)contentManager.getConfigProvider();
                Context context = ((AppContextHolder) contentLoader.getContextProvider()).getContext();
                // A language with no entry in the content file map falls back to the English asset
                // path.
                String contentPath = ContentLoader.contentFilesByLanguage.get(language);
                if (contentPath == null) {
                    contentPath = "content/content_en.json";
                }
                // The raw JSON string is kept beside the parsed object because saveContentConfig
                // receives both.
                String configString = contentLoader.readAsset(context, contentPath);
                Gson gson = (Gson)(Object)contentManager.gson$delegate.getValue();
                Object newContentConfig =  gson.fromJson(configString, ContentConfig.class);
                ContentConfig contentLoadedConfig = (ContentConfig) newContentConfig;
                if (!shouldPopulateChronicles) {
                    Intrinsics.checkExpressionValueIsNotNull(contentLoadedConfig, "newContentConfig");
                    // With no current content config there is nothing to compare against, so no
                    // chronicles are written. The flag below is still set.
                    if (currentContentConfig != null) {
                        List chroniclesToSave = (List) (new ArrayList());
                        List programsChronicles = (List) (new ArrayList());
                        Set currentProgramsIds = currentContentConfig.programsIds();
                        // Each content group builds its own ValuePair from the old and new config
                        // versions. All three pairs hold the same two versions.
                        ChronicleManager.ValuePair programsVpair = new ChronicleManager.ValuePair(currentContentConfig.getVersion(), contentLoadedConfig.getVersion());
                        List programs = contentLoadedConfig.getPrograms();
                        if (programs != null) {
                            Iterator items2 = programs.iterator();
                            while(items2.hasNext()) {
                                Program it = (Program) items2.next();
                                // A program already in the current ids passes its current step ids
                                // to addChroniclesExcluding. A program not in the current ids gets
                                // addNewChronicle for itself plus addChronicles for all of its
                                // steps.
                                if (currentProgramsIds.contains(it.getIdentifier())) {
                                    Set currentStepsIds = currentContentConfig.getProgramsMap().get(it.getIdentifier()).stepsIds();
                                    List steps = it.getSteps();
                                    if (steps != null) {
                                        programsChronicles.addAll(contentLogger.addChroniclesExcluding(steps, currentStepsIds, ContentType.PROGRAM_STEP, now, programsVpair));
                                    }
                                } else {
                                    programsChronicles.add(contentLogger.addNewChronicle(it.getContentType(), it.getIdentifier(), now, programsVpair));
                                    List steps = it.getSteps();
                                    if (steps != null) {
                                        programsChronicles.addAll(contentLogger.addChronicles(steps, ContentType.PROGRAM_STEP, now, programsVpair));
                                    }
                                }
                            }
                        }
                        chroniclesToSave.addAll(programsChronicles);
                        Set currentSinglesIds = currentContentConfig.singlesIds();
                        ChronicleManager.ValuePair singlesVpair = new ChronicleManager.ValuePair(currentContentConfig.getVersion(), contentLoadedConfig.getVersion());
                        List newSingles = contentLoadedConfig.getSingles();
                        List singleChronicles = new ArrayList();
                        if (newSingles != null) {
                            // Singles have no children, so only one call is made. It uses the
                            // current singles ids as the exclusion set.
                            singleChronicles.addAll(contentLogger.addChroniclesExcluding(newSingles, currentSinglesIds, ContentType.SINGLE, now, singlesVpair));
                        }
                        chroniclesToSave.addAll(singleChronicles);
                        List soundsPacksChronicles = (List) (new ArrayList());
                        Set currentSoundsPacksIds = currentContentConfig.soundsPacksIds();
                        ChronicleManager.ValuePair soundsVpair = new ChronicleManager.ValuePair(currentContentConfig.getVersion(), contentLoadedConfig.getVersion());
                        List loadedSoundsPacks = contentLoadedConfig.getSoundsPacks();
                        if (loadedSoundsPacks != null) {
                            Iterator items = loadedSoundsPacks.iterator();
                            while(items.hasNext()) {
                                SoundsPack it = (SoundsPack)items.next();
                                // Sound packs are split the same way as programs. A known pack
                                // passes its current sound ids to addChroniclesExcluding. A new
                                // pack gets its own chronicle plus addChronicles for all of its
                                // sounds.
                                if (currentSoundsPacksIds.contains(it.getIdentifier())) {
                                    Set currentSoundsIds = currentContentConfig.getSoundsPacksMap().get(it.getIdentifier()).soundsIds();
                                    List newsounds = it.getSounds();
                                    if (newsounds != null) {
                                        soundsPacksChronicles.addAll(contentLogger.addChroniclesExcluding(newsounds, currentSoundsIds, ContentType.SOUND, now, soundsVpair));
                                    }

                                } else {
                                    soundsPacksChronicles.add(contentLogger.addNewChronicle(it.getContentType(), it.getIdentifier(), now, soundsVpair));
                                    List soundsPack = it.getSounds();
                                    if (soundsPack != null) {
                                        soundsPacksChronicles.addAll(contentLogger.addChronicles(soundsPack, ContentType.SOUND, now, soundsVpair));
                                    }
                                }
                            }
                        }
                        chroniclesToSave.addAll(soundsPacksChronicles);
                        // All chronicles are saved in one call, after programs, singles and sound
                        // packs have been collected in that order.
                        contentLogger.repository.chronicle().saveContentChronicles(chroniclesToSave);
                    }

                }

                ConfigRepository configRepository = contentManager.repository.config();
                Intrinsics.checkExpressionValueIsNotNull(contentLoadedConfig, "newContentConfig");
                // The config is saved for every updated language, whatever the state of the
                // chronicle flag.
                configRepository.saveContentConfig(config, language, contentLoadedConfig, configString);
                TipsConfigLoader tipsConfigLoader = new TipsConfigLoader(contentManager, language);
                // This runs after saveContentConfig, so the stored config for this language is
                // already the new one when the tips loader is handed over.
                contentManager.repository.config().changeObject(config, tipsConfigLoader);
                // chronicles are only built for the first updated language
                shouldPopulateChronicles = true;
            }
        }
        } finally {
            // Closing goes through an Observable of one Unit with no scheduler, so subscribe runs
            // on this thread. doFinally closes the repository once the item is delivered, and the
            // two consumers discard the item and any error.
            Observable.just(Unit.INSTANCE)
             .doFinally(new ReleaseRepositoryAction(repository))
             .subscribe(IgnoreResultConsumer2.INSTANCE, ErrorLogConsumer.INSTANCE);
        }
    }
}
