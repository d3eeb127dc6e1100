/*
 * Drawer-based screen that hosts a CanjeadosFragment in the layout's drawer_layout, handing both
 * to BaseDrawerActivity through drawerLayout and fragment. Its Launcher builds the intent that
 * opens it. Pressing back opens the main screen through the navigator.
 */
package com.welrovan.samsungclub.ui.canjeados;

import android.content.Context;
import android.content.Intent;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

import uy.moonideas.samsungclub.R;
import com.welrovan.samsungclub.commons.activity.BaseDrawerActivity;

public final class CanjeadosActivity extends BaseDrawerActivity {
    public static final Launcher Companion = new Launcher();

    @Override
    public DrawerLayout drawerLayout() {
        return (DrawerLayout)this.findViewById(R.id.drawer_layout);
    }

    @Override
    public CanjeadosFragment fragment() {
        return new CanjeadosFragment();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the main screen opens even though this activity
        // is finishing.
        this.getNavigator().showMain(this);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final Intent intentInstance(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // NEW_TASK together with CLEAR_TASK removes the task's other activities, leaving this
            // screen alone in the task.
            return (new Intent(context, CanjeadosActivity.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }
}
