package com.welrovan.samsungclub.benefit;

import android.os.Parcel;
import android.os.Parcelable;
import com.welrovan.samsungclub.ui.filtros.FiltroItem;

/**
 * Un item seleccionable al filtrar beneficios.
 */
public final class SelectableItem implements Parcelable, FiltroItem {

    /** El identificador en la base de datos */
    private final int id;
    /** El titulo corto (referencia) */
    private final String tituloCorto;
    /** El titulo del item */
    private final String titulo;
    /** Url absoluta de la imagen */
    private final String urlImage;

    /**
     * Not part of the identity fields, so it starts false on construction and is set afterwards by
     * the filter or when unparcelling.
     */
    private boolean activo;
    public SelectableItem(int id, String tituloCorto, String titulo, String urlImage) {
        this.id = id;
        this.tituloCorto = tituloCorto;
        this.titulo = titulo;
        this.urlImage = urlImage;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getTitulo() {
        return titulo;
    }

    public String getTituloCorto() {
        return tituloCorto;
    }

    public String getUrlImage() {
        return urlImage;
    }

    @Override
    public boolean getActivo() {
        return activo;
    }

    @Override
    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    /**
     * The read order must match writeToParcel: the int id, then tituloCorto, titulo and urlImage,
     * then the activo byte. Changing one order without the other swaps the fields.
     */
    public SelectableItem(Parcel parcel) {
        this(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());

        // Any non-zero byte counts as active, which matches the 1 or 0 written by writeToParcel.
        this.setActivo(parcel.readByte() != 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract with the Parcel constructor and must change together
     * with it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.tituloCorto);
        parcel.writeString(getTitulo());
        parcel.writeString(this.urlImage);
        parcel.writeByte(getActivo() ? (byte) 1 : (byte) 0);
    }

    /**
     * Android looks up the public static CREATOR field by name when unparcelling, so it must keep
     * this name.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * Builds a new item and carries activo over, so the copy can be toggled without affecting the
     * original. It does not call Object.clone.
     */
    public final SelectableItem clone() {
        SelectableItem selectableItem = new SelectableItem(this.id, this.tituloCorto, this.getTitulo(), this.urlImage);
        selectableItem.setActivo(this.getActivo());
        return selectableItem;
    }

    public static final class ParcelCreator implements Creator<SelectableItem> {

        @Override
        public SelectableItem createFromParcel(Parcel parcel) {
            return new SelectableItem(parcel);
        }

        @Override
        public SelectableItem[] newArray(int i) {
            return new SelectableItem[i];
        }
    }
}
