/*
 * Handles the finished last-location request of the map button. A failed task shows the coordinate
 * error toast, and a missing benefit id shows the benefit error toast. With an id and a location,
 * it logs the map event, adding title and brand only when a benefit is held, and asks the main
 * view model for nearby locations, which the fragment observes into cargarLocales.
 */
package com.welrovan.samsungclub.ui.detail;

import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.welrovan.samsungclub.benefit.Beneficio;

import uy.moonideas.samsungclub.R;

final class LocationCompleteListener implements OnCompleteListener<Location> {
    final LocationClickListener listener;

    @Override
    public final void onComplete(Task<Location> res) {
        if (res.isSuccessful()) {
            if (  this.listener.fragment.agendaBeneficioId != null) {
                Integer id = listener.fragment.agendaBeneficioId;
                Location location = res.getResult();
                // A successful task can still yield a null location; then nothing is logged,
                // requested or shown.
                if (location != null) {
                    Bundle bundle = new Bundle();
                    if (  this.listener.fragment.beneficio != null) {
                        Beneficio modelo = listener.fragment.beneficio;
                        bundle.putString(listener.fragment.getBENEFICIO(), modelo.getTituloLargo());
                        bundle.putString( listener.fragment.getMARCA(), modelo.getMarcaTitulo());
                    }

                    listener.fragment.logEvent(listener.fragment.getABRIR_MAPA(), bundle);

                    // Latitude and longitude come straight from the device location, and 3000000
                    // is passed unchanged as the fourth argument.
                    listener.fragment.viewModel.cargarLocalesCercanos(id, location.getLatitude(), location.getLongitude(), 3000000);
                }
            } else {
                listener.fragment.showToast$app_release(listener.fragment.getString(R.string.error_obtener_beneficio), Toast.LENGTH_LONG);
            }
        } else {
            listener.fragment.showToast$app_release(listener.fragment.getString(R.string.error_tomando_coord), Toast.LENGTH_LONG);
        }

    }

    LocationCompleteListener(LocationClickListener listener) {
        super();
        this.listener = listener;
    }
}
