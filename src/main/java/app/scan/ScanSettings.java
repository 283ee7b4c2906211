/*
 * Carries eight scan settings across a Parcel. The package-private constructor reads them,
 * writeToParcel writes them in the same order, and CREATOR lets the platform rebuild an instance.
 * Booleans travel as single bytes, and nested objects travel as parcelables loaded with their own
 * class's loader.
 */
package app.scan;

import android.os.Parcel;
import android.os.Parcelable;

import app.scanoptions.ScanExtras;
import app.scanoptions.ScanConfig;
import app.scanoutput.ScanOutput;

/**
 * Immutable settings bundle restored from and written to a {@link Parcel}.
 */
public class ScanSettings implements Parcelable {
    public final ScanConfig settings;
    public final boolean autoCapture;
    public final com.microblink.norlaren.view.b_2 overlay;
    public final float scale;
    public final ScanOutput result;
    public final boolean showHelp;
    public final boolean allowFlip;
    public final ScanExtras extras;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later field, so scale would be read from bytes belonging to another field.
     */
    ScanSettings(Parcel parcel) {
        settings = parcel.readParcelable(ScanConfig.class.getClassLoader());
        // Any nonzero byte reads as true, which matches the 1 or 0 written for each flag.
        autoCapture = parcel.readByte() != 0;
        overlay = parcel.readParcelable(com.microblink.norlaren.view.b_2.class.getClassLoader());
        scale = parcel.readFloat();
        result = parcel.readParcelable(ScanOutput.class.getClassLoader());
        showHelp = parcel.readByte() != 0;
        allowFlip = parcel.readByte() != 0;
        extras = parcel.readParcelable(ScanExtras.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(settings, flags);
        dest.writeByte((byte) (autoCapture ? 1 : 0));
        dest.writeParcelable(overlay, flags);
        dest.writeFloat(scale);
        dest.writeParcelable(result, flags);
        dest.writeByte((byte) (showHelp ? 1 : 0));
        dest.writeByte((byte) (allowFlip ? 1 : 0));
        dest.writeParcelable(extras, flags);
    }

    @Override
    public int describeContents() {
        // Zero means no contents are flagged as file descriptors.
        return 0;
    }

    public static final Creator<ScanSettings> CREATOR = new Creator<ScanSettings>() {
        @Override
        public ScanSettings createFromParcel(Parcel in) {
            return new ScanSettings(in);
        }

        @Override
        public ScanSettings[] newArray(int size) {
            return new ScanSettings[size];
        }
    };
}
