/*
 * Holds one version of the content catalogue: lists of libraries, programs, singles and sound
 * packs, filled through the setters. For programs, singles and sound packs it also offers a lookup
 * map keyed by identifier. Each map is built lazily from the current list on first request and
 * then cached behind a flag. The matching id set, by contrast, is computed afresh on every call
 * through ContentEntityKt.ids. Because the maps are cached, the lists need to be set before the
 * first map access.
 */
package com.ralvenix.puremind.android.dal.content;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContentConfig {
    public static final Companion Companion = new Companion();
    public static final int GETTING_STARTED_SINGLE_ID = 24;
    public List<Library> library;
    public List<Program> programs;
    private Map<Integer, Program> programsMap;
    /**
     * Set once by getProgramsMap and never cleared, so a setPrograms call after the first lookup
     * leaves the map showing the old list.
     */
    private boolean programsMapInitialized;
    public List<Single> singles;
    private Map<Integer, Single> singlesMap;
    private boolean singlesMapInitialized;
    public List<SoundsPack> soundsPacks;
    private Map<Integer, SoundsPack> soundsPacksMap;
    private boolean soundsPacksMapInitialized;
    public int version;

    public static final class Companion {
        public Companion() {
        }
    }

    public final List<Library> getLibrary() {
        return this.library;
    }

    public final List<Program> getPrograms() {
        return this.programs;
    }

    // Built once on first access and kept afterwards, also when it came out null
    public final synchronized Map<Integer, Program> getProgramsMap() {
        // The whole check-and-build runs under the instance lock, so concurrent first callers
        // build the map only once.
        if (!this.programsMapInitialized) {
            List<Program> list = getPrograms();
            Map<Integer, Program> map;
            if (list != null) {
                int size = list.size();
                // Capacity is the list size with a floor of 16: 3 programs give 16, 40 programs
                // give 40. LinkedHashMap keeps list order when iterating.
                map = new LinkedHashMap<>(size < 16 ? 16 : size);
                for (Program program : list) {
                    // With a repeated identifier, the later program replaces the earlier value,
                    // while the key keeps its first position in iteration order.
                    map.put(program.getIdentifier(), program);
                }
            } else {
                map = null;
            }
            this.programsMap = map;
            this.programsMapInitialized = true;
        }
        return this.programsMap;
    }

    public final List<Single> getSingles() {
        return this.singles;
    }

    // Built once on first access and kept afterwards, also when it came out null
    public final synchronized Map<Integer, Single> getSinglesMap() {
        if (!this.singlesMapInitialized) {
            List<Single> list = getSingles();
            Map<Integer, Single> map;
            if (list != null) {
                int size = list.size();
                map = new LinkedHashMap<>(size < 16 ? 16 : size);
                for (Single single : list) {
                    map.put(single.getIdentifier(), single);
                }
            } else {
                map = null;
            }
            this.singlesMap = map;
            this.singlesMapInitialized = true;
        }
        return this.singlesMap;
    }

    public final List<SoundsPack> getSoundsPacks() {
        return this.soundsPacks;
    }

    // Built once on first access and kept afterwards, also when it came out null
    public final synchronized Map<Integer, SoundsPack> getSoundsPacksMap() {
        if (!this.soundsPacksMapInitialized) {
            List<SoundsPack> list = getSoundsPacks();
            Map<Integer, SoundsPack> map;
            if (list != null) {
                int size = list.size();
                map = new LinkedHashMap<>(size < 16 ? 16 : size);
                for (SoundsPack pack : list) {
                    map.put(pack.getIdentifier(), pack);
                }
            } else {
                map = null;
            }
            // Each of the three maps has its own flag, so building one does not build the others.
            this.soundsPacksMap = map;
            this.soundsPacksMapInitialized = true;
        }
        return this.soundsPacksMap;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Unlike getProgramsMap, this reads the field on each call, so it reflects setPrograms at once
     * and gives an empty set, not null, when the list is null.
     */
    public final Set<Integer> programsIds() {
        return ContentEntityKt.ids(this.programs);
    }

    public final void setLibrary(List<Library> list) {
        this.library = list;
    }

    public final void setPrograms(List<Program> list) {
        this.programs = list;
    }

    public final void setSingles(List<Single> list) {
        this.singles = list;
    }

    public final void setSoundsPacks(List<SoundsPack> list) {
        this.soundsPacks = list;
    }

    public final void setVersion(int i) {
        this.version = i;
    }

    public final Set<Integer> singlesIds() {
        return ContentEntityKt.ids(this.singles);
    }

    public final Set<Integer> soundsPacksIds() {
        return ContentEntityKt.ids(this.soundsPacks);
    }
}
