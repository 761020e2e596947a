/*
 * Returns the fragment it was constructed with every time it is invoked.
 */
package asd.esa.lesson

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class LessonBaseFragmentFragmentProducer2(val viewModelsFragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = viewModelsFragment
}
