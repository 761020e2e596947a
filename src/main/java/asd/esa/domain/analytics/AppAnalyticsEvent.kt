/*
 * Defines the closed set of analytics events the app can report, each with a fixed event name and
 * a list of key/value parameters. Every concrete event is a data class. Its constructor values are
 * turned, at construction, into the parameter list passed up to the sealed base, so callers only
 * build an event and hand it to whatever consumes AnalyticsEvent. Typed values such as
 * AnalyticsScreen or AnalyticsSource contribute their value string. Some free-text inputs go
 * through AnalyticsValueSanitizer.slug first, while others, such as versionName, language and
 * destinationType, are passed as given. Optional fields are forwarded as nullable values to the
 * parameter factories.
 */
package asd.esa.domain.analytics

import asd.esa.domain.model.StudyDayStatus

/**
 * Both name and parameters are final overrides, so a subtype can set them only through this
 * constructor call and never override them later. Because the subtypes are data classes, their
 * equals, hashCode and copy use only their own constructor properties. copy still rebuilds name
 * and parameters from the new values, because they are computed in this superclass constructor
 * call. A when over AppAnalyticsEvent can be exhaustive without an else branch.
 */
sealed class AppAnalyticsEvent(
    final override val name: String,
    final override val parameters: List<AnalyticsParameter>,
) : AnalyticsEvent {

    /**
     * The only event in this set without a content_type parameter. source and entry_point are
     * fixed to App and AppStart, so only the version values vary, and version_name is recorded as
     * given without slugging.
     */
    data class AppOpen(
        val versionName: String,
        val versionCode: Int,
    ) : AppAnalyticsEvent(
        name = "app_open",
        parameters = analyticsParametersOf(
            AnalyticsParameter.text("version_name", versionName),
            AnalyticsParameter.number("version_code", versionCode),
            AnalyticsParameter.text("source", AnalyticsSource.App.value),
            AnalyticsParameter.text("entry_point", AnalyticsEntryPoint.AppStart.value)
        )
    )

    /**
     * screen_name is the only required value. Example: ScreenView(screen) with no other arguments
     * yields five text parameters, three of which (previous_screen, source, entry_point) receive
     * null.
     */
    data class ScreenView(
        val screen: AnalyticsScreen,
        val previousScreen: AnalyticsScreen? = null,
        val source: AnalyticsSource? = null,
        val entryPoint: AnalyticsEntryPoint? = null
    ) : AppAnalyticsEvent(
        name = "screen_view",
        parameters = analyticsParametersOf(
            AnalyticsParameter.text("screen_name", screen.value),
            AnalyticsParameter.text("previous_screen", previousScreen?.value),
            AnalyticsParameter.text("source", source?.value),
            AnalyticsParameter.text("entry_point", entryPoint?.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Screen.value)
        )
    )

    /**
     * content_type is Screen here, the same as ScreenView, not a section-specific type.
     * screen_name is optional and is forwarded as null when no screen is given.
     */
    data class SectionOpened(
        val section: AnalyticsSection,
        val screen: AnalyticsScreen? = null,
        val source: AnalyticsSource? = null,
        val entryPoint: AnalyticsEntryPoint? = null
    ) : AppAnalyticsEvent(
        name = "section_opened",
        parameters = analyticsParametersOf(
            AnalyticsParameter.text("section_name", section.value),
            AnalyticsParameter.text("screen_name", screen?.value),
            AnalyticsParameter.text("source", source?.value),
            AnalyticsParameter.text("entry_point", entryPoint?.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Screen.value)
        )
    )

    /**
     * Unlike most events, source is required and non-null. entry_point defaults to BottomNav, so a
     * tab change from anywhere else must pass its entry point explicitly or it is reported as a
     * bottom-navigation selection.
     */
    data class TabSelected(
        val tab: AnalyticsTab,
        val source: AnalyticsSource,
        val entryPoint: AnalyticsEntryPoint = AnalyticsEntryPoint.BottomNav
    ) : AppAnalyticsEvent(
        name = "tab_selected",
        parameters = analyticsParametersOf(
            AnalyticsParameter.text("tab_name", tab.value),
            AnalyticsParameter.text("source", source.value),
            AnalyticsParameter.text("entry_point", entryPoint.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Screen.value)
        )
    )

    /**
     * Only button is required. content_type is always Button, so the button identity lives in
     * button_name and the screen context in the optional screen_name.
     */
    data class ButtonClicked(
        val button: AnalyticsButton,
        val screen: AnalyticsScreen? = null,
        val source: AnalyticsSource? = null,
        val entryPoint: AnalyticsEntryPoint? = null
    ) : AppAnalyticsEvent(
        name = "button_clicked",
        parameters = analyticsParametersOf(
            AnalyticsParameter.text("button_name", button.value),
            AnalyticsParameter.text("screen_name", screen?.value),
            AnalyticsParameter.text("source", source?.value),
            AnalyticsParameter.text("entry_point", entryPoint?.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Button.value)
        )
    )

    /**
     * Records feature_name with content_type Feature. There is no screen parameter, so any context
     * has to come from source or entry_point.
     */
    data class FeatureUsed(
        val feature: AnalyticsFeature,
        val source: AnalyticsSource? = null,
        val entryPoint: AnalyticsEntryPoint? = null
    ) : AppAnalyticsEvent(
        name = "feature_used",
        parameters = analyticsParametersOf(
            AnalyticsParameter.text("feature_name", feature.value),
            AnalyticsParameter.text("source", source?.value),
            AnalyticsParameter.text("entry_point", entryPoint?.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Feature.value)
        )
    )

    /**
     * Both the empty state and its screen are required, while source is optional and there is no
     * entry_point parameter at all.
     */
    data class EmptyStateSeen(
        val emptyState: AnalyticsEmptyState,
        val screen: AnalyticsScreen,
        val source: AnalyticsSource? = null
    ) : AppAnalyticsEvent(
        name = "empty_state_seen",
        parameters = analyticsParametersOf(
            AnalyticsParameter.text("empty_state_name", emptyState.value),
            AnalyticsParameter.text("screen_name", screen.value),
            AnalyticsParameter.text("source", source?.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.EmptyState.value)
        )
    )

    /**
     * cardName is a raw string, so it passes through AnalyticsValueSanitizer.slug before being
     * recorded as card_name. lesson_number stays null for cards not tied to a lesson. Source and
     * entry point default to Home and HomeCard, so the common call needs only the card name.
     * content_type is Lesson even when lessonNumber is null.
     */
    data class HomeCardClicked(
        val cardName: String,
        val lessonNumber: Int? = null,
        val source: AnalyticsSource = AnalyticsSource.Home,
        val entryPoint: AnalyticsEntryPoint = AnalyticsEntryPoint.HomeCard
    ) : AppAnalyticsEvent(
        name = "home_card_clicked",
        parameters = analyticsParametersOf(
            AnalyticsParameter.text("card_name", AnalyticsValueSanitizer.slug(cardName)),
            AnalyticsParameter.number("lesson_number", lessonNumber),
            AnalyticsParameter.text("source", source.value),
            AnalyticsParameter.text("entry_point", entryPoint.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Lesson.value)
        )
    )

    /**
     * menuItem is slugged, but destinationType is passed as given, so its exact text reaches the
     * parameter list unchanged. source is required and content_type is always MenuItem.
     */
    data class MenuItemClicked(
        val menuItem: String,
        val source: AnalyticsSource,
        val destinationType: String? = null
    ) : AppAnalyticsEvent(
        name = "menu_item_clicked",
        parameters = analyticsParametersOf(
            AnalyticsParameter.text("menu_item", AnalyticsValueSanitizer.slug(menuItem)),
            AnalyticsParameter.text("source", source.value),
            AnalyticsParameter.text("destination_type", destinationType),
            AnalyticsParameter.text("content_type", AnalyticsContentType.MenuItem.value)
        )
    )

    /**
     * The language string is recorded under the key app_language as given, and content_type and
     * entry_point are both fixed to Onboarding.
     */
    data class OnboardingCompleted(
        val language: String
    ) : AppAnalyticsEvent(
        name = "onboarding_completed",
        parameters = analyticsParametersOf(
            AnalyticsParameter.text("app_language", language),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Onboarding.value),
            AnalyticsParameter.text("entry_point", AnalyticsEntryPoint.Onboarding.value)
        )
    )

    /**
     * Carries the streak count through the number factory, with source defaulting to
     * StudyProgress. A streak of zero or a negative value is passed on like any other, since
     * nothing here checks the range.
     */
    data class StreakViewed(
        val currentStreak: Int,
        val source: AnalyticsSource = AnalyticsSource.StudyProgress
    ) : AppAnalyticsEvent(
        name = "streak_viewed",
        parameters = analyticsParametersOf(
            AnalyticsParameter.number("current_streak", currentStreak),
            AnalyticsParameter.text("source", source.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Progress.value)
        )
    )

    /**
     * Same shape as StreakViewed but carrying total_days_studied. Both use content_type Progress,
     * which groups them with the other progress events.
     */
    data class StudiedDaysViewed(
        val totalDaysStudied: Int,
        val source: AnalyticsSource = AnalyticsSource.StudyProgress
    ) : AppAnalyticsEvent(
        name = "studied_days_viewed",
        parameters = analyticsParametersOf(
            AnalyticsParameter.number("total_days_studied", totalDaysStudied),
            AnalyticsParameter.text("source", source.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Progress.value)
        )
    )

    /**
     * screen_name is fixed to StudyProgress rather than taken from a parameter. Unlike ScreenView,
     * it tags content_type as Progress.
     */
    data class ProgressScreenOpened(
        val source: AnalyticsSource? = null,
        val entryPoint: AnalyticsEntryPoint? = null
    ) : AppAnalyticsEvent(
        name = "progress_screen_opened",
        parameters = analyticsParametersOf(
            AnalyticsParameter.text("screen_name", AnalyticsScreen.StudyProgress.value),
            AnalyticsParameter.text("source", source?.value),
            AnalyticsParameter.text("entry_point", entryPoint?.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Progress.value)
        )
    )

    /**
     * Every field may be left out. In that case lessonNumber and completionType go through as
     * null, while source still defaults to StudyProgress.
     */
    data class CompletionStatusChecked(
        val lessonNumber: Int? = null,
        val completionType: AnalyticsCompletionType? = null,
        val source: AnalyticsSource = AnalyticsSource.StudyProgress
    ) : AppAnalyticsEvent(
        name = "completion_status_checked",
        parameters = analyticsParametersOf(
            AnalyticsParameter.number("lesson_number", lessonNumber),
            AnalyticsParameter.text("completion_type", completionType?.value),
            AnalyticsParameter.text("source", source.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Progress.value)
        )
    )

    /**
     * section_name is fixed to Prayer, making this a prayer-specific counterpart of SectionOpened
     * whose content_type is PrayerRequest instead of Screen.
     */
    data class PrayerSectionOpened(
        val source: AnalyticsSource? = null,
        val entryPoint: AnalyticsEntryPoint? = null
    ) : AppAnalyticsEvent(
        name = "prayer_section_opened",
        parameters = analyticsParametersOf(
            AnalyticsParameter.text("section_name", AnalyticsSection.Prayer.value),
            AnalyticsParameter.text("source", source?.value),
            AnalyticsParameter.text("entry_point", entryPoint?.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.PrayerRequest.value)
        )
    )

    /**
     * source defaults to Notification, while entry_point is always Reminder whatever source is
     * passed. content_type is Feature rather than PrayerRequest.
     */
    data class PrayerReminderClicked(
        val source: AnalyticsSource = AnalyticsSource.Notification
    ) : AppAnalyticsEvent(
        name = "prayer_reminder_clicked",
        parameters = analyticsParametersOf(
            AnalyticsParameter.text("source", source.value),
            AnalyticsParameter.text("entry_point", AnalyticsEntryPoint.Reminder.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Feature.value)
        )
    )

    /**
     * prayerRequestId is a Long and goes through the number factory. prayerType is slugged only
     * when present: a null type skips slug through the safe call and reaches text as null, while a
     * non-null type is never recorded in its raw form.
     */
    data class PersonPrayedFor(
        val prayerRequestId: Long,
        val prayerType: String? = null,
        val source: AnalyticsSource? = null
    ) : AppAnalyticsEvent(
        name = "person_prayed_for",
        parameters = analyticsParametersOf(
            AnalyticsParameter.number("prayer_request_id", prayerRequestId),
            AnalyticsParameter.text("prayer_type", prayerType?.let { AnalyticsValueSanitizer.slug(it) }),
            AnalyticsParameter.text("source", source?.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.PrayerRequest.value)
        )
    )

    /**
     * Carries no identifier of what was prayed for, only the optional source and entry_point with
     * content_type PrayerRequest.
     */
    data class PrayerCompleted(
        val source: AnalyticsSource? = null,
        val entryPoint: AnalyticsEntryPoint? = null
    ) : AppAnalyticsEvent(
        name = "prayer_completed",
        parameters = analyticsParametersOf(
            AnalyticsParameter.text("source", source?.value),
            AnalyticsParameter.text("entry_point", entryPoint?.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.PrayerRequest.value)
        )
    )

    /**
     * lessonId (a Long) and lessonNumber (an Int) are both required, so the event always names the
     * lesson by id and by number, through the same number factory.
     */
    data class LessonOpened(
        val lessonId: Long,
        val lessonNumber: Int,
        val source: AnalyticsSource? = null,
        val entryPoint: AnalyticsEntryPoint? = null
    ) : AppAnalyticsEvent(
        name = "lesson_opened",
        parameters = analyticsParametersOf(
            AnalyticsParameter.number("lesson_id", lessonId),
            AnalyticsParameter.number("lesson_number", lessonNumber),
            AnalyticsParameter.text("source", source?.value),
            AnalyticsParameter.text("entry_point", entryPoint?.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Lesson.value)
        )
    )

    /**
     * Has exactly the same parameters as LessonOpened, so the two events can be told apart only by
     * their name.
     */
    data class LessonStarted(
        val lessonId: Long,
        val lessonNumber: Int,
        val source: AnalyticsSource? = null,
        val entryPoint: AnalyticsEntryPoint? = null
    ) : AppAnalyticsEvent(
        name = "lesson_started",
        parameters = analyticsParametersOf(
            AnalyticsParameter.number("lesson_id", lessonId),
            AnalyticsParameter.number("lesson_number", lessonNumber),
            AnalyticsParameter.text("source", source?.value),
            AnalyticsParameter.text("entry_point", entryPoint?.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Lesson.value)
        )
    )

    /**
     * completionType and completedOnTime are separate inputs, so the caller supplies both. The
     * fixed-value events that follow set the pair together instead. completed_on_time goes through
     * the bool factory, and source is optional.
     */
    data class LessonCompleted(
        val lessonId: Long,
        val lessonNumber: Int,
        val completionType: AnalyticsCompletionType,
        val completedOnTime: Boolean,
        val source: AnalyticsSource? = null
    ) : AppAnalyticsEvent(
        name = "lesson_completed",
        parameters = analyticsParametersOf(
            AnalyticsParameter.number("lesson_id", lessonId),
            AnalyticsParameter.number("lesson_number", lessonNumber),
            AnalyticsParameter.text("completion_type", completionType.value),
            AnalyticsParameter.bool("completed_on_time", completedOnTime),
            AnalyticsParameter.text("source", source?.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Lesson.value)
        )
    )

    /**
     * Fixes completion_type to OnTime and completed_on_time to true. Its parameters therefore
     * match a LessonCompleted built with those values, except that there is no source parameter
     * and the event name differs.
     */
    data class LessonCompletedOnTime(
        val lessonId: Long,
        val lessonNumber: Int
    ) : AppAnalyticsEvent(
        name = "lesson_completed_on_time",
        parameters = analyticsParametersOf(
            AnalyticsParameter.number("lesson_id", lessonId),
            AnalyticsParameter.number("lesson_number", lessonNumber),
            AnalyticsParameter.text("completion_type", AnalyticsCompletionType.OnTime.value),
            AnalyticsParameter.bool("completed_on_time", true),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Lesson.value)
        )
    )

    /**
     * Mirrors LessonCompletedOnTime with completion_type Late and completed_on_time false, and
     * likewise carries no source.
     */
    data class LessonCompletedLate(
        val lessonId: Long,
        val lessonNumber: Int
    ) : AppAnalyticsEvent(
        name = "lesson_completed_late",
        parameters = analyticsParametersOf(
            AnalyticsParameter.number("lesson_id", lessonId),
            AnalyticsParameter.number("lesson_number", lessonNumber),
            AnalyticsParameter.text("completion_type", AnalyticsCompletionType.Late.value),
            AnalyticsParameter.bool("completed_on_time", false),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Lesson.value)
        )
    )

    /**
     * Uses completion_type InProgress but, unlike the completion events, sends no
     * completed_on_time parameter.
     */
    data class LessonMarkedInProgress(
        val lessonId: Long,
        val lessonNumber: Int
    ) : AppAnalyticsEvent(
        name = "lesson_marked_in_progress",
        parameters = analyticsParametersOf(
            AnalyticsParameter.number("lesson_id", lessonId),
            AnalyticsParameter.number("lesson_number", lessonNumber),
            AnalyticsParameter.text("completion_type", AnalyticsCompletionType.InProgress.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.Lesson.value)
        )
    )

    /**
     * Identifies the day both by dayId and by dayIndex, alongside the lesson id and number. source
     * and entry_point are optional, and content_type is StudyDay.
     */
    data class StudyDayOpened(
        val lessonId: Long,
        val lessonNumber: Int,
        val dayId: Long,
        val dayIndex: Int,
        val source: AnalyticsSource? = null,
        val entryPoint: AnalyticsEntryPoint? = null
    ) : AppAnalyticsEvent(
        name = "study_day_opened",
        parameters = analyticsParametersOf(
            AnalyticsParameter.number("lesson_id", lessonId),
            AnalyticsParameter.number("lesson_number", lessonNumber),
            AnalyticsParameter.number("day_id", dayId),
            AnalyticsParameter.number("day_index", dayIndex),
            AnalyticsParameter.text("source", source?.value),
            AnalyticsParameter.text("entry_point", entryPoint?.value),
            AnalyticsParameter.text("content_type", AnalyticsContentType.StudyDay.value)
        )
    )

    /**
     * study_status is the StudyDayStatus constant name lowercased, so LATE becomes late.
     * completed_on_time is true for every status except LATE, so any other status reports as on
     * time. daysDifference has no default, so callers must pass it explicitly even when it is
     * null.
     */
    data class StudyDayCompleted(
        val lessonId: Long,
        val lessonNumber: Int,
        val dayId: Long,
        val dayIndex: Int,
        val studyStatus: StudyDayStatus,
        val daysDifference: Int?
    ) : AppAnalyticsEvent(
        name = "study_day_completed",
        parameters = analyticsParametersOf(
            AnalyticsParameter.number("lesson_id", lessonId),
            AnalyticsParameter.number("lesson_number", lessonNumber),
            AnalyticsParameter.number("day_id", dayId),
            AnalyticsParameter.number("day_index", dayIndex),
            AnalyticsParameter.text("study_status", studyStatus.name.lowercase()),
            AnalyticsParameter.number("days_difference", daysDifference),
            AnalyticsParameter.bool("completed_on_time", studyStatus != StudyDayStatus.LATE),
            AnalyticsParameter.text("content_type", AnalyticsContentType.StudyDay.value)
        )
    )
}
