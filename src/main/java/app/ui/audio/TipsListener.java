/*
 * Empty marker type for tips-card listeners; TipsClickListener casts it to TipsItemListener to
 * reach the fragment.
 */
package app.ui.audio;

public interface TipsListener {
}
