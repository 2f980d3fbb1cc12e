/*
 * Immutable alert description made of a non-null title, description and tag plus a cancelable
 * flag. AlertPropertyMaker creates these values and AlertDialogFactory consumes them. Equality,
 * hashing and toString cover all four fields.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class AlertProperty {

    @Override
    public boolean equals(Object other) {
        // Same reference returns true at once; otherwise every field must match, and any
        // non-AlertProperty returns false.
        if (this != other) {
            if (other instanceof AlertProperty) {
                AlertProperty otherProperty = (AlertProperty) other;
                if (Intrinsics.areEqual(this.title, otherProperty.title) && Intrinsics.areEqual(this.description, otherProperty.description) && this.cancelable == otherProperty.cancelable && Intrinsics.areEqual(this.tag, otherProperty.tag)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // The hash folds as ((h(title)*31 + h(description))*31 + c)*31 + h(tag). For example, a
        // true cancelable flag adds 1 before the last multiply, so it contributes 31 to the
        // result.
        int result = (title != null ? title.hashCode() : 0) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        int cancelableHash = this.cancelable ? 1 : 0;

        result = (result + cancelableHash) * 31;
        String tag = this.tag;
        return result + (tag != null ? tag.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AlertProperty(title=" + this.title + ", description=" + this.description + ", cancelable=" + this.cancelable + ", tag=" + this.tag + ")";
    }

    public final String getDescription() {
        return description;
    }

    public final String title;
    public final String description;
    public final boolean cancelable;
    public final String tag;

    public AlertProperty(String title, String description, boolean cancelable, String tag) {
        // Nulls are rejected in the order title, description, tag, and the first null found is the
        // one reported; no field is assigned when any check fails.
        if (title == null) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            throw null;
        } else if (description == null) {
            Intrinsics.checkParameterIsNotNull(description, "description");
            throw null;
        } else if (tag == null) {
            Intrinsics.checkParameterIsNotNull(tag, "tag");
            throw null;
        } else {
            this.title = title;
            this.description = description;
            this.cancelable = cancelable;
            this.tag = tag;
        }
    }
}
