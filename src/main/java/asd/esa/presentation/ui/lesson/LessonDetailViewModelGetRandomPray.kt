package asd.esa.presentation.ui.lesson

import asd.esa.data.local.entity.PrayEntity
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class LessonDetailViewModelGetRandomPray(
    private val model: LessonDetailViewModel
) : FlowCollector<Result<PrayEntity?>> {
    override suspend fun emit(value: Result<PrayEntity?>) {
        value
            .onSuccess { entity ->
                model.safeUpdateState {
                    // A null entity clears randomPray and sets isHeartChecked to false. On
                    // failure the state is left untouched and the error is only logged.
                    it.copy(
                        randomPray = entity,
                        isHeartChecked = entity?.userPrayedLocal == true,
                    )
                }
            }.onFailure { e ->
                Timber.e(e, "Error loading random pray")
            }
    }
}
