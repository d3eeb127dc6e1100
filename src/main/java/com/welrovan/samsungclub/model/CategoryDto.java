/*
 * Category record converted by toCategoria into a SelectableItem; the constructor checks no
 * argument for null.
 */
package com.welrovan.samsungclub.model;

import com.welrovan.samsungclub.benefit.SelectableItem;

public final class CategoryDto {


    private final int id;
    private final String tituloCorto;
    private final String tituloLargo;
    private final String urlImage;

    public CategoryDto(int id, String tituloCorto, String tituloLargo, String urlImage) {
        this.id = id;
        this.tituloCorto = tituloCorto;
        this.tituloLargo = tituloLargo;
        this.urlImage = urlImage;
    }

    /**
     * A null long title becomes "" so SelectableItem always gets a string there; the short title
     * and image URL may still be null.
     */
    public final SelectableItem toCategoria() {
        return new SelectableItem(this.id, this.tituloCorto, this.tituloLargo != null ? this.tituloLargo : "", this.urlImage);
    }
}
