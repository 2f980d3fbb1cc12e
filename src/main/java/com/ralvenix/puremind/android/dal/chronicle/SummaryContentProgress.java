/*
 * A single Realm record of aggregate content statistics: started and completed counts for program
 * steps, singles and sounds, playback durations per kind plus an overall total, and a viewed-tips
 * count. Every constructor ends in the eleven-argument one, which writes all counters and then
 * fixes the primary key at 1, so every instance carries the same key. The mask constructor
 * supplies zero for any argument whose bit is set, and the no-arg constructor uses it to zero
 * everything. Getters and setters route through realmGet$/realmSet$, so a proxy subclass can
 * supply the stored values.
 */
package com.ralvenix.puremind.android.dal.chronicle;

import app.chronicle.SummaryContentProgressRealmModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class SummaryContentProgress extends RealmObject implements SummaryContentProgressRealmModel {
    public int completedProgramSteps;
    public int completedSingles;
    public int completedSounds;
    /**
     * Primary key; Realm keeps at most one stored object per key value.
     */
    @PrimaryKey
    public int id;
    /**
     * Nothing here derives this from the three per-kind durations; it changes only when set
     * directly or through the constructors.
     */
    public long overallPlaybackDurationSeconds;
    public long programsPlaybackDurationSeconds;
    public long singlesPlaybackDurationSeconds;
    public long soundsPlaybackDurationSeconds;
    public int startedProgramSteps;
    public int startedSingles;
    public int startedSounds;
    public int viewedTips;

    /**
     * Passes mask 2047, binary 111 1111 1111, with one bit for each of the eleven arguments, so
     * every counter and duration starts at 0; the marker argument is null.
     */
    public SummaryContentProgress() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2047, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Writes the eleven values in parameter order and then sets id to 1 regardless of input; no
     * argument is validated, so counts are stored as given.
     */
    public SummaryContentProgress(int startedProgramSteps, int completedProgramSteps,
            long programsPlaybackDurationSeconds, int startedSingles, int completedSingles,
            long singlesPlaybackDurationSeconds, int startedSounds, int completedSounds,
            long soundsPlaybackDurationSeconds, long overallPlaybackDurationSeconds, int viewedTips) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$startedProgramSteps(startedProgramSteps);
        realmSet$completedProgramSteps(completedProgramSteps);
        realmSet$programsPlaybackDurationSeconds(programsPlaybackDurationSeconds);
        realmSet$startedSingles(startedSingles);
        realmSet$completedSingles(completedSingles);
        realmSet$singlesPlaybackDurationSeconds(singlesPlaybackDurationSeconds);
        realmSet$startedSounds(startedSounds);
        realmSet$completedSounds(completedSounds);
        realmSet$soundsPlaybackDurationSeconds(soundsPlaybackDurationSeconds);
        realmSet$overallPlaybackDurationSeconds(overallPlaybackDurationSeconds);
        realmSet$viewedTips(viewedTips);
        // The key is written after the counters and is never taken from an argument, so every path
        // through the constructors gives id 1.
        realmSet$id(1);
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with zero.
    public SummaryContentProgress(int startedProgramSteps, int completedProgramSteps,
            long programsPlaybackDurationSeconds, int startedSingles, int completedSingles,
            long singlesPlaybackDurationSeconds, int startedSounds, int completedSounds,
            long soundsPlaybackDurationSeconds, long overallPlaybackDurationSeconds, int viewedTips, int mask,
            DefaultConstructorMarker marker) {
        // Each argument is checked against its own bit, from 1 for startedProgramSteps up to 0x400
        // for viewedTips; for example, mask 0x405 zeroes startedProgramSteps,
        // programsPlaybackDurationSeconds and viewedTips and passes the other eight through.
        this((mask & 1) != 0 ? 0 : startedProgramSteps, (mask & 2) != 0 ? 0 : completedProgramSteps,
                (mask & 4) != 0 ? 0L : programsPlaybackDurationSeconds, (mask & 8) != 0 ? 0 : startedSingles,
                (mask & 0x10) != 0 ? 0 : completedSingles, (mask & 0x20) != 0 ? 0L : singlesPlaybackDurationSeconds,
                (mask & 0x40) != 0 ? 0 : startedSounds, (mask & 0x80) != 0 ? 0 : completedSounds,
                (mask & 0x100) != 0 ? 0L : soundsPlaybackDurationSeconds,
                (mask & 0x200) != 0 ? 0L : overallPlaybackDurationSeconds, (mask & 0x400) != 0 ? 0 : viewedTips);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sums the three started counts with int addition; for example, 4 program steps, 2 singles and
     * 1 sound give 7. Completed counts and tips are not included.
     */
    public final int totalStartedSessions() {
        return getStartedProgramSteps() + getStartedSingles() + getStartedSounds();
    }

    public final int getStartedProgramSteps() {
        return realmGet$startedProgramSteps();
    }

    /**
     * Setters store values as given; no relation between started and completed counts is enforced
     * here.
     */
    public final void setStartedProgramSteps(int startedProgramSteps) {
        realmSet$startedProgramSteps(startedProgramSteps);
    }

    public final int getCompletedProgramSteps() {
        return realmGet$completedProgramSteps();
    }

    public final void setCompletedProgramSteps(int completedProgramSteps) {
        realmSet$completedProgramSteps(completedProgramSteps);
    }

    public final long getProgramsPlaybackDurationSeconds() {
        return realmGet$programsPlaybackDurationSeconds();
    }

    public final void setProgramsPlaybackDurationSeconds(long programsPlaybackDurationSeconds) {
        realmSet$programsPlaybackDurationSeconds(programsPlaybackDurationSeconds);
    }

    public final int getStartedSingles() {
        return realmGet$startedSingles();
    }

    public final void setStartedSingles(int startedSingles) {
        realmSet$startedSingles(startedSingles);
    }

    public final int getCompletedSingles() {
        return realmGet$completedSingles();
    }

    public final void setCompletedSingles(int completedSingles) {
        realmSet$completedSingles(completedSingles);
    }

    public final long getSinglesPlaybackDurationSeconds() {
        return realmGet$singlesPlaybackDurationSeconds();
    }

    public final void setSinglesPlaybackDurationSeconds(long singlesPlaybackDurationSeconds) {
        realmSet$singlesPlaybackDurationSeconds(singlesPlaybackDurationSeconds);
    }

    public final int getStartedSounds() {
        return realmGet$startedSounds();
    }

    public final void setStartedSounds(int startedSounds) {
        realmSet$startedSounds(startedSounds);
    }

    public final int getCompletedSounds() {
        return realmGet$completedSounds();
    }

    public final void setCompletedSounds(int completedSounds) {
        realmSet$completedSounds(completedSounds);
    }

    /**
     * Duration accessors use long, unlike the int counters, so large second totals fit in the
     * stored field.
     */
    public final long getSoundsPlaybackDurationSeconds() {
        return realmGet$soundsPlaybackDurationSeconds();
    }

    public final void setSoundsPlaybackDurationSeconds(long soundsPlaybackDurationSeconds) {
        realmSet$soundsPlaybackDurationSeconds(soundsPlaybackDurationSeconds);
    }

    public final long getOverallPlaybackDurationSeconds() {
        return realmGet$overallPlaybackDurationSeconds();
    }

    public final void setOverallPlaybackDurationSeconds(long overallPlaybackDurationSeconds) {
        realmSet$overallPlaybackDurationSeconds(overallPlaybackDurationSeconds);
    }

    public final int getViewedTips() {
        return realmGet$viewedTips();
    }

    /**
     * Overwrites the tip count with the given value; any incrementing is done by the caller.
     */
    public final void setViewedTips(int viewedTips) {
        realmSet$viewedTips(viewedTips);
    }

    /**
     * Raw accessors required by SummaryContentProgressRealmModel; the public methods call these
     * rather than the fields, so an overriding proxy subclass handles storage.
     */
    @Override
    public int realmGet$completedProgramSteps() {
        return this.completedProgramSteps;
    }

    @Override
    public void realmSet$completedProgramSteps(int completedProgramSteps) {
        this.completedProgramSteps = completedProgramSteps;
    }

    @Override
    public int realmGet$completedSingles() {
        return this.completedSingles;
    }

    @Override
    public void realmSet$completedSingles(int completedSingles) {
        this.completedSingles = completedSingles;
    }

    @Override
    public int realmGet$completedSounds() {
        return this.completedSounds;
    }

    @Override
    public void realmSet$completedSounds(int completedSounds) {
        this.completedSounds = completedSounds;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    /**
     * Only the eleven-argument constructor calls this, always with 1; no public setter exposes the
     * key.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public long realmGet$overallPlaybackDurationSeconds() {
        return this.overallPlaybackDurationSeconds;
    }

    @Override
    public void realmSet$overallPlaybackDurationSeconds(long overallPlaybackDurationSeconds) {
        this.overallPlaybackDurationSeconds = overallPlaybackDurationSeconds;
    }

    @Override
    public long realmGet$programsPlaybackDurationSeconds() {
        return this.programsPlaybackDurationSeconds;
    }

    @Override
    public void realmSet$programsPlaybackDurationSeconds(long programsPlaybackDurationSeconds) {
        this.programsPlaybackDurationSeconds = programsPlaybackDurationSeconds;
    }

    @Override
    public long realmGet$singlesPlaybackDurationSeconds() {
        return this.singlesPlaybackDurationSeconds;
    }

    @Override
    public void realmSet$singlesPlaybackDurationSeconds(long singlesPlaybackDurationSeconds) {
        this.singlesPlaybackDurationSeconds = singlesPlaybackDurationSeconds;
    }

    @Override
    public long realmGet$soundsPlaybackDurationSeconds() {
        return this.soundsPlaybackDurationSeconds;
    }

    @Override
    public void realmSet$soundsPlaybackDurationSeconds(long soundsPlaybackDurationSeconds) {
        this.soundsPlaybackDurationSeconds = soundsPlaybackDurationSeconds;
    }

    @Override
    public int realmGet$startedProgramSteps() {
        return this.startedProgramSteps;
    }

    @Override
    public void realmSet$startedProgramSteps(int startedProgramSteps) {
        this.startedProgramSteps = startedProgramSteps;
    }

    @Override
    public int realmGet$startedSingles() {
        return this.startedSingles;
    }

    @Override
    public void realmSet$startedSingles(int startedSingles) {
        this.startedSingles = startedSingles;
    }

    @Override
    public int realmGet$startedSounds() {
        return this.startedSounds;
    }

    @Override
    public void realmSet$startedSounds(int startedSounds) {
        this.startedSounds = startedSounds;
    }

    @Override
    public int realmGet$viewedTips() {
        return this.viewedTips;
    }

    @Override
    public void realmSet$viewedTips(int viewedTips) {
        this.viewedTips = viewedTips;
    }
}
