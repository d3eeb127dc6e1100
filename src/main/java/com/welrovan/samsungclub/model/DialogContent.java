/*
 * Immutable content for a dialog: type, title, status, an optional CanjeErrorCode, button label
 * and description, each read through a getter. No argument is checked, so every reference field,
 * codeDesc included, may be null; status is a primitive int and so always holds a number.
 */
package com.welrovan.samsungclub.model;

public final class DialogContent {

    private final String type;
    private final String title;
    private final int status;
    private final CanjeErrorCode codeDesc;
    private final String labelBoton;
    private final String description;

    public DialogContent(String type, String title, int status, CanjeErrorCode codeDesc, String labelBoton, String description) {
        this.type = type;
        this.title = title;
        this.status = status;
        this.codeDesc = codeDesc;
        this.labelBoton = labelBoton;
        this.description = description;
    }

    public final CanjeErrorCode getCodeDesc() {
        return this.codeDesc;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLabelBoton() {
        return this.labelBoton;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

}
