package app.tip;

import app.account.ContentManager;
import app.account.TipMapper;
import app.account.UserController;
import app.ui.common.EmptyMaybe;
import app.ui.common.Maybe;

import b.f.a.c.e.d.a.b_2;

import c.b.h_2;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UserConfig;
import com.ralvenix.puremind.android.dal.tips.Tip;

import kotlin.jvm.internal.Intrinsics;

public final class TipDataSource {
    public final UserController eventTracker;
    public final ContentManager tutorRepository;

    public TipDataSource(Repository repository) {
        if (repository == null) {
            Intrinsics.throwParameterIsNullException("repository");
            throw null;
        }
        this.eventTracker = new UserController(repository);
        this.tutorRepository = new ContentManager(repository);
    }

    /**
     * When the Maybe holds no tip, null is passed on in place of an id.
     */
    public final Maybe<Integer> tipIdOf(Maybe<? extends Tip> maybe) {
        Tip tip = (Tip) maybe.get();
        return b_2.e(tip != null ? Integer.valueOf(tip.getIdentifier()) : null);
    }

    public final h_2<? extends Maybe<Tip>> loadTip(UserConfig userConfig, Integer num) {
        h_2 entry;
        // Tips are loaded only after the tutor is completed. Otherwise a single EmptyMaybe is
        // emitted and the content manager is never asked.
        if (userConfig.isTutorCompleted()) {
            entry = h_2.b(b_2.e((Object) this.tutorRepository.getLanguage())).b(new TipMapper(this.tutorRepository, num));
        } else {
            entry = h_2.b(EmptyMaybe.INSTANCE);
        }
        return entry;
    }
}
