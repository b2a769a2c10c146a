/*
 * Holds four mutable corner radii and parcels them in a fixed order: top-left, top-right,
 * bottom-left, bottom-right. createFromParcel reads them back in that same order through the
 * constructor.
 */
package rounded;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedRadii implements Parcelable {
    /**
     * Android's Parcelable machinery looks up this static field by name to rebuild instances from
     * a Parcel.
     */
    public static final android.os.Parcelable.Creator<RoundedRadii> CREATOR = new Creator();
    public float topLeft;
    public float topRight;
    public float bottomLeft;
    public float bottomRight;

    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the constructor's parameter order, which createFromParcel relies
     * on. If the two differ, corners are swapped after unparcelling.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeFloat(this.topLeft);
        out.writeFloat(this.topRight);
        out.writeFloat(this.bottomLeft);
        out.writeFloat(this.bottomRight);
    }

    public RoundedRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    public static final class Creator implements android.os.Parcelable.Creator<RoundedRadii> {
        public final RoundedRadii createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new RoundedRadii(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat()
            );
        }

        /**
         * Returns an array of nulls of the given size, as Parcel expects for typed arrays.
         */
        public final RoundedRadii[] newArray(int size) {
            return new RoundedRadii[size];
        }
    }
}
