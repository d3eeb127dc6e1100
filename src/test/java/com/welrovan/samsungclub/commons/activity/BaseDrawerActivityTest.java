/*
 * Robolectric tests that walk the drawer screens and check the update dialog shown when the main
 * screen opens. DrawerSteps opens the drawer, taps an item or presses back, then follows to the
 * activity that opens, and each assertion checks which screen that was. The Backend rule is shared
 * by every test. startWith restarts it on a given data file before signing in, because the version
 * check runs as the main screen starts. The optional-update test builds its data file from the
 * mandatory one by flipping a single JSON field.
 */
package com.welrovan.samsungclub.commons.activity;

import static com.welrovan.samsungclub.TestApp.texts;
import static com.welrovan.samsungclub.commons.activity.DrawerSteps.back;
import static com.welrovan.samsungclub.commons.activity.DrawerSteps.openDrawer;
import static com.welrovan.samsungclub.commons.activity.DrawerSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.samsungclub.TestApp;
import com.welrovan.samsungclub.ui.canjeados.CanjeadosActivity;
import com.welrovan.samsungclub.ui.favoritos.FavoritosActivity;
import com.welrovan.samsungclub.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import uy.moonideas.samsungclub.R;

/** The drawer and back navigation; the version check when the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class BaseDrawerActivityTest {
    /**
     * Relative to the working directory. The optional test needs this file to contain the exact
     * text "obligatoria": true, or its replace leaves the file mandatory.
     */
    private static final Path NUEVA_VERSION = Paths.get("src/test/resources/com/welrovan/samsungclub/commons/activity/nueva_version.json");
    @Rule
    public final TestApp.Backend backend = new TestApp.Backend();

    /** Ana opens the app against a backend whose data file is this one. */
    private Activity startWith(Path data) throws Exception {
        // The restart must come before the activity starts, since the main screen reads the
        // version as it opens.
        backend.restartWith(data.toString());
        return TestApp.startSignedIn("ana@example.com");
    }

    @Test
    public void theToggleOpensTheDrawerWhoseItemsLeadToEachScreenAndBackReturnsToMain() {
        // The location is set before the main screen starts, as the other main-screen tests here
        // also do.
        TestApp.setLocation(-34.905, -56.19);
        Activity main = TestApp.startSignedIn("ana@example.com");
        // The drawer lists its items in this order, read through texts from the navigation view.
        assertEquals(Arrays.asList("Inicio", "Favoritos", "Obtenidos"), texts(openDrawer(main).findViewById(R.id.navigation_view)));

        Activity favoritos = pick(main, R.id.nav_favoritos);
        assertTrue(favoritos instanceof FavoritosActivity);
        // The favoritos activity is reused after this pick, so back at the next line is pressed on
        // the same screen.
        assertTrue(pick(favoritos, R.id.nav_inicio) instanceof MainActivity);
        assertTrue(back(favoritos) instanceof MainActivity);

        // pick opens the drawer only when it is closed, so the drawer's state from the earlier
        // picks does not matter.
        Activity canjeados = pick(main, R.id.nav_canjeados);
        assertTrue(canjeados instanceof CanjeadosActivity);
        assertTrue(back(canjeados) instanceof MainActivity);
    }

    @Test
    public void aMandatoryNewerVersionOffersTheStoreAndCannotBeDismissed() throws Exception {
        Activity main = startWith(NUEVA_VERSION);
        // The latest dialog is the one raised while the main screen started.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A mandatory update hides the negative button, and the back press below leaves the dialog
        // open.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // Tapping the positive button starts the store intent without closing the dialog, so the
        // user cannot move past it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=uy.moonideas.samsungclub", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void anOptionalNewerVersionCanBePutOff() throws Exception {
        // A temporary copy keeps the shared resource file unchanged.
        Path optional = Files.createTempFile("version", ".json");
        Files.writeString(optional, Files.readString(NUEVA_VERSION).replace("\"obligatoria\": true", "\"obligatoria\": false"));
        startWith(optional);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The escape is "Más tarde", the label of the put-off button that only an optional update
        // shows.
        assertEquals("M\u00e1s tarde", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theInstalledVersionShowsNothing() {
        TestApp.startSignedIn("ana@example.com");
        // The default backend data carries no newer version, so no dialog was ever created.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
