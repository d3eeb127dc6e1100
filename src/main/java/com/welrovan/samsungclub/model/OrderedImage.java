package com.welrovan.samsungclub.model;

import android.os.Parcel;
import android.os.Parcelable;

import c.e.b.e_2;
import c.e.b.h;

/**
 * Image with a sort position, parcelable so it can travel in Android bundles and intents.
 */
public final class OrderedImage implements Parcelable {

    public static final Creator CREATOR = new Creator(null);
    private final int orden;
    private final String urlImage;

    public OrderedImage(int orden, String urlImage) {
        // URL is mandatory; this check also runs when reading from a parcel.
        h.b(urlImage, "urlImage");
        this.orden = orden;
        this.urlImage = urlImage;
    }

    public final int getOrden() {
        return this.orden;
    }

    public final String getUrlImage() {
        return this.urlImage;
    }

    public OrderedImage(Parcel parcel) {
        // Reads the order before the URL, matching writeToParcel's write order; reordering either
        // side would corrupt unparcelling.
        this(requireParcel(parcel).readInt(), readUrlImage(parcel));
    }

    /**
     * A null string in the parcel fails the check rather than producing an image without a URL.
     */
    private static String readUrlImage(Parcel parcel) {
        String readString = parcel.readString();
        h.a(readString, "parcel.readString()");
        return readString;
    }

    private static Parcel requireParcel(Parcel parcel) {
        h.b(parcel, "parcel");
        return parcel;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        h.b(parcel, "parcel");
        parcel.writeInt(this.orden);
        parcel.writeString(this.urlImage);
    }

    public static final class Creator implements Parcelable.Creator<OrderedImage> {
        private Creator() {
        }

        /**
         * Marker-argument constructor used only to build the static CREATOR instance.
         */
        public Creator(e_2 marker) {

        }

        public OrderedImage createFromParcel(Parcel parcel) {
            h.b(parcel, "parcel");
            return new OrderedImage(parcel);
        }

        public OrderedImage[] newArray(int size) {
            return new OrderedImage[size];
        }
    }

}
