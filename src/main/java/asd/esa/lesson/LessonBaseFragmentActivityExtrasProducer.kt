/*
 * Returns the given producer's CreationExtras when it yields one; otherwise it falls back to the
 * host activity's default extras.
 */
package asd.esa.lesson

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class LessonBaseFragmentActivityExtrasProducer(val extrasProducer: (() -> CreationExtras?)?, val fragment: Fragment) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * requireActivity throws if the fragment is not attached to an activity, so call this only
     * after attachment.
     */
    override fun invoke(): CreationExtras = extrasProducer
    ?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
