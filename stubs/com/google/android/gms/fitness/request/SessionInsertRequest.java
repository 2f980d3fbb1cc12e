/*
 * build accepts the session only with a nonzero end, and only if every aggregate point lies inside
 * it in milliseconds; a point whose interval was never set fails, because its start stays 0 while
 * the session's start is always positive.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Fit's SessionInsertRequest (play-services-fitness, not served): a finished
 * session with the aggregate data points recorded during it.
 */
public class SessionInsertRequest {
    private final Session session;
    private final List<DataPoint> aggregateDataPoints;

    private SessionInsertRequest(Builder builder) {
        this.session = builder.session;
        this.aggregateDataPoints = Collections.unmodifiableList(new ArrayList<>(builder.aggregateDataPoints));
    }

    public Session getSession() {
        return session;
    }

    public List<DataPoint> getAggregateDataPoints() {
        return aggregateDataPoints;
    }

    public static class Builder {
        private Session session;
        private final List<DataPoint> aggregateDataPoints = new ArrayList<>();
        private final List<DataSource> sources = new ArrayList<>();

        public Builder() {
        }

        public Builder setSession(Session session) {
            this.session = session;
            return this;
        }

        public Builder addAggregateDataPoint(DataPoint dataPoint) {
            if (dataPoint == null) {
                throw new IllegalArgumentException("Must specify a valid aggregate data point.");
            }
            DataSource source = dataPoint.getDataSource();
            if (sources.contains(source)) {
                throw new IllegalStateException("Data set/Aggregate data point for this data source " + source.getStreamIdentifier() + " is already added.");
            }
            sources.add(source);
            aggregateDataPoints.add(dataPoint);
            return this;
        }

        public SessionInsertRequest build() {
            if (session == null) {
                throw new IllegalStateException("Must specify a valid session.");
            }
            if (session.getEndTime(TimeUnit.MILLISECONDS) == 0) {
                throw new IllegalStateException("Must specify a valid end time, cannot insert a continuing session.");
            }
            long start = session.getStartTime(TimeUnit.MILLISECONDS);
            long end = session.getEndTime(TimeUnit.MILLISECONDS);
            for (DataPoint point : aggregateDataPoints) {
                if (point.getStartTime(TimeUnit.MILLISECONDS) < start || point.getEndTime(TimeUnit.MILLISECONDS) > end) {
                    throw new IllegalStateException("Data point is outside the session's time interval.");
                }
            }
            return new SessionInsertRequest(this);
        }
    }
}
