/*
 * Brand record with an address and optional coordinates, read through getters and converted to a
 * BrandLocation by toLocal. No argument is checked, so any text field and either coordinate may be
 * null and is passed on unchanged.
 */
package com.welrovan.samsungclub.model;

import com.welrovan.samsungclub.benefit.BrandLocation;

public final class BrandDto {

    private final int idMarca;
    private final String marcaTitulo;
    private final String marcaUrlImage;
    private final String direccion;
    /**
     * Coordinates are boxed Doubles, so a brand without a position keeps null instead of 0.0,
     * which would be a real point on the map.
     */
    private final Double latitud;
    private final Double longitud;

    public BrandDto(int idMarca, String marcaTitulo, String marcaUrlImage, String direccion, Double latitud, Double longitud) {
        this.idMarca = idMarca;
        this.marcaTitulo = marcaTitulo;
        this.marcaUrlImage = marcaUrlImage;
        this.direccion = direccion;
        this.latitud = latitud;
        this.longitud = longitud;
    }

    public final int getIdMarca() {
        return this.idMarca;
    }

    public final String getMarcaTitulo() {
        return this.marcaTitulo;
    }

    public final String getMarcaUrlImage() {
        return this.marcaUrlImage;
    }

    public final String getDireccion() {
        return this.direccion;
    }

    public final Double getLatitud() {
        return this.latitud;
    }

    public final Double getLongitud() {
        return this.longitud;
    }

    /**
     * Argument order must match the BrandLocation constructor: id, title, image URL, address,
     * latitude, longitude.
     */
    public final BrandLocation toLocal() {
        return new BrandLocation(this.idMarca, this.marcaTitulo, this.marcaUrlImage, this.direccion, this.latitud, this.longitud);
    }
}
