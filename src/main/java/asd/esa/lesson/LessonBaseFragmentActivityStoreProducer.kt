/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are shared with
 * the activity and its other fragments.
 */
package asd.esa.lesson

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class LessonBaseFragmentActivityStoreProducer(val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
