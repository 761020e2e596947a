/*
 * Returns the lazily resolved owner's ViewModelStore, creating that owner on the first call if it
 * is not yet resolved.
 */
package asd.esa.lesson

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class LessonBaseFragmentOwnerStoreProducer(val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
