package audio.playback.holders;

/**
 * Secondary seek-bar position in milliseconds, 0 by default.
 */
public final class TimeOffset {

    public long positionMs;

    public TimeOffset() {
        positionMs = 0L;
    }

    // bit 0 of defaultsMask selects the default position of 0
    public TimeOffset(long positionMs, int defaultsMask) {
        this.positionMs = (defaultsMask & 1) != 0 ? 0L : positionMs;
    }
}
