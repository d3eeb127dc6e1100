/*
 * Checks AppUpdate.esNuevaVersion against the installed version code, which is 1 here. Only a code
 * strictly above it counts as new, whatever the second (mandatory) argument. A null code and
 * AppUpdate.Companion.empty() never count as new.
 */
package com.welrovan.samsungclub.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welrovan.samsungclub.SamsungApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The version check's rule: only a version code above the installed one (the manifest's 1) is an update. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Test
    public void onlyAHigherVersionCodeIsNew() {
        int installed = SamsungApplication.Companion.getVersionCode();
        assertEquals(1, installed);
        // With installed at 1, code 2 is new even when optional. Codes 1 and 0 are not, even when
        // mandatory.
        assertTrue(new AppUpdate(installed + 1, false).esNuevaVersion());
        assertFalse(new AppUpdate(installed, true).esNuevaVersion());
        assertFalse(new AppUpdate(installed - 1, true).esNuevaVersion());
        assertFalse(new AppUpdate(null, true).esNuevaVersion());
        assertFalse(AppUpdate.Companion.empty().esNuevaVersion());
    }
}
