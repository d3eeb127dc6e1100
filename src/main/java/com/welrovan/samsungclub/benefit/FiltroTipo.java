/*
 * Represents one filter option by title, with an on/off state that filter code can toggle, and is
 * Parcelable so options can move between Android components. Only activo can change; the title is
 * fixed at construction.
 */
package com.welrovan.samsungclub.benefit;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrovan.samsungclub.ui.filtros.FiltroItem;

public final class FiltroTipo implements Parcelable, FiltroItem
{
    private final String titulo;
    private boolean activo;

    @Override
    public String getTitulo() {
        return this.titulo;
    }

    @Override
    public boolean getActivo() {
        return this.activo;
    }

    @Override
    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    public FiltroTipo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * Builds a separate object with the same title and active state, so toggling the copy leaves
     * this option unchanged.
     */
    public FiltroTipo clone()
    {
        FiltroTipo res = new FiltroTipo(this.getTitulo());
        res.setActivo(this.getActivo() );
        return res;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The this(...) call must come first, so a static helper reads the title inside it. The active
     * byte is read afterwards, matching the order in writeToParcel.
     */
    public FiltroTipo(Parcel parcel) {
        this(readTitulo(parcel));
        this.setActivo((parcel.readByte() != 0));
    }

    private static String readTitulo(Parcel parcel) {
        return parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.getTitulo());
        parcel.writeByte((byte)(this.getActivo() ? 1 : 0));
    }

    public static final class FiltroTipoCreator implements Parcelable.Creator<FiltroTipo>
    {
        @Override
        public FiltroTipo createFromParcel(Parcel parcel) {
            return new FiltroTipo(parcel);
        }

        @Override
        public FiltroTipo[] newArray(int i) {
            return new FiltroTipo[i];
        }
    }

    public static final FiltroTipo.FiltroTipoCreator CREATOR = new FiltroTipo.FiltroTipoCreator();
}
