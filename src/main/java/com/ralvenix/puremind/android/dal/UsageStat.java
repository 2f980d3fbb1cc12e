/*
 * Holds four persisted values for one tracked feature: points, points handled, a shown time and a
 * show interval. Each public accessor goes through its realmGet$ or realmSet$ pair, which reads or
 * writes the plain field. The no-argument constructor routes through the mask constructor, so a
 * fresh object starts at points 0, handled 0, shownTime Long.MIN_VALUE and interval 0.
 */
package com.ralvenix.puremind.android.dal;

import app.chronicle.UsageStatInterface;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class UsageStat extends RealmObject implements UsageStatInterface {

    /**
     * This and TIME_NEVER both equal Long.MIN_VALUE, so code comparing a time against either
     * constant cannot tell the two apart.
     */
    public static final long TIME_NOT_SET = Long.MIN_VALUE;
    public static final long TIME_NEVER = Long.MIN_VALUE;

    public int points;
    public int pointsHandled;
    public long shownTime;
    public long showInterval;

    public UsageStat(int points, int pointsHandled, long shownTime, long showInterval) {
        // Only a subclass that is a RealmObjectProxy takes this branch; a plain instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$points(points);
        realmSet$pointsHandled(pointsHandled);
        realmSet$shownTime(shownTime);
        realmSet$showInterval(showInterval);
    }

    // Default-arguments constructor: every set bit of the mask replaces that argument with its default.
    public UsageStat(int points, int pointsHandled, long shownTime, long showInterval, int mask,
            DefaultConstructorMarker marker) {
        // Mask bit 1 zeroes points, bit 2 zeroes pointsHandled, bit 4 sets shownTime to
        // Long.MIN_VALUE and bit 8 zeroes showInterval; for example mask 5 with (7, 3, 500, 60)
        // yields (0, 3, Long.MIN_VALUE, 60).
        this((mask & 1) != 0 ? 0 : points, (mask & 2) == 0 ? pointsHandled : 0,
                (mask & 4) != 0 ? Long.MIN_VALUE : shownTime, (mask & 8) != 0 ? 0L : showInterval);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static final Companion Companion = new Companion(null);

    public final void setPoints(int points) {
        realmSet$points(points);
    }

    public final void setPointsHandled(int pointsHandled) {
        realmSet$pointsHandled(pointsHandled);
    }

    public final void setShownTime(long shownTime) {
        realmSet$shownTime(shownTime);
    }

    public final void setShowInterval(long showInterval) {
        realmSet$showInterval(showInterval);
    }

    public final int getPoints() {
        return realmGet$points();
    }


    public final int getPointsHandled() {
        return realmGet$pointsHandled();
    }

    public final long getShowInterval() {
        return realmGet$showInterval();
    }

    public final long getShownTime() {
        return realmGet$shownTime();
    }

    public UsageStat() {
        // Mask 15 sets all four bits, so the zeros passed here are ignored and shownTime ends as
        // Long.MIN_VALUE rather than 0.
        this(0, 0, 0L, 0L, 15, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$points() {
        return this.points;
    }

    @Override
    public int realmGet$pointsHandled() {
        return this.pointsHandled;
    }

    @Override
    public long realmGet$showInterval() {
        return this.showInterval;
    }

    @Override
    public long realmGet$shownTime() {
        return this.shownTime;
    }

    @Override
    public void realmSet$points(int points) {
        this.points = points;
    }

    @Override
    public void realmSet$pointsHandled(int pointsHandled) {
        this.pointsHandled = pointsHandled;
    }

    @Override
    public void realmSet$showInterval(long showInterval) {
        this.showInterval = showInterval;
    }

    @Override
    public void realmSet$shownTime(long shownTime) {
        this.shownTime = shownTime;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
