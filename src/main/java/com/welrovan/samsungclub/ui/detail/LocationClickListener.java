package com.welrovan.samsungclub.ui.detail;

import android.view.View;

import com.google.android.gms.e.c_2;

/**
 * Starts the map flow on the fragment given at construction: asks for the last known location,
 * then continues in LocationCompleteListener.
 */
final class LocationClickListener implements View.OnClickListener {
    final BeneficioDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.getSamsungLocationProvider().getLastLocation().a((c_2)(new LocationCompleteListener(this)));
    }


    LocationClickListener(BeneficioDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
