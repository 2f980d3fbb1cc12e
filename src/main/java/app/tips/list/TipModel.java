/*
 * Immutable value for one tip row, with field-by-field equality, a matching hash and a readable
 * string form.
 */
package app.tips.list;

import kotlin.jvm.internal.Intrinsics;

public final class TipModel {
    public final int id;
    public final String title;
    public final String description;
    public final int imageResId;

    public TipModel(int id, String title, String description, int imageResId) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageResId = imageResId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TipModel) {
                TipModel tipModel = (TipModel) obj;
                // All four fields must match, and the two strings compare null-safely, so two null
                // titles count as equal.
                if (this.id == tipModel.id && Intrinsics.areEqual((Object) this.title, (Object) tipModel.title) && Intrinsics.areEqual((Object) this.description, (Object) tipModel.description) && this.imageResId == tipModel.imageResId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the usual multiplier of 31 over id, title, description and imageResId, counting
        // null strings as 0 and letting int overflow wrap. For example, id 2 with both strings
        // null and imageResId 5 gives ((2*31)*31)*31+5 = 59587.
        int result = this.id * 31;
        String title = this.title;
        int descriptionHash = 0;
        int hashCode = (result + (title != null ? title.hashCode() : 0)) * 31;
        String description = this.description;
        if (description != null) {
            descriptionHash = description.hashCode();
        }
        return ((hashCode + descriptionHash) * 31) + this.imageResId;
    }

    /**
     * Example output: TipModel(id=2, title=null, description=null, imageResId=5).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TipModel(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", imageResId=");
        sb.append(this.imageResId);
        sb.append(")");
        return sb.toString();
    }
}
