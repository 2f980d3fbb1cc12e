/*
 * Turns clicks in an audio list row into adapter actions: kinds 0 and 1 report the position after
 * or before the row's holder to the adapter's listener, and kind 2 hands the holder itself to the
 * adapter's click dispatch.
 */
package unnamed;

import android.view.View;

import app.audio.playback.ui.AudioListAdapter;
import audio.playback.holders.MeditationItemHolder;

/** Moves to the next or previous item, or clicks the item, chosen by {@code kind}. */
public final class ItemNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ItemNavigationClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((AudioListAdapter) target).listener.onItemAction(((MeditationItemHolder) extra).getAdapterPosition() + 1);
                break;
            case 1:
                ((AudioListAdapter) target).listener.onItemAction(((MeditationItemHolder) extra).getAdapterPosition() - 1);
                break;
            case 2:
                ((AudioListAdapter) target).dispatchItemClick((MeditationItemHolder) extra);
                break;
            default:
                throw null;
        }
    }
}
