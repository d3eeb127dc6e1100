/*
 * Adds a navigation drawer to BaseActivity. onCreate lets the base build the screen, wires the
 * drawer toggle to the action bar, routes menu picks through the navigator and starts the version
 * check. The version view model's result drives ofrecerActualizacion, which decides whether to
 * show the update dialog. Subclasses supply the DrawerLayout through drawerLayout() and call
 * checkPermissions() when they need location.
 */
package com.welrovan.samsungclub.commons.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.welrovan.samsungclub.commons.viewmodel.ChequeoVersionViewModel;
import com.welrovan.samsungclub.model.AppUpdate;

import uy.moonideas.samsungclub.R;

/**
 * Screen with the side menu (start, favourites, redeemed); it also asks for the location
 * permission and checks that the app is up to date.
 */
public abstract class BaseDrawerActivity extends BaseActivity {
    public GoogleApiClient googleApiClient;
    public ActionBarDrawerToggle drawerToggle;

    public abstract DrawerLayout drawerLayout();

    @Override
    protected int layoutId() {
        return R.layout.activity_drawer_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base sets the content view and the action bar first, so drawerLayout() can find its
        // view and getSupportActionBar() is not null below.
        super.onCreate(savedInstanceState);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout(), R.string.drawer_open, R.string.drawer_close);
        drawerLayout().addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        drawerToggle.syncState();
        ((NavigationView) findViewById(R.id.navigation_view)).setNavigationItemSelectedListener(item -> {
            // The drawer closes before navigation starts. An unknown item id only closes the
            // drawer, and returning true marks the item as selected.
            drawerLayout().closeDrawer(GravityCompat.START);
            int id = item.getItemId();
            if (id == R.id.nav_inicio) {
                getNavigator().showMain(this);
            } else if (id == R.id.nav_favoritos) {
                getNavigator().showFavoritos(this);
            } else if (id == R.id.nav_canjeados) {
                getNavigator().showCanjeados(this);
            }
            return true;
        });

        ChequeoVersionViewModel versionViewModel = ViewModelProviders.of(this, getViewModelFactory()).get(ChequeoVersionViewModel.class);
        versionViewModel.getUltimaVersion().observe(this, this::ofrecerActualizacion);
        // Only the first creation asks for the latest version. A recreated activity gets the same
        // view model back and only observes its result again.
        if (savedInstanceState == null) {
            versionViewModel.chequearUltimaVersion();
        }
    }

    /** A newer version offers the store page; a mandatory one leaves no way past the dialog. */
    private void ofrecerActualizacion(AppUpdate appUpdate) {
        if (appUpdate == null || !appUpdate.esNuevaVersion()) {
            return;
        }
        // A null flag counts as an optional update.
        boolean obligatoria = Boolean.TRUE.equals(appUpdate.getObligatoria());
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Nueva versi\u00f3n disponible")
                .setMessage("Hay una nueva versi\u00f3n de la aplicaci\u00f3n.")
                .setCancelable(!obligatoria)
                .setPositiveButton("Actualizar", null);
        if (!obligatoria) {
            builder.setNegativeButton("M\u00e1s tarde", null);
        }
        AlertDialog dialog = builder.show();
        // getButton works only once the dialog is shown. For a mandatory update the dialog stays
        // open after openGooglePlay, so the user finds it again on returning to the app.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            getNavigator().openGooglePlay(this);
            if (!obligatoria) {
                dialog.dismiss();
            }
        });
    }

    /** Asks for the location permission when it is not granted yet. */
    public final void checkPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 marks this request when the answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home tap while its drawer indicator is showing.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // With the drawer icon off (filters) the up arrow goes back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
