/*
 * Screen that hosts a new FiltrosFragment in BaseActivity's default layout of a toolbar and a
 * fragment container.
 */
package com.welrovan.samsungclub.ui.filtros;

import com.welrovan.samsungclub.commons.activity.BaseActivity;
import com.welrovan.samsungclub.commons.activity.BaseFragment;

/**
 * Hosts the filters screen.
 */
public final class FiltrosActivity extends BaseActivity {

    @Override
    public BaseFragment fragment() {
        return new FiltrosFragment();
    }
}
