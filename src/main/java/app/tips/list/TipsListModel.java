/*
 * Value holding the ordered sections of the tips list, compared and hashed by that list alone.
 */
package app.tips.list;

import app.shared.support.outline.ProxyCache;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TipsListModel {
    public final List<TipsSectionModel> sections;

    public TipsListModel(List<TipsSectionModel> tipsSections) {
        // Sections must be non-null; an empty list is allowed and yields no rows.
        if (tipsSections != null) {
            this.sections = tipsSections;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "tipsSections");
        throw null;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TipsListModel) && Intrinsics.areEqual(this.sections, ((TipsListModel) obj).sections);
        }
        return true;
    }

    /**
     * Delegates to the list's hash, so two models with equal sections in the same order hash
     * alike.
     */
    public int hashCode() {
        List<TipsSectionModel> sections = this.sections;
        if (sections != null) {
            return sections.hashCode();
        }
        return 0;
    }

    public String toString() {
        return ProxyCache.appendTail(ProxyCache.newBuilder("TipsListModel(tipsSections="), this.sections, ")");
    }
}
