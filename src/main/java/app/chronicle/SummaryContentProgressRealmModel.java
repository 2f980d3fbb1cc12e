/*
 * Each stored figure has a realmGet$/realmSet$ pair: a started count, a completed count and a
 * playback duration for each of programs, singles and sounds, then an overall duration and a tips
 * count.
 */
package app.chronicle;

/**
 * Field accessors of SummaryContentProgress, implemented by the model and overridden by its proxy.
 * Counts are ints and durations are long seconds.
 */
public interface SummaryContentProgressRealmModel {
    int realmGet$id();
    void realmSet$id(int value);
    /**
     * Program figures count steps of programs, while singles and sounds below count items.
     */
    int realmGet$startedProgramSteps();
    void realmSet$startedProgramSteps(int value);
    int realmGet$completedProgramSteps();
    void realmSet$completedProgramSteps(int value);
    long realmGet$programsPlaybackDurationSeconds();
    void realmSet$programsPlaybackDurationSeconds(long value);
    int realmGet$startedSingles();
    void realmSet$startedSingles(int value);
    int realmGet$completedSingles();
    void realmSet$completedSingles(int value);
    long realmGet$singlesPlaybackDurationSeconds();
    void realmSet$singlesPlaybackDurationSeconds(long value);
    int realmGet$startedSounds();
    void realmSet$startedSounds(int value);
    int realmGet$completedSounds();
    void realmSet$completedSounds(int value);
    long realmGet$soundsPlaybackDurationSeconds();
    void realmSet$soundsPlaybackDurationSeconds(long value);
    /**
     * Kept as its own field; no accessor here derives it from the three per-kind durations.
     */
    long realmGet$overallPlaybackDurationSeconds();
    void realmSet$overallPlaybackDurationSeconds(long value);
    /**
     * Tips are the one counter with no started/completed split and no duration.
     */
    int realmGet$viewedTips();
    void realmSet$viewedTips(int value);
}
