/*
 * RecyclerView adapter over FiltroItem rows. Each bound row shows the title and a check box whose
 * state is written straight back into its item, and refresh replaces the whole list and redraws
 * every row.
 */
package com.welrovan.samsungclub.ui.filtros

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import uy.moonideas.samsungclub.R

/**
 * Rows with the filter's title and a check that sets whether it is active.
 */
class FiltroAdapter(private var items: List<FiltroItem>) : RecyclerView.Adapter<FiltroAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titulo: TextView = view.findViewById(R.id.filtro_item_titulo)
        val check: CheckBox = view.findViewById(R.id.filtro_item_check)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.filtro_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.titulo.text = item.titulo
        // The old listener is detached first; otherwise setting isChecked on a recycled row would
        // write into the item that row showed before.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = item.activo
        // A change alters the caller's item objects directly, because the adapter holds the same
        // list rather than a copy.
        holder.check.setOnCheckedChangeListener { _, checked -> item.activo = checked }
    }

    override fun getItemCount() = items.size

    fun refresh(items: List<FiltroItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}
