/*
 * Value object pairing a creative id with a source string; PaywallAction holds one as its
 * attribution data. Gson fills it from JSON and it is Java-serializable.
 */
package com.ralvenix.puremind.android.dal.ads;

import com.google.gson.annotations.SerializedName;
import app.ui.util.ObjectUtilsKt;

import java.io.Serializable;

public final class EventsAttribution implements Serializable {

    /**
     * Read from the "creativeID" JSON key.
     */
    @SerializedName("creativeID")
    public String creativeId;

    public String source;

    public final String getCreativeId() {
        return creativeId;
    }

    public final void setCreativeId(String str) {
        creativeId = str;
    }

    public final String getSource() {
        return source;
    }

    public final void setSource(String str) {
        source = str;
    }

    /**
     * Produces text like tag(creativeId=x, source=y); null fields print as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ObjectUtilsKt.simpleClassNameTag(this));
        sb.append("(creativeId=");
        sb.append(creativeId);
        sb.append(", source=");
        sb.append(source);
        sb.append(')');
        return sb.toString();
    }
}
