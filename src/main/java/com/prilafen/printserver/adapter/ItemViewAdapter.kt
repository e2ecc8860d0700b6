/*
 * Binds each ItemViewEnum to a card that shows its title and cover image. A tap on a card passes
 * the entry's id to PreviewActivity. The list is fixed at construction: the primary constructor
 * uses it as given, and the secondary one filters it by type.
 */
package com.prilafen.printserver.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilafen.printserver.activity.PreviewActivity
import com.prilafen.printserver.databinding.ItemViewBinding
import com.prilafen.printserver.enums.ItemViewEnum

/**
 * Template cards (title and cover); a tap opens the template's preview.
 */
class ItemViewAdapter(private val list: List<ItemViewEnum>) :
    RecyclerView.Adapter<ItemViewAdapter.ViewHolder>() {

    /**
     * All templates of one ItemTypesEnum type, in declaration order.
     */
    constructor(type: String) : this(ItemViewEnum.values().filter { it.type == type })

    class ViewHolder(val binding: ItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The click listener is set again on every bind, so a recycled holder opens the item it now
     * shows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.nameTv.text = item.title
        holder.binding.thumbIv.setImageResource(item.faceDrawableId)
        holder.binding.root.setOnClickListener {
            PreviewActivity.forward(it.context, item.id)
        }
    }

    /**
     * An empty list shows no cards, as an empty search does.
     */
    override fun getItemCount(): Int = list.size
}
