/*
 * Immutable description of one promoted app card: its package name, whether it was found
 * installed, and the Android resource ids for its image, icon, title, review text and reviewer
 * line. Equality and hashing cover all seven fields, so two entries match only when every value
 * agrees.
 */
package app.moreapps;

import app.shared.support.outline.ProxyCache;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {

    public final String packageName;

    /**
     * Snapshot taken when the entry was built; it is not updated if the app is installed or
     * removed afterwards.
     */
    public final boolean installed;
    public final int imageRes;

    public final int iconRes;
    public final int titleRes;

    public final int reviewRes;
    public final int reviewerRes;



    public AppInfo(String packageName, boolean installed, int imageRes, int iconRes, int titleRes,
                   int reviewRes, int reviewerRes) {
        // checkNotNullParameter throws for a null argument, so packageName is never null once
        // construction succeeds.
        if (packageName == null) {
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            throw null;
        }
        this.packageName = packageName;
        this.installed = installed;
        this.imageRes = imageRes;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.reviewRes = reviewRes;
        this.reviewerRes = reviewerRes;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AppInfo) {
                AppInfo other = (AppInfo) o;
                if (Intrinsics.areEqual((Object) packageName, (Object) other.packageName)
                        && installed == other.installed && imageRes == other.imageRes
                        && iconRes == other.iconRes && titleRes == other.titleRes
                        && reviewRes == other.reviewRes && reviewerRes == other.reviewerRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String packageName = this.packageName;
        // The hash uses the 31-multiplier pattern over the fields in declaration order, counting
        // installed as 1 or 0. Example: a package hash h, installed true and all ids 0 gives
        // (h*31+1)*31^5.
        int result = (packageName != null ? packageName.hashCode() : 0) * 31;
        int installedHash = this.installed ? 1 : 0;
        return (((((result + installedHash) * 31 + imageRes) * 31 + iconRes) * 31 + titleRes) * 31 + reviewRes) * 31
                + reviewerRes;
    }

    @Override
    public String toString() {
        // Produces text of the form App(packageName=..., isInstalled=..., image=..., ...). The
        // reviewer id and the closing text are handed to ProxyCache.appendTail rather than
        // appended here.
        return ProxyCache.appendTail(ProxyCache.newBuilder("App(packageName=").append(packageName).append(", isInstalled=").append(installed)
                .append(", image=").append(imageRes).append(", icon=").append(iconRes).append(", title=")
                .append(titleRes).append(", review=").append(reviewRes).append(", reviewer="), reviewerRes, ")");
    }
}
