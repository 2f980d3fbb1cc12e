/*
 * Empty marker interface with no members, used only as a type tag.
 */
package app.audio.playback.api;

public interface PlaybackTag {
    // marker
}
