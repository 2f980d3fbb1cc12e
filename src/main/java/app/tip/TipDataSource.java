/*
 * Supplies tip data for the tip screen from a Repository. loadTip emits an optional tip, but only
 * when the user config marks the tutor as completed. tipIdOf reduces an optional tip to an
 * optional tip identifier. ConfigTipMapper and TipIdMapper call these two methods from RxJava
 * mapping steps.
 */
package app.tip;

import app.account.ContentManager;
import app.account.TipMapper;
import app.account.UserController;
import app.ui.common.EmptyMaybe;
import app.ui.common.Maybe;

import app.ui.common.Maybes;

import io.reactivex.Observable;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UserConfig;
import com.ralvenix.puremind.android.dal.tips.Tip;

import kotlin.jvm.internal.Intrinsics;

public final class TipDataSource {
    public final UserController eventTracker;
    public final ContentManager tutorRepository;

    /**
     * Both helpers are built from the same repository, so they read the same stored data; a null
     * repository throws at once.
     */
    public TipDataSource(Repository repository) {
        if (repository == null) {
            Intrinsics.checkNotNullParameter(null, "repository");
            throw null;
        }
        this.eventTracker = new UserController(repository);
        this.tutorRepository = new ContentManager(repository);
    }

    /**
     * When the maybe holds no tip, get() yields null and null is handed to Maybes.toOptional;
     * otherwise the tip's identifier is wrapped.
     */
    public final Maybe<Integer> tipIdOf(Maybe<? extends Tip> maybe) {
        Tip tip = (Tip) maybe.get();
        return Maybes.toOptional(tip != null ? Integer.valueOf(tip.getIdentifier()) : null);
    }

    public final Observable<? extends Maybe<Tip>> loadTip(UserConfig userConfig, Integer num) {
        Observable entry;
        // Emits exactly one item either way, so a subscriber always gets a result, empty or not.
        if (userConfig.isTutorCompleted()) {
            // The current language from the ContentManager is wrapped and then mapped by TipMapper
            // together with the requested tip id (which may be null).
            entry = Observable.just(Maybes.toOptional((Object) this.tutorRepository.getLanguage())).map(new TipMapper(this.tutorRepository, num));
        } else {
            entry = Observable.just(EmptyMaybe.instance);
        }
        return entry;
    }
}
