/*
 * One-argument Kotlin function that turns each Sound of one SoundsPack into an
 * EntityWithChronicle. The sound is wrapped with its pack in a SoundEntity. The chronicle is
 * looked up by the bare sound, not by the wrapper.
 */
package app.account;

import com.ralvenix.puremind.android.dal.UserCondition;
import com.ralvenix.puremind.android.dal.content.Sound;
import com.ralvenix.puremind.android.dal.content.SoundsPack;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SoundPackMapper extends Lambda implements Function1 {
    /**
     * The same pack is attached to every sound this instance maps.
     */
    public final SoundsPack pack;
    public final ContentModelMapper mapper;

    @Override
    public final Object invoke(Object o) {
        return this.invoke((Sound) o);
    }

    public final ContentModelMapper.EntityWithChronicle invoke(Sound sound) {
        if (sound == null) {
            Intrinsics.checkParameterIsNotNull(sound, "sound");
            throw null;
        } else {
            // Two lookups happen per call: building the SoundEntity and fetching the chronicle
            // from the mapper's chronicleMapper.
            return new ContentModelMapper.EntityWithChronicle(new ContentModelMapper.SoundEntity(sound, this.pack),
                    this.mapper.chronicleMapper.getChronicle(sound));
        }
    }

    public SoundPackMapper(SoundsPack pack, ContentModelMapper mapper, UserCondition condition, ArrayList list) {
        super(1);
        this.pack = pack;
        this.mapper = mapper;
    }
}
