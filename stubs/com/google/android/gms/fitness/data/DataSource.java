/*
 * Two sources are equal when their stream identifiers match; these join raw or derived, the type
 * name, the package and the stream name with colons, so a source with only the type and TYPE_RAW
 * set gives raw:com.google.activity.segment:null: as its identifier.
 */
package com.google.android.gms.fitness.data;

/**
 * Stand-in for Google Fit's DataSource (play-services-fitness, not served): who produced the data
 * points of a type (the app's package and stream name) and whether they are raw or derived.
 */
public class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final int type;
    private final String appPackageName;
    private final String streamName;

    private DataSource(Builder builder) {
        this.dataType = builder.dataType;
        this.type = builder.type;
        this.appPackageName = builder.appPackageName;
        this.streamName = builder.streamName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getStreamName() {
        return streamName;
    }

    /** The identifier Google Fit builds from the source's parts. */
    public String getStreamIdentifier() {
        return (type == TYPE_RAW ? "raw" : "derived") + ":" + dataType.getName() + ":" + appPackageName + ":" + streamName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataSource && getStreamIdentifier().equals(((DataSource) other).getStreamIdentifier());
    }

    @Override
    public int hashCode() {
        return getStreamIdentifier().hashCode();
    }

    public static final class Builder {
        private DataType dataType;
        private int type = -1;
        private String appPackageName;
        private String streamName = "";

        public Builder() {
        }

        public final Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public final Builder setType(int type) {
            this.type = type;
            return this;
        }

        public final Builder setAppPackageName(String packageName) {
            this.appPackageName = packageName;
            return this;
        }

        public final Builder setStreamName(String streamName) {
            if (streamName == null) {
                throw new IllegalArgumentException("Must specify a valid stream name");
            }
            this.streamName = streamName;
            return this;
        }

        public final DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            if (type < 0) {
                throw new IllegalStateException("Must set data source type");
            }
            return new DataSource(this);
        }
    }
}
