/*
 * Uses the lazily resolved owner's default factory when that owner implements
 * HasDefaultViewModelProviderFactory; otherwise it falls back to the fragment's own default
 * factory. The first call forces the lazy owner to resolve.
 */
package asd.esa.lesson

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class LessonBaseFragmentOwnerFactoryProducer(val fragment: Fragment, val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
    ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
