/*
 * Holds a single int version number, set once at construction and read through getVersionActual.
 */
package com.welrovan.samsungclub.model;

public final class VersionInfo {

    private final int versionActual;


    public VersionInfo(int versionActual) {
        this.versionActual = versionActual;
    }

    public final int getVersionActual() {
        return this.versionActual;
    }
}
