/*
 * Shows each detail page of one template as a single image. The pages are chosen once from
 * ItemViewDetailEnum by the parentId passed in. Rows have no click handling.
 */
package com.prilafen.printserver.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilafen.printserver.databinding.ItemViewDetailBinding
import com.prilafen.printserver.enums.ItemViewDetailEnum

/**
 * The detail pages of one template: every ItemViewDetailEnum whose parentId matches, in
 * declaration order.
 */
class ItemViewDetailAdapter(parentId: Int) :
    RecyclerView.Adapter<ItemViewDetailAdapter.ViewHolder>() {

    /**
     * Built once at construction, so an unknown parentId gives an empty list and no rows.
     */
    private val list = ItemViewDetailEnum.values().filter { it.parentId == parentId }

    class ViewHolder(val binding: ItemViewDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemViewDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the page image is bound; each row has no text.
        holder.binding.imgIv.setImageResource(list[position].faceDrawableId)
    }

    override fun getItemCount(): Int = list.size
}
