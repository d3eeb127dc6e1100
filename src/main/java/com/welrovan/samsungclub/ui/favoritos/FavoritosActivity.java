/*
 * Hosts the favourites screen inside the drawer-based base activity. fragment() supplies a new
 * FavoritosFragment, drawerLayout() finds the drawer by id, and onCreate obtains a MainViewModel
 * through the view-model factory from getViewModelFactory. Companion builds the launch Intent.
 */
package com.welrovan.samsungclub.ui.favoritos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;

import uy.moonideas.samsungclub.R;
import com.welrovan.samsungclub.commons.activity.BaseDrawerActivity;
import com.welrovan.samsungclub.ui.main.MainViewModel;

public final class FavoritosActivity extends BaseDrawerActivity {
    public static final Launcher Companion = new Launcher();
    private MainViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders scopes the model to this activity, so after a configuration change
        // the same MainViewModel instance comes back rather than a new one.
        this.viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(MainViewModel.class);
    }

    @Override
    public DrawerLayout drawerLayout() {
        // The cast assumes the view with id drawer_layout is a DrawerLayout; if the layout holds
        // something else, this throws ClassCastException.
        return (DrawerLayout) findViewById(R.id.drawer_layout);
    }

    @Override
    public FavoritosFragment fragment() {
        return new FavoritosFragment();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // showMain runs after super.onBackPressed whatever that did, so Back from favourites is
        // handed to the navigator's main screen even when super has already finished this
        // activity.
        getNavigator().showMain(this);
    }

    /**
     * Its constructor is private, so code outside FavoritosActivity reaches this builder only
     * through Companion.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public final Intent intentInstance(Context context) {
            // start in a new task, clearing the existing one
            return new Intent(context, FavoritosActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }
}
