/*
 * Renders one PdfStudy as a Groupie list row through view binding. It loads the cover image with
 * Glide, and a tap on the row passes the study's PDF URL to the supplied callback.
 */
package asd.esa.pdfmaterial

import android.view.View
import asd.esa.R
import asd.esa.databinding.ItemPdfBinding
import asd.esa.pdfmaterial.model.PdfStudy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.xwray.groupie.viewbinding.BindableItem

class PdfItem(
    private val pdfStudy: PdfStudy,
    val onClickListener: (String) -> Unit
) : BindableItem<ItemPdfBinding>() {

    override fun initializeViewBinding(view: View) = ItemPdfBinding.bind(view)

    override fun getLayout() = R.layout.item_pdf

    override fun bind(viewBinding: ItemPdfBinding, position: Int) {
        // When name is empty, every text moves up one slot: the title shows type and the subtitle
        // shows age. For example, name "", type "Guide" and age "5-7" give the title Guide and the
        // subtitle 5-7.
        if (pdfStudy.name.isNotEmpty()) {
            viewBinding.tvPdfTitle.text = pdfStudy.name
            viewBinding.tvPdfType.text = pdfStudy.type
        } else {
            viewBinding.tvPdfTitle.text = pdfStudy.type
            viewBinding.tvPdfType.text = pdfStudy.age
        }
        viewBinding.tvPdfAuthor.text = pdfStudy.author

        viewBinding.root.setOnClickListener {
            onClickListener(pdfStudy.pdfUrl)
        }
        Glide.with(viewBinding.root.context).load(pdfStudy.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(viewBinding.ivPdfCover)
    }
}
