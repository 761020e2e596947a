/*
 * A Groupie row that binds one HelpVideo's title and description into the item layout. A tap on
 * the row reports an OnVideoClick action that carries the video's link. The caller supplies the
 * callback, so the row does no navigation itself.
 */
package asd.esa.help.item

import android.view.View
import asd.esa.R
import asd.esa.databinding.ItemHelpVideosBinding
import asd.esa.help.model.HelpVideo
import asd.esa.help.video.HelpVideoState
import com.xwray.groupie.viewbinding.BindableItem

class HelpItem(
    private val helpVideo: HelpVideo,
    private val onUiAction: (HelpVideoState.UiAction) -> Unit
) : BindableItem<ItemHelpVideosBinding>() {

    override fun bind(viewBinding: ItemHelpVideosBinding, position: Int) {
        with(viewBinding) {
            tvHelpVideoTitle.text = helpVideo.title
            tvHelpVideoDesc.text = helpVideo.description

            root.setOnClickListener {
                onUiAction(HelpVideoState.UiAction.OnVideoClick(helpVideo.link))
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemHelpVideosBinding =
        ItemHelpVideosBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_help_videos
}
