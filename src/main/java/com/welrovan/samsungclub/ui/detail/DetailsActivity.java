/*
 * Hosts the detail screen. fragment() supplies a new BeneficioDetailFragment to the base activity,
 * onCreate hands the toolbar to ViewExtensionsKt.invisible, and Companion builds the launching
 * Intent, which carries an int id under INTENT_EXTRA_PARAM_ID.
 */
package com.welrovan.samsungclub.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import uy.moonideas.samsungclub.R;
import com.welrovan.samsungclub.commons.activity.BaseActivity;
import com.welrovan.samsungclub.commons.activity.BaseFragment;
import com.welrovan.samsungclub.commons.fragment.ViewExtensionsKt;

public final class DetailsActivity extends BaseActivity {
    /**
     * Key under which Launcher stores the id; a reader must fetch it as an int with this same key.
     */
    public static final String INTENT_EXTRA_PARAM_ID = "IntentExtraIdInt";
    public static final Launcher Companion = new Launcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById returns null until a content view is set, and this method sets none, so the
        // lookup depends on super.onCreate having done so.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ViewExtensionsKt.invisible(toolbar);
    }

    @Override
    public BaseFragment fragment() {
        return new BeneficioDetailFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked and resultCode is ignored, so even a canceled result
        // for request code 1 closes this screen; any other code leaves it open.
        if (requestCode == 1) {
            finish();
        }
    }

    public static final class Launcher {
        /**
         * Private, so code outside DetailsActivity can only use the Companion instance.
         */
        private Launcher() {
        }

        public final Intent intentInstance(Context context, int id) {
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra(DetailsActivity.INTENT_EXTRA_PARAM_ID, id);
            return intent;
        }
    }
}
