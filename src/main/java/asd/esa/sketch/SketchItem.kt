/*
 * A Groupie row that binds one Sketch to the item_sketch layout. It fills the creator, type and
 * title text, loads the cover image with Glide, and hands the sketch url to the supplied click
 * callback.
 */
package asd.esa.sketch

import android.view.View
import asd.esa.R
import asd.esa.databinding.ItemSketchBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.xwray.groupie.viewbinding.BindableItem

class SketchItem(
        private val sketch: Sketch,
        val onClickListener: (String) -> Unit
) : BindableItem<ItemSketchBinding>() {

    override fun bind(viewBindings: ItemSketchBinding, position: Int) {
        viewBindings.tvSketchAuthor.text = sketch.creator
        viewBindings.tvSketchType.text = sketch.type
        viewBindings.tvSketchTitle.text = sketch.title
        // The callback receives only the url, not the sketch, so the fragment decides whether the
        // link can be opened.
        viewBindings.root.setOnClickListener { onClickListener(sketch.url) }

        // Glide ties the load to the view's context and cross-fades the cover in once it has
        // loaded.
        Glide.with(viewBindings.root.context)
                .load(sketch.img)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewBindings.ivSketchCover)
    }

    override fun initializeViewBinding(view: View): ItemSketchBinding {
        val binding = ItemSketchBinding.bind(view)
        return binding
    }

    override fun getLayout(): Int {
        return R.layout.item_sketch
    }
}
