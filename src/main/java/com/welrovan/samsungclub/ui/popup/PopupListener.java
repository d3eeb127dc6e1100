/*
 * Single-method callback with no arguments or result, for reacting to a popup click.
 */
package com.welrovan.samsungclub.ui.popup;

public interface PopupListener {
    void popupClickPressed();
}
