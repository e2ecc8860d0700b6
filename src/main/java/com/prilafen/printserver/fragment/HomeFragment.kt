/*
 * Builds the home tab's view, fills the banner carousel and the list of type sections, and routes
 * each tile to its flow. The photo and document tiles open a system picker through launchers
 * registered at construction. A picked Uri is handed to the matching result activity, while the
 * template and help tiles open their activities directly. The binding is set in onCreateView and
 * read only in onViewCreated, so the two depend on the lifecycle calling them in that order.
 */
package com.prilafen.printserver.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.prilafen.printserver.R
import com.prilafen.printserver.activity.DocumentPrintResultActivity
import com.prilafen.printserver.activity.HelpActivity
import com.prilafen.printserver.activity.ImgPrintResultActivity
import com.prilafen.printserver.activity.PrintTemplateActivity
import com.prilafen.printserver.adapter.ItemViewAdapter
import com.prilafen.printserver.databinding.FragmentHomeBinding
import com.prilafen.printserver.databinding.ItemBannerBinding
import com.prilafen.printserver.databinding.ItemTypeViewBinding
import com.prilafen.printserver.enums.ItemTypesEnum
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

/**
 * The 打印 tab: banner, the home sections and the entries to photo, document and template printing.
 */
class HomeFragment : Fragment() {
    /**
     * lateinit holds the binding from onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding

    /**
     * Registered before the fragment is created, as the result API requires. A cancelled pick
     * gives null and opens nothing.
     */
    private val imgPicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { ImgPrintResultActivity.forward(requireContext(), it) }
    }
    /**
     * OpenDocument is launched with an array of MIME types, limiting the choice to DOCUMENT_TYPES.
     * The resulting Uri goes to DocumentPrintResultActivity, and a cancelled pick gives null and
     * opens nothing.
     */
    private val filePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { DocumentPrintResultActivity.forward(requireContext(), it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This uses the fragment's own layoutInflater rather than the inflater parameter. Passing
        // false for attach leaves adding the view to the fragment manager.
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer starts and stops the auto-play with the view's lifecycle.
        binding.homeBanner.addBannerLifecycleObserver(viewLifecycleOwner)
            .setIndicator(CircleIndicator(requireContext()))
            .setAdapter(HomeBannerAdapter(listOf(R.drawable.banner, R.drawable.banner1, R.drawable.banner2)))
        // Only enum constants whose homeFlag is true become sections, in the enum's declaration
        // order. If none are flagged, the list shows nothing.
        binding.typeRv.adapter = TypeAdapter(ItemTypesEnum.values().filter { it.homeFlag })

        binding.imgPrintRl.setOnClickListener {
            imgPicker.launch("image/*")
        }
        binding.filePrintRl.setOnClickListener {
            filePicker.launch(DOCUMENT_TYPES)
        }
        // The template tile and the more-templates link open the same screen.
        binding.printTemplateRl.setOnClickListener {
            PrintTemplateActivity.forward(requireContext())
        }
        binding.moreTemplateLl.setOnClickListener {
            PrintTemplateActivity.forward(requireContext())
        }
        binding.indexHelpIv.setOnClickListener {
            HelpActivity.forward(requireContext())
        }
    }

    /**
     * The holder keeps the binding so onBindView can reach imgIv without findViewById.
     */
    class BannerHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each banner item is a drawable resource ID. The three drawables above give three pages.
     */
    class HomeBannerAdapter(list: List<Int>) : BannerAdapter<Int, BannerHolder>(list) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
            return BannerHolder(ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindView(holder: BannerHolder, data: Int, position: Int, size: Int) {
            // Only the resource ID is used; position and size are not needed to show a page.
            holder.binding.imgIv.setImageResource(data)
        }
    }

    /**
     * Holds the binding of one section row, its title and its nested list.
     */
    class TypeHolder(val binding: ItemTypeViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One section a type: its title over its templates.
     */
    class TypeAdapter(private val list: List<ItemTypesEnum>) : RecyclerView.Adapter<TypeHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeHolder {
            // This passes false for attach because the RecyclerView adds the row itself.
            return TypeHolder(ItemTypeViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: TypeHolder, position: Int) {
            holder.binding.typeTitleTv.text = list[position].title
            // Each bind creates a new ItemViewAdapter from that section's type. A recycled row
            // therefore never keeps the previous section's items.
            holder.binding.typeDetailRv.adapter = ItemViewAdapter(list[position].type)
        }

        /**
         * The section count is the size of the filtered list, fixed at construction.
         */
        override fun getItemCount(): Int = list.size
    }

    companion object {
        /**
         * PDF, .doc and .docx.
         */
        private val DOCUMENT_TYPES = arrayOf(
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
    }
}
