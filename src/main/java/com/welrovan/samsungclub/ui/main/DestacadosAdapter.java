/*
 * Shows featured benefits in a RecyclerView with one list and no filtering.
 * DestacadosViewHolder.bind fills each card with the brand title, a benefit-type label, a tinted
 * badge image and the first of the item's images. refresh swaps the list and redraws. A card click
 * calls onClickAction, which does nothing until setOnClickAction replaces it.
 */
package com.welrovan.samsungclub.ui.main;

import android.graphics.Color;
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

import java.util.List;

import uy.moonideas.samsungclub.R;

/** Adaptador de la lista de destacados */
public final class DestacadosAdapter extends RecyclerView.Adapter<DestacadosAdapter.DestacadosViewHolder> {

  /**
   * Holder de la lista
   */
  public static final class DestacadosViewHolder extends RecyclerView.ViewHolder {
    /**
     * Every view is set on each call because holders are recycled; the click listener replaces the
     * one from the previous bind.
     */
    public final void bind(final NearbyBenefit item, final Function2<? super NearbyBenefit, ? super Navigator.NavigationExtras, Unit> onClickAction) {
      TextView textView = (TextView) this.itemView.findViewById(R.id.destacados_card_marca);
      textView.setText(item.getMarcaTitulo());
      textView = (TextView) this.itemView.findViewById(R.id.discountTextView);
      textView.setText(item.getTipoBeneficioTitulo());
      ImageView imageView = (ImageView) this.itemView.findViewById(R.id.discountImageView);
      // The color arrives without '#', so one is prepended; "FF5722" becomes "#FF5722". An
      // unparsable value makes Color.parseColor throw IllegalArgumentException.
      imageView.setColorFilter(Color.parseColor("#" + item.getBackgroundColor()));
      // Only the first image is used. With no images, a recycled holder's previous picture is
      // cleared.
      if (!item.getImagenes().isEmpty()) {
        imageView = (ImageView) this.itemView.findViewById(R.id.destacados_card_imagen);
        // CollectionsKt.first throws on an empty list, which the isEmpty check above prevents.
        // ApiConfig turns the image's relative path into a full URL.
        ViewExtensionsKt.loadFromUrl(imageView, ApiConfig.Companion.getUrlImage(kotlin.collections.CollectionsKt.first(item.getImagenes()).getUrlImage()));
      } else {
        Glide.with(this.itemView.getContext().getApplicationContext()).clear((ImageView) this.itemView.findViewById(R.id.destacados_card_imagen));
      }
      this.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ImageView cardImage = (ImageView) itemView.findViewById(R.id.destacados_card_imagen);
          // The card's main ImageView goes to the action inside NavigationExtras, together with
          // the clicked item.
          onClickAction.invoke(item, new Navigator.NavigationExtras(cardImage));
        }
      });
    }

    public DestacadosViewHolder(View view) {
      super(view);
    }
  }

  private List<NearbyBenefit> lista;
  /**
   * Shared no-op default, so clicks have no effect until setOnClickAction is called.
   */
  private Function2<? super NearbyBenefit, ? super Navigator.NavigationExtras, Unit> onClickAction = (Function2) DestacadosDefaultClickAction.INSTANCE;

  public final Function2<NearbyBenefit, Navigator.NavigationExtras, Unit> getOnClickAction() {
    return (Function2<NearbyBenefit, Navigator.NavigationExtras, Unit>) this.onClickAction;
  }

  public final void setOnClickAction(Function2<? super NearbyBenefit, ? super Navigator.NavigationExtras, Unit> onClickAction) {
    this.onClickAction = onClickAction;
  }

  /**
   * The caller's list is kept as is, not copied.
   */
  public DestacadosAdapter(List<NearbyBenefit> lista) {
    this.lista = lista;
  }

  public final void refresh(List<NearbyBenefit> nuevaLista) {
    this.lista = nuevaLista;
    // Redraws all rows, since nothing is known about which items changed.
    notifyDataSetChanged();
  }

  @Override
  public DestacadosViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.destacados_cardview, viewGroup, false);
    return new DestacadosViewHolder(view);
  }

  @Override
  public void onBindViewHolder(DestacadosViewHolder destacadosViewHolder, int position) {
    // The action current at bind time is captured, so a new action reaches a card only when that
    // card is bound again.
    destacadosViewHolder.bind(this.lista.get(position), this.onClickAction);
  }

  @Override
  public int getItemCount() {
    return this.lista.size();
  }
}
