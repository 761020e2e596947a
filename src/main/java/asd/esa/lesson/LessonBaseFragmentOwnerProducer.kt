/*
 * Calls the given producer and casts the result to ViewModelStoreOwner; a result of any other type
 * throws ClassCastException.
 */
package asd.esa.lesson

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class LessonBaseFragmentOwnerProducer(val ownerProducer: (() -> Any)) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
