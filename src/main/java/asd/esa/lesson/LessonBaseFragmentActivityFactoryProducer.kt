/*
 * Reads the host activity's default ViewModelProvider.Factory on each call, so the fragment must
 * already be attached to an activity.
 */
package asd.esa.lesson

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class LessonBaseFragmentActivityFactoryProducer(val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
