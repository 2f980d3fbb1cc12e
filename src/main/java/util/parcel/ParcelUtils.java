package util.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app's own Parcel reading helpers, counterparts of writeParcelable, writeValue and a boolean
 * written as one byte.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** Reads a Parcelable written with writeParcelable, loading it with the class's loader. */
    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Class<?> cls) {
        return (T) parcel.readParcelable(cls.getClassLoader());
    }

    /** Reads a value written with writeValue. */
    public static Object readValue(Parcel parcel, Class<?> cls) {
        return parcel.readValue(cls.getClassLoader());
    }

    /** Reads a boolean written as the byte 1 or 0. */
    public static boolean readBoolean(Parcel parcel) {
        return parcel.readByte() != 0;
    }
}
