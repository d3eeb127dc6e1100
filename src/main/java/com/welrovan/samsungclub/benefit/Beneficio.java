/*
 * Holds one benefit offer, fixed once built except for the favourite flag, and carries it between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so adding or moving a field means changing both places together.
 * Dates travel as dd/MM/yyyy text, so only the calendar day survives a round trip. The seven
 * weekday Boolean flags and fechaHasta serve the DayAvailability interface, whose text methods
 * hand this object to DayAvailabilityHelper. BeneficioCreator rebuilds instances and lets a date
 * parse failure escape as the original ParseException.
 */
package com.welrovan.samsungclub.benefit;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrovan.samsungclub.commons.functional.DayAvailability;
import com.welrovan.samsungclub.model.OrderedImage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class Beneficio implements Parcelable, DayAvailability {

    /**
     * Android looks for a public static field with this exact name to rebuild Parcelable objects,
     * so it must keep the name CREATOR.
     */
    public final static BeneficioCreator CREATOR = new BeneficioCreator();

    private final int idAgendaBeneficio;
    private final int idBeneficio;
    private final int idMarca;
    private final String marcaTitulo;
    private final String marcaUrlImage;
    private final String marcaEmail;
    private final String marcaUrlWebsite;
    private final String tituloLargo;
    private final String tipoBeneficioTitulo;
    /**
     * Built directly, a date keeps its time of day; after a parcel round trip only day, month and
     * year remain, so a value at 18:30 comes back at 00:00 of the same day.
     */
    private final Date fechaDesde;
    private final Date fechaHasta;
    private final String backgroundColor;
    private final String charColor;
    private final boolean destacado;
    private final List<OrderedImage> imagenes;
    /**
     * Each weekday flag is a nullable Boolean with three states: true, false and null. The parcel
     * code keeps null apart from false by using writeValue and readValue rather than a byte.
     */
    private final Boolean disponibleLun;
    private final Boolean disponibleMar;
    private final Boolean disponibleMie;
    private final Boolean disponibleJue;
    private final Boolean disponibleVie;
    private final Boolean disponibleSab;
    private final Boolean disponibleDom;
    private final String marcaTelefono;
    private final String detalle;
    private final boolean tieneStock;
    /**
     * The only field that can change after construction, through setEsFavorito; the constructors
     * fix every other field.
     */
    private boolean esFavorito;
    private final String labelBoton;

    /**
     * Stores each argument as given, with no null checks or copying; imagenes keeps the caller's
     * list, so later changes to that list show through getImagenes.
     */
    public Beneficio(int idAgendaBeneficio, int idBeneficio, int idMarca, String marcaTitulo, String marcaUrlImage, String marcaEmail, String marcaUrlWebsite,
                     String tituloLargo, String tipoBeneficioTitulo, Date fechaDesde, Date fechaHasta, String backgroundColor, String charColor,
                     boolean destacado, List<OrderedImage> imagenes, Boolean disponibleLun, Boolean disponibleMar, Boolean disponibleMie,
                     Boolean disponibleJue, Boolean disponibleVie, Boolean disponibleSab, Boolean disponibleDom, String marcaTelefono, String detalle, boolean tieneStock, boolean esFavorito, String labelBoton) {
        this.idAgendaBeneficio = idAgendaBeneficio;
        this.idBeneficio =idBeneficio;
        this.idMarca=idMarca;
        this.marcaTitulo =marcaTitulo ;
        this.marcaUrlImage=marcaUrlImage;
        this.marcaEmail=marcaEmail;
        this.marcaUrlWebsite=marcaUrlWebsite;
        this.tituloLargo = tituloLargo;
        this.tipoBeneficioTitulo=tipoBeneficioTitulo;
        this.fechaDesde=fechaDesde ;
        this.fechaHasta = fechaHasta;
        this.backgroundColor = backgroundColor;
        this.charColor = charColor;
        this.destacado = destacado;
        this.imagenes=imagenes;

        //LIMITACIONES DE DISPONIBILIDAD
        this.disponibleLun=  disponibleLun;
        this.disponibleMar=  disponibleMar;
        this.disponibleMie=  disponibleMie;
        this.disponibleJue=  disponibleJue;
        this.disponibleVie=  disponibleVie;
        this.disponibleSab=  disponibleSab;
        this.disponibleDom=disponibleDom;

        this.marcaTelefono=marcaTelefono;

        this.detalle=detalle;

        this.tieneStock = tieneStock;
        this.esFavorito = esFavorito;

        this.labelBoton=labelBoton;
    }

    public final int getIdAgendaBeneficio() {
        return idAgendaBeneficio;
    }

    public final int getIdBeneficio() {
        return idBeneficio;
    }

    public final int getIdMarca() {
        return idMarca;
    }

    public final String getMarcaTitulo() { return marcaTitulo; }

    public final String getMarcaUrlImage() {
        return marcaUrlImage;
    }

    public final String getMarcaEmail() {
        return marcaEmail;
    }

    public final String getMarcaUrlWebsite() {
        return marcaUrlWebsite;
    }

    public final String getTituloLargo() {
        return tituloLargo;
    }

    public final String getTipoBeneficioTitulo() {
        return tipoBeneficioTitulo;
    }

    public final Date getFechaDesde() {
        return fechaDesde;
    }

    @Override
    public Date getFechaHasta() {
        return fechaHasta;
    }

    public final String getBackgroundColor() {
        return backgroundColor;
    }

    public final String getCharColor() {
        return charColor;
    }

    public final boolean getDestacado() {
        return destacado;
    }

    public final List<OrderedImage> getImagenes() {
        return imagenes;
    }

    @Override
    public Boolean getDisponibleLun() {
        return disponibleLun;
    }

    @Override
    public Boolean getDisponibleMar() {
        return disponibleMar;
    }

    @Override
    public Boolean getDisponibleMie() {
        return disponibleMie;
    }

    @Override
    public Boolean getDisponibleJue() {
        return disponibleJue;
    }

    @Override
    public Boolean getDisponibleVie() {
        return disponibleVie;
    }

    @Override
    public Boolean getDisponibleSab() {
        return disponibleSab;
    }

    @Override
    public Boolean getDisponibleDom() {
        return disponibleDom;
    }

    public final String getMarcaTelefono() {
        return marcaTelefono;
    }

    public final String getDetalle() {
        return detalle;
    }

    public final boolean getTieneStock() {
        return tieneStock;
    }

    public final boolean getEsFavorito() {
        return esFavorito;
    }

    public final void setEsFavorito(boolean esFavorito) {
        this.esFavorito = esFavorito;
    }

    public final String getLabelBoton() {
        return labelBoton;
    }

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel field for field. Each read consumes the next value in the parcel, so
     * any other order would shift every later field. Throws ParseException when a date string does
     * not match dd/MM/yyyy.
     */
    public Beneficio(Parcel parcel) throws ParseException {
        this.idAgendaBeneficio = parcel.readInt();
        this.idBeneficio = parcel.readInt();
        this.idMarca = parcel.readInt();

        this.marcaTitulo=parcel.readString();
        this.marcaUrlImage=parcel.readString();
        this.marcaEmail=parcel.readString();
        this.marcaUrlWebsite=parcel.readString();


        this.tituloLargo = parcel.readString();
        this.tipoBeneficioTitulo=parcel.readString();
        String sFechaDesde = parcel.readString();
        // One formatter parses both dates in the default time zone, so each result is midnight of
        // its day there.
        DateFormat df = new SimpleDateFormat(FORMATO_FECHA);
        this.fechaDesde = df.parse(sFechaDesde);

        String sFechaHasta = parcel.readString();
        this.fechaHasta =   df.parse(sFechaHasta);

        this.backgroundColor = parcel.readString();
        this.charColor = parcel.readString();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        this.destacado = (parcel.readByte() != 0);

        // Pairs with writeTypedList; each OrderedImage is rebuilt through its own CREATOR.
        this.imagenes = parcel.createTypedArrayList(OrderedImage.CREATOR);

        // readValue returns the typed value writeValue stored, or null for a null flag. The
        // instanceof test turns anything that is not a Boolean into null, so a missing flag stays
        // distinct from false.
        Object valueLun = parcel.readValue(Boolean.TYPE.getClassLoader());
        if (valueLun instanceof Boolean) {
            this.disponibleLun = (Boolean) valueLun;
        } else {
            this.disponibleLun = null;
        }
        Object valueMar = parcel.readValue(Boolean.TYPE.getClassLoader());
        if (valueMar instanceof Boolean) {
            this.disponibleMar = (Boolean) valueMar;
        } else {
            this.disponibleMar = null;
        }
        Object valueMie = parcel.readValue(Boolean.TYPE.getClassLoader());
        if (valueMie instanceof Boolean) {
            this.disponibleMie = (Boolean) valueMie;
        } else {
            this.disponibleMie = null;
        }
        Object valueJue = parcel.readValue(Boolean.TYPE.getClassLoader());
        if (valueJue instanceof Boolean) {
            this.disponibleJue = (Boolean) valueJue;
        } else {
            this.disponibleJue = null;
        }
        Object valueVie = parcel.readValue(Boolean.TYPE.getClassLoader());
        if (valueVie instanceof Boolean) {
            this.disponibleVie = (Boolean) valueVie;
        } else {
            this.disponibleVie= null;
        }
        Object valueSab = parcel.readValue(Boolean.TYPE.getClassLoader());
        if (valueSab instanceof Boolean) {
            this.disponibleSab = (Boolean) valueSab;
        } else {
            this.disponibleSab = null;
        }
        Object valueDom = parcel.readValue(Boolean.TYPE.getClassLoader());
        if (valueDom instanceof Boolean) {
            this.disponibleDom = (Boolean) valueDom;
        } else {
            this.disponibleDom = null;
        }
        this.marcaTelefono = parcel.readString();

        this.detalle = parcel.readString();
        this.tieneStock = (parcel.readByte() != 0);

        this.esFavorito = (parcel.readByte() != 0);

        this.labelBoton = parcel.readString();
    }

    public final String getFORMATO_FECHA() {
        return FORMATO_FECHA;
    }

    /**
     * Instance field used both to write and to parse dates. Field initializers run before either
     * constructor body, so the Parcel constructor can already use it.
     */
    private final String FORMATO_FECHA = "dd/MM/yyyy";

    /**
     * Writes fields in the exact order the Parcel constructor reads them; the flags argument is
     * not used. fechaDesde and fechaHasta are formatted with no null check.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.idAgendaBeneficio);
        parcel.writeInt(this.idBeneficio);
        parcel.writeInt(this.idMarca);
        parcel.writeString(this.marcaTitulo);
        parcel.writeString(this.marcaUrlImage);
        parcel.writeString(this.marcaEmail);
        parcel.writeString(this.marcaUrlWebsite);
        parcel.writeString(this.tituloLargo);
        parcel.writeString(this.tipoBeneficioTitulo);
        // The pattern has no hour, minute or second fields, which is why dates read back at
        // midnight.
        parcel.writeString(new SimpleDateFormat(getFORMATO_FECHA()).format(this.fechaDesde));
        parcel.writeString(new SimpleDateFormat(getFORMATO_FECHA()).format(this.getFechaHasta()));
        parcel.writeString(this.backgroundColor);
        parcel.writeString(this.charColor);
        parcel.writeByte((byte) (this.destacado ? 1 : 0));
        parcel.writeTypedList(this.imagenes);

        // writeValue tags each Boolean with its type, or writes a null marker, which lets the
        // constructor tell null from false.
        parcel.writeValue(this.getDisponibleLun());
        parcel.writeValue(this.getDisponibleMar());
        parcel.writeValue(this.getDisponibleMie());
        parcel.writeValue(this.getDisponibleJue());
        parcel.writeValue(this.getDisponibleVie());
        parcel.writeValue(this.getDisponibleSab());
        parcel.writeValue(this.getDisponibleDom());

        parcel.writeString(this.marcaTelefono);
        parcel.writeString(this.detalle);
        parcel.writeByte((byte) (this.tieneStock ? 1 : 0));
        parcel.writeByte((byte) (this.esFavorito ? 1 : 0));
        parcel.writeString(this.labelBoton);
    }

    /**
     * Passes this object to the shared helper as the DayAvailability it describes.
     */
    @Override
    public String getDiasDisponibles()
    {
        return DayAvailability.DayAvailabilityHelper.getDiasDisponibles(this);
    }

    @Override
    public String getFechaHastaLegible()
    {
        return DayAvailability.DayAvailabilityHelper.getFechaHastaLegible(this);
    }

    /**
     * Android calls createFromParcel to rebuild one object and newArray to size arrays of them;
     * newArray returns an array filled with nulls.
     */
    public static final class BeneficioCreator implements Parcelable.Creator<Beneficio> {
        @Override
        public Beneficio createFromParcel(Parcel parcel) {
            try {
                return new Beneficio(parcel);
            } catch (ParseException e) {
                // ParseException is checked and createFromParcel cannot declare it, so sneakyThrow
                // rethrows the same exception unwrapped. The throw keyword only satisfies the
                // compiler, since sneakyThrow never returns normally.
                throw sneakyThrow(e);
            }
        }

        @Override
        public Beneficio[] newArray(int i) {
            return new Beneficio[i];
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so no cast check runs and the original exception
            // object is thrown as is.
            throw (T) thrown;
        }
    }
}
