/*
 * Wraps a LessonBaseFragment as a one-argument function. Each UiAction passed to invoke goes to
 * that fragment's dispatchUiAction, and a receiver that is not a LessonBaseFragment fails the
 * cast.
 */
package asd.esa.lesson

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LessonBaseFragmentReloadCommentsFunction2(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    LessonBaseFragment::class.java,
    "dispatchUiAction",
    "dispatchUiAction(Lasd/esa/lesson/LessonState\u0024UiAction;)V",
    0
), Function1<LessonState.UiAction, Unit> {
    override fun invoke(action: LessonState.UiAction) {
        val fragment: LessonBaseFragment = (this.receiver as LessonBaseFragment)
        fragment.dispatchUiAction(action)
    }
}
