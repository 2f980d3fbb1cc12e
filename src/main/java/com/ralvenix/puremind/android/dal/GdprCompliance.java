package com.ralvenix.puremind.android.dal;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ralvenix.puremind.android.network.DoubleTimestampDeserializer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * The user's GDPR consent: the status (null until the user answers), when it was given, and whether
 * the server has it. The server sends it with the same keys it is posted with ("GDPR_compliance",
 * and "timestamp" in seconds). AccountRepository keeps one copy, with the fixed id 1.
 */
public class GdprCompliance extends RealmObject {
    @PrimaryKey
    public int id;

    @SerializedName("GDPR_compliance")
    public Boolean status;

    /**
     * Milliseconds; Long.MIN_VALUE until a status is set.
     */
    @SerializedName("timestamp")
    @JsonAdapter(DoubleTimestampDeserializer.class)
    public long timestamp;

    public boolean synced;

    public GdprCompliance(boolean synced) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(1);
        realmSet$timestamp(Long.MIN_VALUE);
        realmSet$synced(synced);
    }

    public GdprCompliance() {
        this(false);
    }

    public final Boolean getStatus() {
        return realmGet$status();
    }

    public final void setStatus(Boolean status) {
        realmSet$status(status);
    }

    public final long getTimestamp() {
        return realmGet$timestamp();
    }

    public final void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public final boolean getSynced() {
        return realmGet$synced();
    }

    public final void setSynced(boolean synced) {
        realmSet$synced(synced);
    }

    public int realmGet$id() {
        return this.id;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public Boolean realmGet$status() {
        return this.status;
    }

    public void realmSet$status(Boolean status) {
        this.status = status;
    }

    public long realmGet$timestamp() {
        return this.timestamp;
    }

    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean realmGet$synced() {
        return this.synced;
    }

    public void realmSet$synced(boolean synced) {
        this.synced = synced;
    }
}
