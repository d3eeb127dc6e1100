package com.welrovan.samsungclub.benefit;

/**
 * Datos de una ubicacion de una marca proveedora de beneficios.
 */
public final class BrandLocation {

    /** El identificador de la marca */
    private final int idMarca;
    /** El titulo de la marca */
    private final String marcaTitulo;
    /** Url absoluta de la imagen */
    private final String marcaUrlImage;
    /** La direccion legible */
    private final String direccion;
    /** Latitud */
    private final Double latitud;
    /** Longitud */
    private final Double longitud;

    /**
     * latitud and longitud are boxed and may be null, so callers must check them before unboxing
     * or placing a map point.
     */
    public BrandLocation(int idMarca, String marcaTitulo, String marcaUrlImage, String direccion, Double latitud, Double longitud) {
        this.idMarca = idMarca;
        this.marcaTitulo = marcaTitulo;
        this.marcaUrlImage = marcaUrlImage;
        this.direccion = direccion;
        this.latitud = latitud;
        this.longitud = longitud;
    }

    public int getIdMarca() {
        return idMarca;
    }

    public String getMarcaTitulo() {
        return marcaTitulo;
    }

    public String getMarcaUrlImage() {
        return marcaUrlImage;
    }

    public String getDireccion() {
        return direccion;
    }

    public Double getLatitud() {
        return latitud;
    }

    public Double getLongitud() {
        return longitud;
    }
}
