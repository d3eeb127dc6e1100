/*
 * Main screen built on BaseDrawerActivity, which takes the drawer from drawerLayout() and the
 * content from fragment(). onCreate obtains the MainViewModel. The filter menu item shows
 * FiltrosFragment in the fragment container. The apply item copies the ViewModel's temporary
 * categories and type filters into their final LiveData and goes back. The copies are made item by
 * item with clone, so editing the temporary lists afterwards does not change the filters already
 * applied.
 */
package com.welrovan.samsungclub.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;

import com.welrovan.samsungclub.benefit.FiltroTipo;
import com.welrovan.samsungclub.benefit.SelectableItem;
import com.welrovan.samsungclub.commons.activity.BaseDrawerActivity;
import com.welrovan.samsungclub.ui.filtros.FiltrosFragment;

import java.util.ArrayList;
import java.util.List;

import uy.moonideas.samsungclub.R;

/** Actividad principal con menú lateral */
public final class MainActivity extends BaseDrawerActivity {

  /**
   * Static-style access to the intent factory and the parcel keys.
   */
  public static final class MainCompanion {
    private MainCompanion() {
    }

    public final Intent intentInstance(Context context) {
      Intent intent = new Intent(context, MainActivity.class);
      // Nueva tarea, limpiando la anterior
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      return intent;
    }

    public final String getPARCEL_TIPOS_FILTROS_ARRAY() {
      return MainActivity.PARCEL_TIPOS_FILTROS_ARRAY;
    }

    public final String getPARCEL_TIPOS_ARRAY() {
      return MainActivity.PARCEL_TIPOS_ARRAY;
    }

    public final String getPARCEL_CATEGORIAS_ARRAY() {
      return MainActivity.PARCEL_CATEGORIAS_ARRAY;
    }
  }

  /**
   * Keys for parcelled lists.
   */
  public static String PARCEL_CATEGORIAS_ARRAY = "categoriasArray";
  public static String PARCEL_TIPOS_ARRAY = "tiposArray";
  public static String PARCEL_TIPOS_FILTROS_ARRAY = "tiposFiltrosArray";
  /**
   * Single companion instance through which callers reach intentInstance and the key getters.
   */
  public static final MainCompanion Companion = new MainCompanion();
  private MainViewModel viewModel;

  @Override
  public DrawerLayout drawerLayout() {
    return findViewById(R.id.drawer_layout);
  }

  @Override
  public MainFragment fragment() {
    return new MainFragment();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    // The ViewModel is scoped to this activity through the injected factory, so it survives
    // configuration changes.
    this.viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(MainViewModel.class);
    checkPermissions();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // Starts true; only the branch that delegates to the superclass can return false.
    boolean handled = true;
    if (itemId == R.id.action_filtro) {
      // Los filtros se muestran dentro de esta actividad; atrás vuelve al inicio
      getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new FiltrosFragment()).addToBackStack(null).commit();
    } else if (itemId != R.id.action_aplicar) {
      handled = super.onOptionsItemSelected(item);
    } else {
      // The flag is set before the setValue calls below, so observers notified by those calls
      // already see it as true.
      this.viewModel.setAplicoCambios(true);
      // Copia las categorías temporales como definitivas
      ArrayList<SelectableItem> categorias = new ArrayList<>();
      List<SelectableItem> categoriasTemporales = this.viewModel.getCategoriasTemporales().getValue();
      if (categoriasTemporales != null) {
        for (SelectableItem categoria : categoriasTemporales) {
          // Each item is cloned, so the applied list shares no objects with the temporary one. A
          // null temporary list gives an empty applied list.
          categorias.add(categoria.clone());
        }
      }
      this.viewModel.getCategorias().setValue(categorias);
      // Copia los filtros de tipo temporales como definitivos
      ArrayList<FiltroTipo> tiposFiltros = new ArrayList<>();
      List<FiltroTipo> tiposFiltrosTemporales = this.viewModel.getTiposFiltrosTemporales().getValue();
      if (tiposFiltrosTemporales != null) {
        for (FiltroTipo filtroTipo : tiposFiltrosTemporales) {
          tiposFiltros.add(filtroTipo.clone());
        }
      }
      // Type filters are published after categories, so observers of categories run before the new
      // type filters are set.
      this.viewModel.getTiposFiltros().setValue(tiposFiltros);
      // Pops the back-stack entry added when the filters screen was opened and returns to the
      // previous content.
      onBackPressed();
    }
    return handled;
  }
}
