/*
 * Lets the sound pack adapter reach its fragment so that clicks can open a pack.
 */
package app.sounds.list;

public final class FragmentClickListener implements SoundPackAdapter.SoundPackListener {
    public final SoundsFragment fragment;

    public FragmentClickListener(SoundsFragment fragment) {
        this.fragment = fragment;
    }
}
