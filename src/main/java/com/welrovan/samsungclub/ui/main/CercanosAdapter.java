/*
 * Shows nearby benefits in a RecyclerView, with CercanosViewHolder.bind filling each card with
 * brand, benefit title, distance, a tinted benefit-type label and a circular brand image. The
 * adapter keeps two lists: lista is what is displayed, and listaEnMemoria is the full set that
 * filtrarPorMarca searches and limpiarFiltro restores. refresh replaces both lists. A card click
 * calls onClickAction, which does nothing until setOnClickAction supplies another function; each
 * card keeps the action it was bound with.
 */
package com.welrovan.samsungclub.ui.main;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.welrovan.samsungclub.benefit.NearbyBenefit;
import com.welrovan.samsungclub.commons.fragment.ViewExtensionsKt;
import com.welrovan.samsungclub.commons.functional.ApiConfig;
import com.welrovan.samsungclub.navigations.Navigator;

import java.util.ArrayList;
import java.util.List;

import uy.moonideas.samsungclub.R;

/** Adaptador de la lista de cercanos */
public final class CercanosAdapter extends RecyclerView.Adapter<CercanosAdapter.CercanosViewHolder> {

  /**
   * Holder de la lista
   */
  public static final class CercanosViewHolder extends RecyclerView.ViewHolder {
    /**
     * Sets every view again on each call because holders are recycled, so no text, image or
     * listener from a previously bound item stays on the card.
     */
    public final void bind(final NearbyBenefit item, final Function2<? super NearbyBenefit, ? super Navigator.NavigationExtras, Unit> clickListener) {
      TextView textView = (TextView) this.itemView.findViewById(R.id.cercanos_card_marca);
      textView.setText(item.getMarcaTitulo());
      textView = (TextView) this.itemView.findViewById(R.id.cercanos_card_beneficio);
      textView.setText(item.getTituloLargo());
      textView = (TextView) this.itemView.findViewById(R.id.cercanos_card_distancia);
      textView.setText(item.getDistanciaConvertida());
      textView = (TextView) this.itemView.findViewById(R.id.closerDiscountTextView);
      textView.setText(item.getTipoBeneficioTitulo());
      textView = (TextView) this.itemView.findViewById(R.id.closerDiscountTextView);
      // The stored color has no leading '#', so one is prepended before parsing; for example
      // "1A73E8" becomes "#1A73E8". Color.parseColor throws IllegalArgumentException for text it
      // cannot parse. SRC_ATOP keeps the drawable's shape and replaces its color.
      textView.getBackground().setColorFilter(Color.parseColor("#" + item.getBackgroundColor()), PorterDuff.Mode.SRC_ATOP);
      String marcaUrlImage = item.getMarcaUrlImage();
      // With no brand image, what a recycled holder last loaded is cleared.
      if (marcaUrlImage != null) {
        ImageView imageView = (ImageView) this.itemView.findViewById(R.id.detail_marca_imagen);
        // The stored value is a relative path, and ApiConfig turns it into the full URL that is
        // loaded as a circular image.
        ViewExtensionsKt.loadCircularFromUrl(imageView, ApiConfig.Companion.getUrlImage(marcaUrlImage));
      } else {
        Glide.with(this.itemView.getContext().getApplicationContext()).clear((ImageView) this.itemView.findViewById(R.id.detail_marca_imagen));
      }
      // Replaces the listener from any earlier bind; the listener captures this item and this
      // clickListener.
      this.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ImageView imageView = (ImageView) itemView.findViewById(R.id.detail_marca_imagen);
          // The brand ImageView reaches the action inside NavigationExtras, together with the
          // clicked item.
          clickListener.invoke(item, new Navigator.NavigationExtras(imageView));
        }
      });
    }

    public CercanosViewHolder(View view) {
      super(view);
    }
  }

  /**
   * The list currently displayed, either a filtered copy or the same instance as listaEnMemoria.
   */
  private List<NearbyBenefit> lista;
  private List<NearbyBenefit> listaEnMemoria;
  /**
   * Starts as a shared no-op action, so clicks have no effect until a real action is set.
   */
  private Function2<? super NearbyBenefit, ? super Navigator.NavigationExtras, Unit> onClickAction = (Function2) CercanosDefaultClickAction.INSTANCE;

  public final List<NearbyBenefit> getListaEnMemoria() {
    return this.listaEnMemoria;
  }

  public final void setListaEnMemoria(List<NearbyBenefit> listaEnMemoria) {
    this.listaEnMemoria = listaEnMemoria;
  }

  public final Function2<NearbyBenefit, Navigator.NavigationExtras, Unit> getOnClickAction() {
    return (Function2<NearbyBenefit, Navigator.NavigationExtras, Unit>) this.onClickAction;
  }

  public final void setOnClickAction(Function2<? super NearbyBenefit, ? super Navigator.NavigationExtras, Unit> onClickAction) {
    this.onClickAction = onClickAction;
  }

  /**
   * Both fields hold the caller's list itself, not a copy, so later changes to that list appear
   * here once the adapter is notified.
   */
  public CercanosAdapter(List<NearbyBenefit> lista) {
    this.lista = lista;
    this.listaEnMemoria = this.lista;
  }

  /**
   * Setting both lists discards any active brand filter; notifyDataSetChanged rebinds every
   * visible card.
   */
  public final void refresh(List<NearbyBenefit> nuevaLista) {
    this.lista = nuevaLista;
    this.listaEnMemoria = nuevaLista;
    notifyDataSetChanged();
  }

  @Override
  public CercanosViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cercanos_card, viewGroup, false);
    return new CercanosViewHolder(view);
  }

  @Override
  public void onBindViewHolder(CercanosViewHolder cercanosViewHolder, int position) {
    // Passes the action current at bind time, so cards already on screen keep the previous action
    // until they are bound again.
    cercanosViewHolder.bind(this.lista.get(position), this.onClickAction);
  }

  @Override
  public int getItemCount() {
    return this.lista.size();
  }

  /**
   * Always searches listaEnMemoria rather than lista, so successive queries do not narrow each
   * other: "sam" followed by "s" checks the full set both times. Items with a null brand title
   * never match. An empty query matches every item with a non-null title.
   */
  public final void filtrarPorMarca(String query) {
    List<NearbyBenefit> filtrados = new ArrayList<>();
    for (NearbyBenefit beneficio : this.listaEnMemoria) {
      CharSequence marcaTitulo = beneficio.getMarcaTitulo();
      // Coincidencia parcial sin distinguir mayúsculas
      if (marcaTitulo != null ? kotlin.text.StringsKt.contains(marcaTitulo, query, true) : false) {
        filtrados.add(beneficio);
      }
    }
    this.lista = filtrados;
    notifyDataSetChanged();
  }

  /**
   * lista becomes the same instance as listaEnMemoria again, showing the full set.
   */
  public final void limpiarFiltro() {
    this.lista = this.listaEnMemoria;
    notifyDataSetChanged();
  }
}
