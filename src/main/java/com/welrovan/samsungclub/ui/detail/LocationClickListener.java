/*
 * Starts the map action: each click asks the fragment's location provider for the last location,
 * and LocationCompleteListener handles the finished task.
 */
package com.welrovan.samsungclub.ui.detail;

import android.view.View;

final class LocationClickListener implements View.OnClickListener {
    final BeneficioDetailFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.getSamsungLocationProvider().getLastLocation().addOnCompleteListener(new LocationCompleteListener(this));
    }


    LocationClickListener(BeneficioDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
