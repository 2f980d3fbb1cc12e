/*
 * Immutable value object holding the settings for one support setup: an app name, two numeric ids,
 * a subject, a tag list and a user type. The constructor rejects null strings and a null tag list,
 * so every reference field is non-null once built. equals, hashCode and toString all cover the
 * same six fields, so two instances with equal contents compare equal and hash alike.
 */
package app.support.config;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only appName, tags and userType have getters; the two ids and subject are read through their
 * public final fields.
 */
public final class SupportConfig {
    public final String appName;
    public final long infoFieldId;
    public final long articleCategoryId;
    public final String subject;
    public final List<String> tags;
    public final String userType;

    public SupportConfig(String appName, long infoFieldId, long articleCategoryId, String subject, List<String> tags, String userType) {
        // A null argument makes the Kotlin parameter check throw a NullPointerException that names
        // the parameter, so construction stops before any field is assigned.
        if (appName == null) {
            Intrinsics.checkNotNullParameter(appName, "appName");
            throw null;
        }
        if (subject == null) {
            Intrinsics.checkNotNullParameter(subject, "subject");
            throw null;
        }
        if (tags == null) {
            Intrinsics.checkNotNullParameter(tags, "tags");
            throw null;
        }
        if (userType == null) {
            Intrinsics.checkNotNullParameter(userType, "userType");
            throw null;
        }
        this.appName = appName;
        this.infoFieldId = infoFieldId;
        this.articleCategoryId = articleCategoryId;
        this.subject = subject;
        this.tags = tags;
        this.userType = userType;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final String getUserType() {
        return this.userType;
    }

    @Override
    public boolean equals(Object obj) {
        // A reference to the same object is equal at once; anything that is not a SupportConfig,
        // or differs in any field, falls through to false.
        if (this != obj) {
            if (obj instanceof SupportConfig) {
                SupportConfig supportConfig = (SupportConfig) obj;
                if (Intrinsics.areEqual((Object) this.appName, (Object) supportConfig.appName)) {
                    // Tags are compared with List.equals, so the same tags in a different order
                    // make the two configs unequal.
                    if ((this.infoFieldId == supportConfig.infoFieldId) && this.articleCategoryId == supportConfig.articleCategoryId && Intrinsics.areEqual((Object) this.subject, (Object) supportConfig.subject) && Intrinsics.areEqual(this.tags, supportConfig.tags) && Intrinsics.areEqual((Object) this.userType, (Object) supportConfig.userType)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.appName;
        int i = 0;
        int hashCode = str != null ? str.hashCode() : 0;
        long j = this.infoFieldId;
        long j2 = this.articleCategoryId;
        str = this.subject;
        // Each long id is folded into an int as j ^ (j >>> 32); for example 1L << 32 becomes (1L
        // << 32) ^ 1, which casts to 1. Each step multiplies the running hash by 31 before adding
        // the next field.
        hashCode = ((((hashCode * 31) + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        if (str != null) {
            i = str.hashCode();
        }
        hashCode = (hashCode + i) * 31;
        List list = this.tags;
        // A null tag list would add 0, matching how the string fields are handled above.
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        String str2 = this.userType;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Produces text such as SupportConfig(appName=..., infoFieldId=..., ...) with the fields
        // in declaration order.
        stringBuilder.append("SupportConfig(appName=");
        stringBuilder.append(this.appName);
        stringBuilder.append(", infoFieldId=");
        stringBuilder.append(this.infoFieldId);
        stringBuilder.append(", articleCategoryId=");
        stringBuilder.append(this.articleCategoryId);
        stringBuilder.append(", subject=");
        stringBuilder.append(this.subject);
        stringBuilder.append(", tags=");
        stringBuilder.append(this.tags);
        stringBuilder.append(", userType=");
        stringBuilder.append(this.userType);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
