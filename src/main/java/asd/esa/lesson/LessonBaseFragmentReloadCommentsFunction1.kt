/*
 * Acts as a bound reference to LessonBaseFragment.dispatchUiAction: invoke casts the stored
 * receiver back to the fragment and forwards the action, so a receiver of another type throws
 * ClassCastException.
 */
package asd.esa.lesson

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LessonBaseFragmentReloadCommentsFunction1(receiver: Any?) : FunctionReferenceImpl(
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
