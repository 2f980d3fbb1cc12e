package app.helpers.seekbar;

import android.net.Uri;

/**
 * What the profile header shows: the account type, the name and avatar, whether the name is shown
 * large, and the totals (mindful minutes, sessions, days with progress).
 */
public final class ProfileHeaderInfo {
    public final boolean nameExpanded;
    public final boolean basicAccount;
    public final String name;
    public final Uri avatarUri;
    public final int minutes;
    public final int sessions;
    public final int days;

    public ProfileHeaderInfo(boolean nameExpanded, boolean basicAccount, String name, Uri avatarUri, int minutes, int sessions, int days) {
        this.nameExpanded = nameExpanded;
        this.basicAccount = basicAccount;
        this.name = name;
        this.avatarUri = avatarUri;
        this.minutes = minutes;
        this.sessions = sessions;
        this.days = days;
    }
}
