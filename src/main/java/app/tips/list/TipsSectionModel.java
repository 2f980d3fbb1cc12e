/*
 * Value for one list section: a title that may be null and a non-null list of tips, compared and
 * hashed on both.
 */
package app.tips.list;

import app.shared.support.outline.ProxyCache;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TipsSectionModel {
    public final List<TipModel> tips;
    public final String title;

    /**
     * Only the tips list is checked; a null title is kept and passed on to the section's title
     * row.
     */
    public TipsSectionModel(String title, List<TipModel> sectionTips) {
        if (sectionTips != null) {
            this.title = title;
            this.tips = sectionTips;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "sectionTips");
        throw null;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TipsSectionModel) && Intrinsics.areEqual((Object) this.title, (Object) ((TipsSectionModel) obj).title) && Intrinsics.areEqual(this.tips, ((TipsSectionModel) obj).tips);
        }
        return true;
    }

    public int hashCode() {
        String title = this.title;
        int tipsHash = 0;
        // Returns the title hash times 31 plus the list hash, counting nulls as 0. A null title
        // with an empty tips list gives 0*31 + 1 = 1, because an empty list hashes to 1.
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        List<TipModel> tips = this.tips;
        if (tips != null) {
            tipsHash = tips.hashCode();
        }
        return hashCode + tipsHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TipsSectionModel(sectionTitle=");
        sb.append(this.title);
        sb.append(", sectionTips=");
        return ProxyCache.appendTail(sb, this.tips, ")");
    }
}
