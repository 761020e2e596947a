package asd.esa.question

import android.content.Context
import android.view.View

import asd.esa.R
import asd.esa.databinding.ItemQuestionBinding

import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Define un holder para mostrar una opción de preguntas con su imagen
 */
class QuestionHolder(
    private val name: String,
    private val img: String,
    private val onClickListener: () -> Unit
) : BindableItem<ItemQuestionBinding>() {
    lateinit var view : ItemQuestionBinding
    lateinit var mContext : Context

    /**
     * @param viewBinding con el que se está trabajando para obtener su contexto
     *
     * Setea el nombre y la imagen del item al card
     *
     */
    override fun bind(viewBinding: ItemQuestionBinding, position: Int) {
        // Taken from the bound view on every bind, because the item may be bound into a different
        // view each time.
        mContext = viewBinding.root.context
        viewBinding.tvQuestionDescription.text = name
        Glide.with(mContext).load(img).into(viewBinding.ivQuestion)
        // Set on every bind, because a recycled card would otherwise keep another item's listener.
        viewBinding.cvQuestionContainer.setOnClickListener { onClickListener() }
    }

    /**
     * Crea el binding a partir de la vista del item
     */
    override fun initializeViewBinding(view: View): ItemQuestionBinding {
        return ItemQuestionBinding.bind(view)
    }

    /**
     * This layout must be the one ItemQuestionBinding binds in initializeViewBinding.
     */
    override fun getLayout() = R.layout.item_question
}
