/*
 * Handles the result of a prayer update for one PrayEntity. On success it tracks two analytics
 * events, marks the prayer as prayed locally through prayRepo, and then sets isHeartChecked. On
 * failure it only logs the error and leaves state unchanged.
 */
package asd.esa.presentation.ui.lesson

import asd.esa.data.local.entity.PrayEntity
import asd.esa.domain.analytics.AnalyticsSource
import asd.esa.domain.analytics.AppAnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class LessonDetailViewModelTogglePrayerStatus(
    private val model: LessonDetailViewModel,
    private val entity: PrayEntity
) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        // Only success or failure is checked. The Boolean inside a success is not read, so any
        // successful result takes this path.
        value
            .onSuccess {
                    // Track analytics before updating the prayed status
                    model.analyticsTracker.track(
                        AppAnalyticsEvent.PersonPrayedFor(
                            prayerRequestId = entity.id.toLong(),
                            source = AnalyticsSource.LessonDetail
                        )
                    )
                    model.analyticsTracker.track(
                        AppAnalyticsEvent.PrayerCompleted(source = AnalyticsSource.LessonDetail)
                    )

                    // now actually update prayed status
                    model.prayRepo.markPrayAsPrayedLocal(entity.id)

                    // This runs only after markPrayAsPrayedLocal returns. An exception thrown
                    // inside this onSuccess block is not caught by onFailure, so it leaves the
                    // heart unchecked and propagates out of emit.
                    model.safeUpdateState { state ->
                        state.copy(isHeartChecked = true)
                    }

            }.onFailure { e ->
                Timber.e(e, "Error updating prayer counter")
            }
    }
}
