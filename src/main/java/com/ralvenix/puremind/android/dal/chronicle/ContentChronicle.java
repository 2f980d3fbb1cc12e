/*
 * A Realm model holding one content item's history: visit, start, completion and addition
 * timestamps, a visit count and two flags. Each record is keyed by uniqueId, which the typed
 * constructor derives from the content type and identifier through
 * ContentEntity.Companion.buildUniqueId. The type itself is kept as its enum ordinal in _type.
 * Timestamps are nullable Longs, and everVisited and completed treat null as "did not happen". All
 * getters and setters route through the realmGet$/realmSet$ accessors, so a Realm proxy subclass
 * can supply the stored values.
 */
package com.ralvenix.puremind.android.dal.chronicle;

import com.ralvenix.puremind.android.dal.content.ContentEntity;
import com.ralvenix.puremind.android.dal.content.ContentType;

import app.chronicle.ItemStateRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

public class ContentChronicle extends RealmObject implements ItemStateRealmInterface {
    public Long addedAt;
    public Long completedAt;
    public Long firstVisitedAt;
    public int identifier;
    public Long lastVisitedAt;
    public boolean markedAsNew;
    public Long startedAt;
    public boolean surveyShown;
    /**
     * Primary key; Realm keeps at most one stored object per key value, and the typed constructor
     * fills it from the content type and identifier.
     */
    @PrimaryKey
    public int uniqueId;
    public int visitedCount;
    /**
     * Holds the ContentType ordinal written by setContentType, or -1 when no type was given.
     */
    public int _type;

    /**
     * Throws on a null type before any field is written.
     */
    public ContentChronicle(ContentType contentType, int identifier) {
        if (contentType == null) {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A placeholder key and type are written first and then replaced; the key is built last,
        // after type and identifier are stored, from the same two arguments.
        realmSet$uniqueId(Integer.MIN_VALUE);
        realmSet$_type(-1);
        realmSet$identifier(identifier);
        setContentType(contentType);
        realmSet$uniqueId(ContentEntity.Companion.buildUniqueId(contentType, identifier));
    }

    /**
     * No-arg constructor for Realm; it leaves uniqueId at Integer.MIN_VALUE and _type at -1 until
     * real values are set.
     */
    public ContentChronicle() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uniqueId(Integer.MIN_VALUE);
        realmSet$_type(-1);
    }

    /**
     * True if either visit timestamp is non-null; for example, firstVisitedAt = 1000 with
     * lastVisitedAt null still counts as visited.
     */
    public final boolean everVisited() {
        return getLastVisitedAt() != null || getFirstVisitedAt() != null;
    }

    /**
     * Completion is judged only by completedAt being non-null; startedAt is not consulted.
     */
    public final boolean completed() {
        return getCompletedAt() != null;
    }

    /**
     * Converts the stored _type back through ContentType.Companion.fromKey, including the -1 that
     * marks a missing type.
     */
    public final ContentType getContentType() {
        return ContentType.Companion.fromKey(realmGet$_type());
    }

    /**
     * Private, so the type is fixed by the typed constructor; a null argument would store -1.
     */
    private final void setContentType(ContentType contentType) {
        realmSet$_type(contentType != null ? contentType.ordinal() : -1);
    }

    public final int getIdentifier() {
        return realmGet$identifier();
    }

    /**
     * Changes identifier alone; uniqueId keeps the value built at construction and is not
     * recomputed.
     */
    public final void setIdentifier(int identifier) {
        realmSet$identifier(identifier);
    }

    public final Long getFirstVisitedAt() {
        return realmGet$firstVisitedAt();
    }

    public final void setFirstVisitedAt(Long firstVisitedAt) {
        realmSet$firstVisitedAt(firstVisitedAt);
    }

    public final Long getLastVisitedAt() {
        return realmGet$lastVisitedAt();
    }

    public final void setLastVisitedAt(Long lastVisitedAt) {
        realmSet$lastVisitedAt(lastVisitedAt);
    }

    public final Long getStartedAt() {
        return realmGet$startedAt();
    }

    public final void setStartedAt(Long startedAt) {
        realmSet$startedAt(startedAt);
    }

    public final Long getCompletedAt() {
        return realmGet$completedAt();
    }

    public final void setCompletedAt(Long completedAt) {
        realmSet$completedAt(completedAt);
    }

    public final Long getAddedAt() {
        return realmGet$addedAt();
    }

    public final void setAddedAt(Long addedAt) {
        realmSet$addedAt(addedAt);
    }

    public final int getVisitedCount() {
        return realmGet$visitedCount();
    }

    /**
     * Stores the count as given; nothing here increments it or ties it to the visit timestamps.
     */
    public final void setVisitedCount(int visitedCount) {
        realmSet$visitedCount(visitedCount);
    }

    public final boolean getMarkedAsNew() {
        return realmGet$markedAsNew();
    }

    public final void setMarkedAsNew(boolean markedAsNew) {
        realmSet$markedAsNew(markedAsNew);
    }

    public final boolean getSurveyShown() {
        return realmGet$surveyShown();
    }

    public final void setSurveyShown(boolean surveyShown) {
        realmSet$surveyShown(surveyShown);
    }

    /**
     * Raw field accessors required by ItemStateRealmInterface; a proxy subclass can override them,
     * which is why the public getters and setters call these instead of the fields.
     */
    @Override
    public int realmGet$uniqueId() {
        return this.uniqueId;
    }

    @Override
    public void realmSet$uniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public int realmGet$identifier() {
        return this.identifier;
    }

    @Override
    public void realmSet$identifier(int identifier) {
        this.identifier = identifier;
    }

    @Override
    public int realmGet$_type() {
        return this._type;
    }

    @Override
    public void realmSet$_type(int type) {
        this._type = type;
    }

    @Override
    public Long realmGet$firstVisitedAt() {
        return this.firstVisitedAt;
    }

    @Override
    public void realmSet$firstVisitedAt(Long firstVisitedAt) {
        this.firstVisitedAt = firstVisitedAt;
    }

    @Override
    public Long realmGet$lastVisitedAt() {
        return this.lastVisitedAt;
    }

    @Override
    public void realmSet$lastVisitedAt(Long lastVisitedAt) {
        this.lastVisitedAt = lastVisitedAt;
    }

    @Override
    public Long realmGet$startedAt() {
        return this.startedAt;
    }

    @Override
    public void realmSet$startedAt(Long startedAt) {
        this.startedAt = startedAt;
    }

    @Override
    public Long realmGet$completedAt() {
        return this.completedAt;
    }

    @Override
    public void realmSet$completedAt(Long completedAt) {
        this.completedAt = completedAt;
    }

    @Override
    public Long realmGet$addedAt() {
        return this.addedAt;
    }

    @Override
    public void realmSet$addedAt(Long addedAt) {
        this.addedAt = addedAt;
    }

    @Override
    public int realmGet$visitedCount() {
        return this.visitedCount;
    }

    @Override
    public void realmSet$visitedCount(int visitedCount) {
        this.visitedCount = visitedCount;
    }

    @Override
    public boolean realmGet$markedAsNew() {
        return this.markedAsNew;
    }

    @Override
    public void realmSet$markedAsNew(boolean markedAsNew) {
        this.markedAsNew = markedAsNew;
    }

    @Override
    public boolean realmGet$surveyShown() {
        return this.surveyShown;
    }

    @Override
    public void realmSet$surveyShown(boolean surveyShown) {
        this.surveyShown = surveyShown;
    }

    /**
     * Builds the text through the realmGet$ accessors, so an overriding proxy shows its own
     * values, with each field written as name=value and separated by commas.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContentChronicle{uniqueId=");
        sb.append(realmGet$uniqueId());
        sb.append(", ");
        sb.append("identifier=");
        sb.append(realmGet$identifier());
        sb.append(", ");
        sb.append("_type=");
        sb.append(realmGet$_type());
        sb.append(", ");
        sb.append("firstVisitedAt=");
        sb.append(realmGet$firstVisitedAt());
        sb.append(", ");
        sb.append("lastVisitedAt=");
        sb.append(realmGet$lastVisitedAt());
        sb.append(", ");
        sb.append("startedAt=");
        sb.append(realmGet$startedAt());
        sb.append(", ");
        sb.append("completedAt=");
        sb.append(realmGet$completedAt());
        sb.append(", ");
        sb.append("addedAt=");
        sb.append(realmGet$addedAt());
        sb.append(", ");
        sb.append("visitedCount=");
        sb.append(realmGet$visitedCount());
        sb.append(", ");
        sb.append("markedAsNew=");
        sb.append(realmGet$markedAsNew());
        sb.append('}');
        return sb.toString();
    }
}
