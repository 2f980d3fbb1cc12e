/*
 * Relays a click on part of the profile header to a listener the header exposes: kind 0 uses the
 * name listener, 1 the avatar, 2 the settings and 3 the share listener. The listener is looked up
 * at click time, so one set or replaced after this object was built still receives the click, and
 * the clicked view is passed on unchanged.
 */
package unnamed;

import android.view.View;

import com.ralvenix.puremind.android.ui.widget.ProfileHeaderCollapsingLayout;

/** Forwards a click to one of the header's listeners, chosen by {@code kind}. */
public final class CollapsingLayoutClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CollapsingLayoutClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                View.OnClickListener clickListener = ((ProfileHeaderCollapsingLayout) target).getNameClickListener();
                // An unset listener makes the click a no-op rather than an error.
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
            break;
            case 1: {
                View.OnClickListener clickListener = ((ProfileHeaderCollapsingLayout) target).getAvatarClickListener();
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
            break;
            case 2: {
                View.OnClickListener clickListener = ((ProfileHeaderCollapsingLayout) target).getSettingsClickListener();
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
            break;
            case 3: {
                View.OnClickListener clickListener = ((ProfileHeaderCollapsingLayout) target).getShareClickListener();
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
            break;
            // Kinds outside 0 to 3 throw a NullPointerException, since throwing null does so.
            default:
                throw null;
        }
    }
}
