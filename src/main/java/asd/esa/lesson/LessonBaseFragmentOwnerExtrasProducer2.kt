/*
 * Returns the producer's extras if any, else the lazily resolved owner's default extras when it
 * implements HasDefaultViewModelProviderFactory, else CreationExtras.Empty; the owner is resolved
 * only when the first step yields null.
 */
package asd.esa.lesson

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class LessonBaseFragmentOwnerExtrasProducer2(val extrasProducer: (() -> CreationExtras?)?, val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer
    ?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
    ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
