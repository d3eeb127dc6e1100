/*
 * RecyclerView adapter that shows NearbyBenefit items as cards inflated from canjeados_card.
 * refresh swaps in a whole new list and redraws every row. onBindViewHolder hands each item and
 * the current click action to CardViewHolder.bind, which fills the texts, tints the badge, loads
 * or clears the brand image and sets the click listener. The click action starts as
 * DefaultClickAction. setOnClickAction replaces it with one that receives the benefit and the
 * brand image wrapped in NavigationExtras.
 */
package com.welrovan.samsungclub.ui.canjeados;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.welrovan.samsungclub.benefit.NearbyBenefit;
import com.welrovan.samsungclub.commons.fragment.ViewExtensionsKt;
import com.welrovan.samsungclub.commons.functional.ApiConfig;
import com.welrovan.samsungclub.navigations.Navigator;

import java.util.List;

import uy.moonideas.samsungclub.R;

public final class CanjeadosAdapter extends RecyclerView.Adapter<CanjeadosAdapter.CardViewHolder> {
    /**
     * Kept by reference, not copied. Changes made to the passed list show only after refresh or
     * another notify call.
     */
    private List<NearbyBenefit> lista;
    private Function2<? super NearbyBenefit, ? super Navigator.NavigationExtras, Unit> onClickAction;

    public final Function2<NearbyBenefit, Navigator.NavigationExtras, Unit> getOnClickAction() {
        // Unchecked cast from the stored wildcard type to the exact Function2 type that the getter
        // declares.
        return (Function2)this.onClickAction;
    }

    public final void setOnClickAction(Function2<? super NearbyBenefit, ? super Navigator.NavigationExtras, Unit> onClickAction) {
        Intrinsics.checkParameterIsNotNull(onClickAction, "<set-?>");
        this.onClickAction = onClickAction;
    }

    public final void refresh(List<NearbyBenefit> nuevaLista) {
        Intrinsics.checkParameterIsNotNull(nuevaLista, "nuevaLista");
        this.lista = nuevaLista;
        // notifyDataSetChanged rebinds every visible row with no item animations, even when only
        // one benefit changed.
        this.notifyDataSetChanged();
    }

    @Override
    public CanjeadosAdapter.CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.canjeados_card, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new CanjeadosAdapter.CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CanjeadosAdapter.CardViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        NearbyBenefit item = this.lista.get(position);
        // The action is read at bind time, so a card bound before setOnClickAction keeps the old
        // action until it is bound again.
        holder.bind(item, this.onClickAction);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero, so no cards are created.
        return this.lista.size();
    }

    /**
     * A null list throws through the Kotlin check before any field is set.
     */
    public CanjeadosAdapter(List<NearbyBenefit> lista) {
        super();
        Intrinsics.checkParameterIsNotNull(lista, "lista");
        this.lista = lista;
        // Clicks do nothing until an action is set
        this.onClickAction = (Function2)DefaultClickAction.INSTANCE;
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Every view is set on every bind, because a recycled holder still shows whatever the
         * previous benefit put there.
         */
        public final void bind(final NearbyBenefit item, final Function2<? super NearbyBenefit, ? super Navigator.NavigationExtras, Unit> clickListener) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");

            TextView textView = (TextView)this.itemView.findViewById(R.id.canjeados_card_marca);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.canjeados_card_marca");
            textView.setText(item.getMarcaTitulo());
            textView = (TextView)this.itemView.findViewById(R.id.canjeados_card_beneficio);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.canjeados_card_beneficio");
            textView.setText(item.getTituloLargo());
            textView = (TextView)this.itemView.findViewById(R.id.canjeados_card_distancia);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.canjeados_card_distancia");
            textView.setText(item.getCodigoCanje());
            textView = (TextView)this.itemView.findViewById(R.id.closerDiscountTextView);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.closerDiscountTextView");
            textView.setText(item.getTipoBeneficioTitulo());
            textView = (TextView)this.itemView.findViewById(R.id.closerDiscountTextView);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.closerDiscountTextView");
            // Tint the badge with the benefit's hex color
            Drawable background = textView.getBackground();
            // A background color of FF0000 becomes #FF0000 and tints the badge red. SRC_ATOP keeps
            // the drawable's own shape. A value that isn't a valid hex color makes parseColor
            // throw.
            background.setColorFilter(Color.parseColor("#" + item.getBackgroundColor()), PorterDuff.Mode.SRC_ATOP);
            String url = item.getMarcaUrlImage();
            // With no URL, what a recycled card last loaded is cleared.
            if (url != null) {
                ImageView imageView = (ImageView)this.itemView.findViewById(R.id.detail_marca_imagen);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.detail_marca_imagen");
                // The url is passed through ApiConfig's getUrlImage before the image is loaded.
                ViewExtensionsKt.loadCircularFromUrl(imageView, ApiConfig.Companion.getUrlImage(url));
            } else {
                // Glide's clear cancels any pending load for this ImageView and releases the
                // resource it held.
                Glide.with(this.itemView.getContext().getApplicationContext()).clear((ImageView) this.itemView.findViewById(R.id.detail_marca_imagen));
            }

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    ImageView brandImage = (ImageView)CardViewHolder.this.itemView.findViewById(R.id.detail_marca_imagen);
                    Intrinsics.checkExpressionValueIsNotNull(brandImage, "itemView.detail_marca_imagen");
                    // The brand image is looked up at click time and the item is the one captured
                    // at bind. Because the listener is replaced on every bind, a click reports the
                    // benefit this card last showed.
                    clickListener.invoke(item, new Navigator.NavigationExtras(brandImage));
                }
            });
        }

        public CardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
