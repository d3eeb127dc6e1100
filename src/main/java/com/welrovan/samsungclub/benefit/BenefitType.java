/*
 * Describes a benefit category by title, colours, image URL, sort value and type text, and carries
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor handle
 * the seven fields in one fixed order, so both must change together. Every field is final, so
 * instances cannot change once built.
 */
package com.welrovan.samsungclub.benefit;

import android.os.Parcel;
import android.os.Parcelable;

public final class BenefitType implements Parcelable {

    public final static BenefitTypeCreator CREATOR = new BenefitTypeCreator();

    private final int id;
    private final String titulo;
    private final String backgroundColor;
    private final String charColor;
    private final String urlImage;
    /**
     * Nullable, so it travels through writeValue and readValue, which keep null distinct from any
     * number.
     */
    private final Double orden;
    private final String tipo;

    public BenefitType(int id, String titulo, String backgroundColor, String charColor, String urlImage, Double orden, String tipo) {

        this.id = id;
        this.titulo = titulo;
        this.backgroundColor = backgroundColor;
        this.charColor = charColor;
        this.urlImage = urlImage;
        this.orden = orden;
        this.tipo = tipo;
    }

    public final String getBackgroundColor() {
        return backgroundColor;
    }

    public final int getId() {
        return id;
    }

    public final String getTitulo() {
        return titulo;
    }

    public final String getCharColor() {
        return charColor;
    }

    public final Double getOrden() {
        return orden;
    }

    public final String getTipo() {
        return tipo;
    }

    public final String getUrlImage() {
        return urlImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BenefitType(Parcel parcel) {
        this.id = parcel.readInt();

        this.titulo = parcel.readString();

        this.backgroundColor = parcel.readString();
        this.charColor = parcel.readString();
        this.urlImage = parcel.readString();

        // The instanceof test turns anything other than a Double, such as a written null, into
        // null.
        Object value = parcel.readValue(Double.TYPE.getClassLoader());
        if (value instanceof Double) {
            this.orden = (Double) value;
        } else {
            this.orden = null;
        }

        this.tipo = parcel.readString();
    }

    /**
     * Writes in the same order the Parcel constructor reads; the flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.titulo);
        parcel.writeString(this.backgroundColor);
        parcel.writeString(this.charColor);
        parcel.writeString(this.urlImage);
        parcel.writeValue(this.orden);
        parcel.writeString(this.tipo);
    }

    public static final class BenefitTypeCreator implements Parcelable.Creator<BenefitType> {
        @Override
        public BenefitType createFromParcel(Parcel parcel) {
            return new BenefitType(parcel);
        }

        @Override
        public BenefitType[] newArray(int i) {
            return new BenefitType[i];
        }
    }
}
