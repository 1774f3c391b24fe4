/*
 * Drives a form for creating a new scheduled show or editing the one injected through the
 * constructor, as a set of RxJava streams. The UI pushes edits and clicks through the on* methods
 * into private subjects, and observes the public streams. Title, description, date and time are
 * combined with the live scheduled-shows config to enable submit, count characters and build the
 * start time. A submit goes to the repository's create or edit call depending on whether a show
 * was injected, and each outcome fans out into saved, error, progress and field-highlight streams.
 * Delete and user-info loading run as separate shared repository calls.
 */
package io.wondrous.sns.scheduledshows.create

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ScheduledShowsRepository
import io.wondrous.sns.data.config.ScheduledShowsConfig
import io.wondrous.sns.data.exception.scheduledshows.AdvancedSchedulingException
import io.wondrous.sns.data.exception.scheduledshows.InvalidDateException
import io.wondrous.sns.data.exception.scheduledshows.InvalidTimeException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleDescriptionException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleTitleException
import io.wondrous.sns.data.exception.scheduledshows.ScheduledShowsCompositeException
import io.wondrous.sns.data.exception.scheduledshows.ScheduledShowsException
import io.wondrous.sns.data.exception.scheduledshows.WeeklyShowLimitException
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.data.model.scheduledshows.ScheduledShowsUserInfo
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Named
import org.funktionale.option.toOption

class CreateScheduledShowViewModel @Inject constructor(
    scheduledShowsRepository: ScheduledShowsRepository,
    configRepository: ConfigRepository,
    @Named("scheduled-show")
    show: ScheduledShow?
) : ViewModel() {

    /**
     * The show is wrapped once as an Option and replayed, so every derived stream reads the same
     * value whether the show is present or absent.
     */
    private val showAsOption = Observable.just(show.toOption()).replay(1).refCount()

    /**
     * Emits only when a show was injected, so in create mode title, description and the delete
     * chain never receive a show.
     */
    private val showForEditing = showAsOption
        .filter { it.isDefined() }
        .map { it.get() }
        .replay(1)
        .refCount()

    val isEditMode: Observable<Boolean> = showAsOption.map { it.isDefined() }

    val description: Observable<String> = showForEditing.map { it.description }

    val title: Observable<String> = showForEditing.map { it.title }

    /**
     * Seeds the date and time pickers: now for a new show, or the show's start time when editing.
     */
    private val initialCalendar: Calendar = Calendar.getInstance().apply {
        show?.startTimestamp?.let {
            timeInMillis = it
        }
    }

    /**
     * Shared by several combiners; replay(1).refCount keeps one subscription to liveConfig while
     * anything observes it and hands the latest config to late subscribers.
     */
    private val scheduledShowsConfig = configRepository.liveConfig
        .map { it.scheduledShowsConfig }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    private val descriptionChanged: Subject<String> = PublishSubject.create<String>()
    private val titleChanged: Subject<String> = PublishSubject.create<String>()
    private val submitClicked: Subject<Unit> = PublishSubject.create<Unit>()

    /**
     * The subjects have no start value, so this emits nothing until both title and description
     * have been typed at least once. For example, with a title minimum of 3, "abc" passes and "ab"
     * does not.
     */
    val submitButtonEnabled: Observable<Boolean> = Observable.combineLatest(
        titleChanged,
        descriptionChanged,
        scheduledShowsConfig,
        Function3 { title: String, description: String, config: ScheduledShowsConfig ->
            title.length >= config.showTitleCharCountMin
                    && description.length >= config.descriptionCharCountMin
        })

    /**
     * Starts from the existing description so the counter is right before any typing. With a
     * maximum of 200 and 150 characters it shows 50, and it goes negative if the text exceeds the
     * maximum.
     */
    val descriptionCharsLeft: Observable<Int> = Observable.combineLatest(
        descriptionChanged.startWith(show?.description ?: ""),
        scheduledShowsConfig,
        BiFunction { t1: String, t2: ScheduledShowsConfig ->
            t2.descriptionCharCountMax - t1.length
        })

    val descriptionMaxLength: Observable<Int> = scheduledShowsConfig.map { it.descriptionCharCountMax }

    val titleMaxLength: Observable<Int> = scheduledShowsConfig.map { it.showTitleCharCountMax }

    private val datePicked: Subject<DatePicked> = PublishSubject.create<DatePicked>()
    private val timePicked: Subject<TimePicked> = PublishSubject.create<TimePicked>()
    private val timeClicked: Subject<Unit> = PublishSubject.create<Unit>()
    private val dateClicked: Subject<Unit> = PublishSubject.create<Unit>()
    private val deleteClicked: Subject<Unit> = PublishSubject.create<Unit>()

    /**
     * Month comes from Calendar.MONTH, so it is zero-based, and DatePicked carries it that way.
     */
    val selectedDate: Observable<DatePicked> = datePicked.startWith(
        DatePicked(
            initialCalendar.get(Calendar.YEAR),
            initialCalendar.get(Calendar.MONTH),
            initialCalendar.get(Calendar.DAY_OF_MONTH)
        )
    )

    val selectedTime: Observable<TimePicked> = timePicked.startWith(
        TimePicked(
            initialCalendar.get(Calendar.HOUR_OF_DAY),
            initialCalendar.get(Calendar.MINUTE)
        )
    )

    /**
     * selectedTime always has its start value, so a time click always has a time to open the
     * picker with.
     */
    val showTimePicker: Observable<TimePicked> =
        timeClicked.withLatestFrom(selectedTime, BiFunction { _: Unit, time: TimePicked -> time })

    val showDatePicker: Observable<DatePicked> =
        dateClicked.withLatestFrom(selectedDate, BiFunction { _: Unit, date: DatePicked -> date })

    /**
     * Only the date and the hour and minute are set; seconds and milliseconds keep their values
     * from the moment this Calendar is built.
     */
    val calendar: Observable<Calendar> = Observable.combineLatest(
        selectedDate,
        selectedTime,
        BiFunction { date: DatePicked, time: TimePicked ->
            Calendar.getInstance().apply {
                set(Calendar.YEAR, date.year)
                set(Calendar.MONTH, date.month)
                set(Calendar.DAY_OF_MONTH, date.dayOfMonth)
                set(Calendar.HOUR_OF_DAY, time.hour)
                set(Calendar.MINUTE, time.minute)
            }
        })

    /**
     * withLatestFrom drops a submit until title, description and calendar have each emitted at
     * least once.
     */
    private val filledShowInfo = submitClicked.withLatestFrom(titleChanged,
        descriptionChanged,
        calendar,
        Function4 { _: Unit, title: String, description: String, calendar: Calendar ->
            Triple(title, description, calendar.timeInMillis)
        })

    /**
     * switchMap drops the result of an earlier submit still in flight when a new one arrives. The
     * items from toResult are later split by success() and error().
     */
    private val createShow = filledShowInfo
        .filter {
            show == null
        }
        .switchMap { (title, description, time) ->
            scheduledShowsRepository.createShow(title, description, time)
                .subscribeOn(Schedulers.io())
                .toResult()
        }
        .replay(1)
        .refCount()

    /**
     * The filter guarantees that show is non-null, which is what makes show!! here hold.
     */
    private val editShow = filledShowInfo
        .filter { show != null }
        .switchMap { (title, description, time) ->
            scheduledShowsRepository.editShow(title, description, time, show!!.id)
                .subscribeOn(Schedulers.io())
                .toResult()
        }
        .replay(1)
        .refCount()

    /**
     * Only one of create or edit ever passes its filter, so merging them yields the outcome of
     * whichever path ran.
     */
    val showSaved: Observable<Unit> = createShow.success().mergeWith(editShow.success())

    val showSubmittingError: Observable<Throwable> =
        createShow.error().mergeWith(editShow.error())

    // Submission errors to highlight, only while highlighting is enabled in the config
    private val highlightError = showSubmittingError
        .withLatestFrom(scheduledShowsConfig, BiFunction { error: Throwable, config: ScheduledShowsConfig ->
            Pair(error, config)
        })
        .filter { it.second.errorHighlighting }
        .map { it.first }
        .ofType(ScheduledShowsException::class.java)

    /**
     * Cleared on the next submit; a composite exception counts if any of its inner exceptions is a
     * weekly-limit one.
     */
    val highlightCounter = mapErrorUpdates(
        {
            it is WeeklyShowLimitException
                    || (it as? ScheduledShowsCompositeException)
                        ?.exceptions
                        ?.any { e -> e is WeeklyShowLimitException } ?: false
        },
        submitClicked
    )

    /**
     * Cleared as soon as the title changes, so the highlight lasts only until the user edits the
     * field.
     */
    val highlightTitle = mapErrorUpdates(
        {
            it is NotEligibleTitleException
                    || (it as? ScheduledShowsCompositeException)
                        ?.exceptions
                        ?.any { e -> e is NotEligibleTitleException } ?: false
        },
        titleChanged
    )

    /**
     * Both an invalid date and an advanced-scheduling error mark the date field, cleared when a
     * new date is picked.
     */
    val highlightDate = mapErrorUpdates(
        {
            it is InvalidDateException
                    || it is AdvancedSchedulingException
                    || (it as? ScheduledShowsCompositeException)
                        ?.exceptions
                        ?.any { e ->
                            e is InvalidDateException || e is AdvancedSchedulingException
                        } ?: false
        },
        datePicked
    )

    /**
     * Cleared when a new time is picked.
     */
    val highlightTime = mapErrorUpdates(
        {
            it is InvalidTimeException
                    || (it as? ScheduledShowsCompositeException)
                        ?.exceptions
                        ?.any { e -> e is InvalidTimeException } ?: false
        },
        timePicked
    )

    /**
     * Cleared when the description changes.
     */
    val highlightDescription = mapErrorUpdates(
        {
            it is NotEligibleDescriptionException
                    || (it as? ScheduledShowsCompositeException)
                        ?.exceptions
                        ?.any { e -> e is NotEligibleDescriptionException } ?: false
        },
        descriptionChanged
    )

    /**
     * Each highlight starts with false, so this emits false at once. Any submission error forces
     * true even when config disables highlighting, and the counter highlight is not part of it.
     */
    val errorVisible: Observable<Boolean> = Observable.combineLatest(
        highlightTitle,
        highlightDate,
        highlightTime,
        highlightDescription,
        Function4 { title: Boolean, date: Boolean, time: Boolean, description: Boolean ->
            title || date || time || description
        }).mergeWith(showSubmittingError.map { true })

    /**
     * True on each click and false on any create or edit result, success or failure.
     */
    val isShowSubmitting: Observable<Boolean> = submitClicked.map { true }
        .mergeWith(
            createShow.mergeWith(editShow).map { false }
        )
        .startWith(false)

    /**
     * Going through showForEditing makes a delete click a no-op in create mode, since that stream
     * is empty there.
     */
    private val deleteShow = deleteClicked
        .switchMap { showForEditing }
        .switchMap {
            scheduledShowsRepository.deleteShow(it.id)
                .subscribeOn(Schedulers.io())
                .toResult()
        }
        .replay(1)
        .refCount()

    val deleteSuccess = deleteShow.success()

    val deleteError = deleteShow.error()

    /**
     * Starts from edit mode, hides on a click, and reappears after any delete result, including a
     * failure.
     */
    val isDeleteVisible = isEditMode
        .mergeWith(deleteShow.map { true })
        .mergeWith(deleteClicked.map { false })

    /**
     * The fetch starts on first subscription and is shared, so userInfo and userInfoError reuse
     * one request.
     */
    private val userInfoResult = scheduledShowsRepository.getUserInfo()
        .subscribeOn(Schedulers.io())
        .toResult()
        .replay(1)
        .refCount()

    val userInfo: Observable<ScheduledShowsUserInfo> = userInfoResult.success()

    val userInfoError = userInfoResult.error()

    /**
     * The subjects are private and these on* methods are their only producers, so the UI drives
     * every stream through them.
     */
    fun onDateClicked() {
        dateClicked.onNext(Unit)
    }

    fun onDatePicked(date: DatePicked) {
        datePicked.onNext(date)
    }

    fun onDeleteClicked() {
        deleteClicked.onNext(Unit)
    }

    fun onDescriptionChanged(description: String) {
        descriptionChanged.onNext(description)
    }

    fun onSubmitClicked() {
        submitClicked.onNext(Unit)
    }

    fun onTimeClicked() {
        timeClicked.onNext(Unit)
    }

    fun onTimePicked(time: TimePicked) {
        timePicked.onNext(time)
    }

    fun onTitleChanged(title: String) {
        titleChanged.onNext(title)
    }

    // Emits true for a matching error, false once the related input changes or on a new submit
    private fun <T> mapErrorUpdates(
        filter: (ScheduledShowsException) -> Boolean,
        change: Observable<T>
    ): Observable<Boolean> =
        highlightError
            .filter { filter(it) }
            .map { true }
            .mergeWith(change.map { false })
            .mergeWith(submitClicked.map { false })
            .startWith(false)

    /**
     * Plain value holders; hour uses Calendar.HOUR_OF_DAY (0–23) and month uses Calendar.MONTH
     * numbering.
     */
    data class TimePicked(val hour: Int, val minute: Int)
    data class DatePicked(val year: Int, val month: Int, val dayOfMonth: Int)
}
