/*
 * Renders one lesson day into a Groupie view-bound item and passes every user action out through
 * onUiAction instead of handling it here. bind fills the titles, verse, date and body from HTML.
 * It also wires the study checkbox, share, donate, highlight and a custom text-selection menu, and
 * stores the binding and context in fields that the other methods read later. A highlight paints a
 * span on the selected range, turns the whole body back into HTML and reports it with the day id.
 * showPray only works after bind has set view, and the visibility flag follows attach and detach.
 */
package asd.esa.lesson.item

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import asd.esa.R
import asd.esa.database.room.entity.LessonDay
import asd.esa.databinding.LessonViewBinding
import asd.esa.lesson.LessonState.UiAction
import asd.esa.pray.model.Pray
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.colorChooser
import com.bumptech.glide.Glide
import asd.esa.utils.fromHtml
import com.bravilia.core.ui.NoScrollTextView
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import timber.log.Timber

class LessonViewItem(
  private val lesson: LessonDay,
  private val studyComplete: Boolean,
  private val dayName: String,
  private val title: String,
  private val verse: String,
  private val textSize: Int,
  private val isNightMode: Boolean,
  private val onUiAction: (UiAction) -> Unit,
) : BindableItem<LessonViewBinding>(){

  /**
   * FIRST_POS and PLUS_ONE drive the selection clamping and size offsets; SHARED_MSG and
   * DATE_FORMAT are resource ids resolved with the bound context.
   */
  companion object {
    private const val FIRST_POS = 0
    private const val SPACE_HTML_1 = "&nbsp;"
    private const val SPACE_HTML_2 = "<br>"
    private const val SPLIT_DATE_KEY = ":"
    private const val SHARED_MSG = R.string.lesson_share_msg
    private const val DATE_FORMAT = R.string.day_date_format
    private const val PLUS_ONE = 1
    private const val EMPTY = ""
  }

  /**
   * Reassigned on every bind. Most helpers check isInitialized first, because reading an unset
   * lateinit throws.
   */
  lateinit var view: LessonViewBinding
  private var snack: Snackbar? = null
  /**
   * Set to true on the first pray tap and never set back to false here, so later taps do nothing.
   */
  private var wasPrayed: Boolean = false
  /**
   * True from bind until the view detaches; read from outside through ifIsVisible.
   */
  private var isVisible = false
  private var mContext: Context? = null



  override fun bind(binding: asd.esa.databinding.LessonViewBinding, position: Int) {
    mContext = binding.root.context
    view = binding

    with(binding) {
      // Focus is enabled here and again on long press, since the copy and highlight actions read
      // this view's selection bounds.
      if (!tvLessonDayText.isFocusable) {
        tvLessonDayText.isFocusable = true
        tvLessonDayText.isFocusableInTouchMode = true
      }

      // Must run after view is assigned, otherwise setTextSize's isInitialized check would skip
      // it.
      setTextSize()

      isVisible = true

      tvLessonDayTitle.text = lesson.dayTitle.fromHtml()
      tvLessonDayTitle.visibility =
        if (lesson.dayTitle.isEmpty()) View.INVISIBLE else View.VISIBLE
      tvLessonTitle.text = title.fixTextSpace()
      tvLessonDayVerse.text = verse.fixTextSpace()

      // A date containing ":" is shown as parsed HTML unchanged; otherwise day_date_format is
      // filled with (dayName, parsed date).
      tvLessonDayDate.text = mContext?.run {
        if (lesson.date.contains(SPLIT_DATE_KEY)) lesson.date.fromHtml()
        else {
          val dateFormat = mContext?.getString(DATE_FORMAT) ?: EMPTY
          String.format(dateFormat, dayName, lesson.date.fromHtml())
        }
      } ?: lesson.date.fromHtml()


      tvLessonDayText.text = lesson.lessonText.fromHtml()

      tvLessonDonateAction.setOnClickListener {
        onUiAction(UiAction.OnDonate)
      }

      cbLessonDayStudied.isChecked = studyComplete
      // isPressed drops changes not made by touch, such as setting isChecked while a listener from
      // an earlier bind of this recycled binding is still attached.
      cbLessonDayStudied.setOnCheckedChangeListener { v, isChecked ->
        if (!v.isPressed) return@setOnCheckedChangeListener
        onUiAction(UiAction.OnStudyDayComplete(isChecked, lesson.idDay))
      }

      btnShare.setOnClickListener {
        shareLesson(binding)
      }

      // Returns false so the long press is not consumed and the text view's own long-press
      // handling still runs.
      tvLessonDayText.setOnLongClickListener {
        if (!it.isFocusable) {
          it.isFocusable = true
          it.isFocusableInTouchMode = true
        }

        fabHighlight.visibility = View.VISIBLE
        false
      }

      fabHighlight.setOnClickListener {
        showColorDialog(tvLessonDayText)
      }

      // Each prepare clears the system items and inflates R.menu.text_selection in their place.
      tvLessonDayText.customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onPrepareActionMode(
          mode: ActionMode?,
          menu: Menu?,
        ): Boolean {
          val inflater = mode!!.menuInflater
          menu!!.clear()
          inflater.inflate(R.menu.text_selection, menu)

          return false
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
          return true
        }

        override fun onActionItemClicked(
          actionMode: ActionMode?,
          menuItem: MenuItem?,
        ): Boolean {
          // snack is only ever set by showSnackBar; any shown snackbar is closed before a menu
          // action runs.
          snack?.dismiss()

          // A null item maps to 0 and falls through to false. action_settings is consumed without
          // doing anything.
          return when (menuItem?.itemId ?: 0) {
            R.id.action_copy_only_text -> {
              copyOnlyText(tvLessonDayText)
              true
            }
            R.id.action_copy_all -> {
              copyToClipboard(binding)
              true
            }
            R.id.action_highlight -> {
              showColorDialog(tvLessonDayText)
              true
            }
            R.id.action_share -> {
              shareLesson(binding)
              true
            }
            R.id.action_settings -> {
              true
            }
            R.id.action_note -> {
              onUiAction(UiAction.OnAddNote)
              true
            }
            else -> false
          }
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
      }


      // Scrolling down reports OnScrollChange(false), and scrolling up or not moving reports true.
      // A downward scroll also hides the highlight button when both selection bounds are non-zero.
      // Every scroll hides the keyboard, and any exception thrown here is logged rather than
      // rethrown.
      scrollLesson.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
        try {
          if (scrollY > oldScrollY) {
            onUiAction(UiAction.OnScrollChange(false))
            if (tvLessonDayText.selectionStart != 0 && tvLessonDayText.selectionEnd != 0)
              fabHighlight.visibility = View.GONE
          } else {
            onUiAction(UiAction.OnScrollChange(true))
          }

          val imm = mContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          imm.hideSoftInputFromWindow(root.windowToken, 0)
        } catch (e: Exception) {
          Timber.e(e, "scrollExceptionItem")
        }
      })
    }
  }


  /**
   * Body and verse are one size larger than the two titles: textSize 16 gives 17 for body and
   * verse and 16 for both titles.
   */
  private fun setTextSize() {
    if (::view.isInitialized) {
      view.run {
        tvLessonDayText.textSize = textSize.plus(PLUS_ONE).toFloat()
        tvLessonDayTitle.textSize = textSize.toFloat()
        tvLessonTitle.textSize = textSize.toFloat()
        tvLessonDayVerse.textSize = textSize.plus(PLUS_ONE).toFloat()
      }
    }
  }


  /**
   * Builds an empty-message snackbar that stays until dismissed; its action opens the colour
   * dialog for the body text.
   */
  private fun showSnackBar() {
    if (::view.isInitialized) {
      snack = Snackbar.make(view.tvLessonDayText, "", Snackbar.LENGTH_INDEFINITE)
      snack?.setAction(view.root.context.getString(R.string.menu_highlight)) {
        showColorDialog(view.tvLessonDayText)
      }
      snack?.setActionTextColor(Color.WHITE)
      snack?.show()
    }
  }

  /**
   * Removes &nbsp; and <br> before parsing, so "a&nbsp;b" becomes "ab".
   */
  private fun String.fixTextSpace(): String {
    // toString keeps only the characters, so styling produced by the HTML parse is dropped before
    // the text is set.
    return this.replace(SPACE_HTML_1, "").replace(SPACE_HTML_2, "").fromHtml().trim().toString()
  }


  /**
   * Uses the selection bounds exactly as they are, with none of the clamping done in
   * getTextToHighlight.
   */
  private fun copyOnlyText(tvLessonDayText: NoScrollTextView) {
    val start = tvLessonDayText.selectionStart
    val end = tvLessonDayText.selectionEnd
    val text = tvLessonDayText.text.subSequence(start, end).toString()
    onUiAction(UiAction.OnCopyText(text))

  }


  /**
   * Fills lesson_share_msg with the parsed verse, then the date, day title and body as currently
   * displayed, all as plain text without spans.
   */
  private fun shareLesson(binding: asd.esa.databinding.LessonViewBinding) {
    mContext?.let {
      val msg = it.resources.getString(SHARED_MSG)
      val text = String.format(
        msg,
        verse.fromHtml(),
        binding.tvLessonDayDate.text.toString(),
        binding.tvLessonDayTitle.text.toString(),
        binding.tvLessonDayText.text.toString()
      )

      onUiAction(UiAction.OnShareText(text))
    }
  }

  /**
   * Builds the same text as shareLesson. The label joins date and title with no separator: date
   * "D" and title "T" give "DT".
   */
  fun copyToClipboard(binding: asd.esa.databinding.LessonViewBinding) {
    mContext?.let { context ->
      val msg = context.resources.getString(SHARED_MSG)
      val text = String.format(
        msg,
        verse.fromHtml(),
        binding.tvLessonDayDate.text.toString(),
        binding.tvLessonDayTitle.text.toString(),
        binding.tvLessonDayText.text.toString()
      )
      val label = "${binding.tvLessonDayDate.text}${binding.tvLessonDayTitle.text}"
      onUiAction(UiAction.OnCopyLesson(text, label))
    }
  }

  /**
   * The palette follows isNightMode. A chosen colour goes to getTextToHighlight, which reads the
   * selection at that moment, and the dialog can't be cancelled by tapping outside.
   */
  private fun showColorDialog(tvLessonDayText: NoScrollTextView) {
    mContext?.let {
      val colors = if (isNightMode) {
        it.resources.getIntArray(R.array.night_colors_picker)
      } else {
        it.resources.getIntArray(R.array.colors_picker)
      }

      MaterialDialog(it).show {
        cancelable(false)
        title(R.string.menu_highlight_title)
        colorChooser(colors) { _, color ->
          getTextToHighlight(tvLessonDayText, color)
        }
        positiveButton(R.string.ok_label)
        negativeButton(R.string.cancel_label)
      }
    }
  }

  /**
   * The pray views are hidden only when motive is an empty string; a null motive still shows them.
   * The counter shown starts from prayedForIt.
   */
  fun showPray(pray: Pray) {
    if (::view.isInitialized) {
      updateCounter(pray.prayedForIt)

      if (pray.motive?.isEmpty() == true) hidePrays() else showPrays()

      mContext?.run {
        view.tvPrayName.text = pray.name
        view.tvPrayMotive.text = pray.motive

        view.ivPrayed.setOnClickListener {
          var counter = pray.prayedForIt
          // The first tap adds one to prayedForIt, hides the icon, shows the new count, reports
          // OnPrayDone(true, id, count) and loads the filled heart into the icon.
          if (!wasPrayed) {
            if (wasPrayed) {
              counter--
              wasPrayed = false
            } else {
              counter++
              wasPrayed = true
            }
            view.ivPrayed.visibility =
              if (wasPrayed) View.INVISIBLE else View.VISIBLE

            updateCounter(counter)
            onUiAction(UiAction.OnPrayDone(true, pray.id, counter))
            Glide.with(this)
              .load(R.drawable.ic_favorite_full)
              .into(view.ivPrayed)
          }
        }
      }
    }
  }

  /**
   * Reads view without a check, so it relies on showPray having already confirmed that bind ran.
   */
  private fun hidePrays() {
    with(view) {
      cardPray.visibility = View.GONE
      ivPrayed.visibility = View.GONE
      tvPrayName.visibility = View.GONE
      tvPrayMotive.visibility = View.GONE
      prayCounter.visibility = View.GONE
    }

  }

  private fun showPrays() {
    with(view) {
      cardPray.visibility = View.VISIBLE
      ivPrayed.visibility = View.VISIBLE
      tvPrayName.visibility = View.VISIBLE
      tvPrayMotive.visibility = View.VISIBLE
      prayCounter.visibility = View.VISIBLE
    }
  }

  /**
   * Writes the count as plain digits; it is called before the pray card's visibility is decided.
   */
  private fun updateCounter(counter: Int) {
    if (::view.isInitialized) {
      view.prayCounter.text = counter.toString()
    }
  }

  private fun getTextToHighlight(
    tvLessonDayText: NoScrollTextView,
    color: Int,
  ) {
    val selectedText = tvLessonDayText.selectionStart
    val selectedFinishText = tvLessonDayText.selectionEnd
    // The cast needs the displayed text to be Spannable, so the span lands on the shown text
    // without resetting it.
    val s = tvLessonDayText.text as Spannable
    val start = if (selectedText < FIRST_POS) FIRST_POS else selectedText
    // Clamp the selection to a non-empty range inside the text
    var end = if (selectedFinishText <= FIRST_POS) FIRST_POS.plus(PLUS_ONE) else selectedFinishText
    // A caret at 5 with no range gives start 5 and end 6, so one character is coloured. A caret at
    // the text length is cut back to start equal to end, a zero-width span.
    if (start >= end) end = start.plus(PLUS_ONE)
    if (end > tvLessonDayText.text.length) end = tvLessonDayText.text.length

    // Above API 23 the background is coloured; on 23 and below the glyphs are coloured instead.
    if (Build.VERSION.SDK_INT > 23) {
      s.setSpan(BackgroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
      s.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    // The whole body is serialised, including spans from earlier highlights, not only the new
    // range.
    val htmlString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      HtmlCompat.toHtml(s, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
    } else {
      Html.toHtml(s)
    }

    // Only below API 23 is the view's text replaced by the reparsed HTML; from 23 up the span
    // already set stays in place.
    if (Build.VERSION.SDK_INT < 23) {
      tvLessonDayText.text = htmlString.fromHtml()
    }

    // Reports the full-body HTML with the day id, so a caller receives every highlight at once.
    onUiAction(UiAction.OnHighlight(htmlString, lesson.idDay))
  }

  override fun getLayout() = R.layout.lesson_view

  override fun initializeViewBinding(view: View): LessonViewBinding {
    return LessonViewBinding.bind(view)
  }


  val ifIsVisible get() = isVisible

  override fun onViewDetachedFromWindow(
    viewHolder: GroupieViewHolder<asd.esa.databinding.LessonViewBinding>,
  ) {
    // The flag is cleared before super so ifIsVisible is false during detach handling.
    isVisible = false
    super.onViewDetachedFromWindow(viewHolder)
  }

  override fun onViewAttachedToWindow(
    viewHolder: GroupieViewHolder<asd.esa.databinding.LessonViewBinding>,
  ) {
    super.onViewAttachedToWindow(viewHolder)
    // Skipped when the item was never bound, because view would still be uninitialized; the text
    // view always ends up enabled.
    if (::view.isInitialized) {
      view.run {
        tvLessonDayText.isEnabled = false
        tvLessonDayText.isEnabled = true
      }
    }
  }
}
