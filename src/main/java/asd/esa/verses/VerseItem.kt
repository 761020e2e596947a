/*
 * Binds one Verse into a list row: the verse and message texts, a copy button that hands the verse
 * to onCopyListener, and a cover image. A non-empty image string is loaded with a cross-fade, and
 * an empty one shows the bible drawable.
 */
package asd.esa.verses

import android.view.View
import asd.esa.R
import asd.esa.databinding.ItemVerseBinding
import asd.esa.verses.model.Verse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.xwray.groupie.viewbinding.BindableItem

class VerseItem(
    private val verse: Verse,
    val onCopyListener: (Verse) -> Unit
) : BindableItem<ItemVerseBinding>() {

    override fun initializeViewBinding(view: View) = ItemVerseBinding.bind(view)

    override fun getLayout() = R.layout.item_verse

    override fun bind(viewBinding: ItemVerseBinding, position: Int) {
        viewBinding.tvVerse.text = verse.verse
        viewBinding.tvVerseMsg.text = verse.message
        // A new listener replaces the old one on each bind, so a recycled row always copies the
        // verse it shows now.
        viewBinding.ivCopy.setOnClickListener {
            onCopyListener(verse)
        }
        // Without an image the layout's own cover is shown.
        if (verse.image.isNotEmpty()) {
            Glide.with(viewBinding.root.context).load(verse.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewBinding.ivVerseCover)
        } else {
            // Clearing first cancels any load still pending from the row's earlier use, so an
            // older image cannot replace the default cover after it is set.
            Glide.with(viewBinding.root.context).clear(viewBinding.ivVerseCover)
            viewBinding.ivVerseCover.setImageResource(R.drawable.bible)
        }
    }
}
