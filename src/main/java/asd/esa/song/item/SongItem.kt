/*
 * Binds one song to a Groupie list row: it shows the song's title, loads its cover with Glide
 * using a cross-fade, and passes the song to the given callback when the row is clicked.
 */
package asd.esa.song.item

import android.view.View
import asd.esa.R
import asd.esa.databinding.ItemSongBinding
import asd.esa.song.room.SongModelEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.xwray.groupie.viewbinding.BindableItem

class SongItem(private val song: SongModelEntity, val onClickListener: (SongModelEntity) -> Unit) : BindableItem<ItemSongBinding>() {

    override fun bind(viewBinding: ItemSongBinding, position: Int) {
        viewBinding.tvSongTitle.text = song.name
        Glide.with(viewBinding.root.context)
            .load(song.cover).transition(DrawableTransitionOptions.withCrossFade())
            .into(viewBinding.ivSongCover)
        // The listener is set on every bind, which replaces the one left by the row's previous
        // song when views are recycled.
        viewBinding.root.setOnClickListener {
            onClickListener.invoke(song)
        }
    }

    override fun initializeViewBinding(view: View) = ItemSongBinding.bind(view)

    override fun getLayout() = R.layout.item_song
}
