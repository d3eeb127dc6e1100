/*
 * Image URL paired with an order number, made Parcelable so Android can pass it inside a Parcel.
 * writeToParcel writes the int and then the string, and the Parcel constructor reads them back in
 * that same order. The static CREATOR is what the platform calls to rebuild single instances and
 * arrays.
 */
package com.welrovan.samsungclub.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderedImage implements Parcelable {

    public static final Creator CREATOR = new Creator(null);
    private final int orden;
    private final String urlImage;

    public OrderedImage(int orden, String urlImage) {
        Intrinsics.checkParameterIsNotNull(urlImage, "urlImage");
        this.orden = orden;
        this.urlImage = urlImage;
    }

    public final int getOrden() {
        return this.orden;
    }

    public final String getUrlImage() {
        return this.urlImage;
    }

    /**
     * Java evaluates the arguments left to right, so orden is read before the URL, matching
     * writeToParcel; swapping them would misread the stream. A null string read back fails the
     * check in readUrlImage.
     */
    public OrderedImage(Parcel parcel) {
        this(requireParcel(parcel).readInt(), readUrlImage(parcel));
    }

    private static String readUrlImage(Parcel parcel) {
        String readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        return readString;
    }

    private static Parcel requireParcel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        return parcel;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.orden);
        parcel.writeString(this.urlImage);
    }

    public static final class Creator implements Parcelable.Creator<OrderedImage> {
        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {

        }

        public OrderedImage createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new OrderedImage(parcel);
        }

        /**
         * Returns an array of the requested size holding only nulls, for the platform to fill.
         */
        public OrderedImage[] newArray(int size) {
            return new OrderedImage[size];
        }
    }

}
