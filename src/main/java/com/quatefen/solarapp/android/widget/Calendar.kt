/*
 * Renders a date picker: a header with a title, back and forward arrows, and day, month, year and
 * overall buttons, over a RecyclerView grid. The grid is "expanded" only while the adapter holds
 * items, and hide() collapses it by passing an empty list. selectedDate is the committed period
 * and visibleDate is the period being browsed in the grid. Choosing a date goes through
 * setSelectedDate, which collapses the grid and reports the date and selection to the callback.
 * The Overall option instead reports 1 Jan 1970. updateData always refreshes the header after
 * giving data to the adapter, so the title and arrows follow the new expanded state.
 */
package com.quatefen.solarapp.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.core.extension.isThisMonth
import app.core.extension.isThisYear
import app.core.extension.isToday
import app.core.extension.setVisible
import com.quatefen.solarapp.android.adapter.CalendarAdapter
import com.quatefen.solarapp.android.adapter.CalendarItem
import com.quatefen.solarapp.android.databinding.WidgetCalendarBinding
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistorySelection
import com.quatefen.solarapp.theme.R
import common.model.history.CalendarSelection
import org.joda.time.LocalDate

class Calendar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding: WidgetCalendarBinding
  private val adapter: CalendarAdapter

  private val TAG = Calendar::class.java.simpleName

  /**
   * Captured once when the view is built; every future-date limit below compares against this
   * value.
   */
  private val today: LocalDate
  private var selectedDate: LocalDate
  private var selection: CalendarSelection
  private var visibleDate: LocalDate

  private val selectionButtons: List<Button>

  private var callback: ((LocalDate, CalendarSelection) -> Unit)? = null

  init {
    binding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      com.quatefen.solarapp.android.R.layout.widget_calendar,
      this,
      true
    )

    today = LocalDate()
    selectedDate = LocalDate()
    visibleDate = LocalDate()

    selection = CalendarSelection.Day

    // A tap on a grid cell commits that date, which also collapses the grid.
    adapter = CalendarAdapter { item ->
      setSelectedDate(item)
    }
    binding.list.adapter = adapter
    selectionButtons = listOf(binding.day, binding.month, binding.year, binding.overall)

    // The callback is still null here, so this only collapses the grid and sets the header;
    // nothing is reported.
    setSelectedDate(today)

    binding.day.setOnClickListener { handleClick(CalendarSelection.Day, it) }
    binding.month.setOnClickListener { handleClick(CalendarSelection.Month, it) }
    binding.year.setOnClickListener { handleClick(CalendarSelection.Year, it) }
    // Overall skips handleClick. It collapses the grid, marks its own button and reports a fixed
    // start date. Repeated taps while Overall is already selected do nothing.
    binding.overall.setOnClickListener {
      if (selection != CalendarSelection.Overall) {
        selection = CalendarSelection.Overall
        hide()

        selectionButtons.forEach { it.isSelected = false }
        it.isSelected = true

        callback?.invoke(LocalDate().withYear(1970).withDayOfYear(1), CalendarSelection.Overall)
      }
    }
    // A title tap toggles the grid. Closing it drops any browsing by resetting visibleDate to the
    // committed date.
    binding.date.setOnClickListener {
      if (isExpanded()) {
        visibleDate = selectedDate
        hide()
      } else {
        renderCalendar()
      }
    }
    binding.back.setOnClickListener { back(selectedDate) }
    binding.forward.setOnClickListener { forward(selectedDate) }

    // Matches the initial Day selection set above.
    binding.day.isSelected = true
  }

  /**
   * When collapsed, this moves the committed date back one unit of the current selection and
   * reports it. When expanded, it only pages the grid: back a month for Day and back a year for
   * Month. The Year grid does not page.
   */
  private fun back(date: LocalDate) {
    if (!isExpanded()) {
      setSelectedDate(
        when (selection) {
          CalendarSelection.Day -> date.minusDays(1)
          CalendarSelection.Month -> date.minusMonths(1)
          CalendarSelection.Year -> date.minusYears(1)
          CalendarSelection.Overall -> date
        }
      )
    } else {
      visibleDate = when (selection) {
        CalendarSelection.Day -> visibleDate.minusMonths(1)
        CalendarSelection.Month -> visibleDate.minusYears(1)
        CalendarSelection.Year -> visibleDate
        CalendarSelection.Overall -> visibleDate
      }
      renderCalendar()
    }
  }

  /**
   * Mirrors back(). Forward paging is limited because getDays and getMonths clamp visibleDate to
   * today.
   */
  private fun forward(date: LocalDate) {
    if (!isExpanded()) {
      setSelectedDate(
        when (selection) {
          CalendarSelection.Day -> date.plusDays(1)
          CalendarSelection.Month -> date.plusMonths(1)
          CalendarSelection.Year -> date.plusYears(1)
          CalendarSelection.Overall -> date
        }
      )
    } else {
      visibleDate = when (selection) {
        CalendarSelection.Day -> visibleDate.plusMonths(1)
        CalendarSelection.Month -> visibleDate.plusYears(1)
        CalendarSelection.Year -> visibleDate
        CalendarSelection.Overall -> visibleDate
      }
      renderCalendar()
    }
  }

  /**
   * Builds 42 cells, six weeks of seven days, starting on a Monday. Days outside the visible month
   * and future days are tertiary, and others are secondary. A cell is enabled when it is not after
   * today, including days of adjacent months.
   */
  private fun getDays(): List<CalendarItem> {
    if (visibleDate.isAfter(today)) {
      visibleDate = today
    }

    val data = mutableListOf<CalendarItem>()

    // dayOfMonth().withMinimumValue() is the 1st of the month, and Joda numbers Monday 1 to Sunday
    // 7. For example, a month starting on Wednesday (3) gives an offset of 2, so the grid begins
    // two days before the 1st.
    val firstDayOfTheWeek = visibleDate.dayOfMonth().withMinimumValue().dayOfWeek - 1

    // start the grid at the beginning of the week holding the first of the month
    val d = visibleDate.withDayOfMonth(1).minusDays(firstDayOfTheWeek)

    for (i in 0..41) {
      data += CalendarItem(
        d.plusDays(i),
        d.plusDays(i).toString(CalendarSelection.Day.listFormat),
        when {
          d.plusDays(i).monthOfYear != visibleDate.monthOfYear -> R.color.textTertiary
          d.plusDays(i).isBefore(today) || d.plusDays(i) == today -> R.color.textSecondary
          else -> R.color.textTertiary
        },
        !d.plusDays(i).isAfter(today)
      )
    }

    return data
  }

  /**
   * Builds twelve cells for visibleDate's year. isInFuture is true when the month's first day is
   * on or before today, and it both colors and enables the cell. withMonthOfYear keeps the day and
   * clamps it to the month's last valid day.
   */
  private fun getMonths(): List<CalendarItem> {
    if (visibleDate.isAfter(today)) {
      visibleDate = today
    }

    val data = mutableListOf<CalendarItem>()

    for (i in 1..12) {
      val date = visibleDate.withMonthOfYear(i)
      val isInFuture = !date.withDayOfMonth(1).isAfter(today)

      data += CalendarItem(
        visibleDate.withMonthOfYear(i),
        date.toString(CalendarSelection.Month.listFormat),
        when {
          isInFuture -> R.color.textSecondary
          else -> R.color.textTertiary
        },
        isInFuture
      )
    }

    return data
  }

  /**
   * Builds nine cells, from today's year down to today's year minus 8, newest first. Each keeps
   * selectedDate's month and day, and all are enabled.
   */
  private fun getYears(): List<CalendarItem> {
    val data = mutableListOf<CalendarItem>()

    today.year.let {
      for (i in it downTo (it - 8)) {
        data += CalendarItem(
          selectedDate.withYear(i),
          selectedDate.withYear(i).toString(CalendarSelection.Year.listFormat),
          R.color.textSecondary,
          true
        )
      }
    }

    return data
  }

  /**
   * Tapping the active category while expanded collapses the grid and restores visibleDate. Any
   * other case opens the grid for the tapped category. Switching category does not call the
   * callback until a date is chosen.
   */
  private fun handleClick(selection: CalendarSelection, view: View) {
    selectionButtons.forEach {
      it.isSelected = false
    }

    val differentCategory = this.selection != selection
    this.selection = selection

    if (!differentCategory && isExpanded()) {
      visibleDate = selectedDate
      hide()
    } else {
      renderCalendar()
    }

    view.isSelected = true
  }

  private fun hide() {
    updateData(emptyList())
  }

  /**
   * Expansion is derived from the adapter's item count, so any empty update collapses the grid.
   */
  private fun isExpanded(): Boolean {
    return adapter.itemCount > 0
  }

  /**
   * Days use a 7-column grid, and months and years use 3 columns. The Overall branch returns early
   * because hide() has already updated the data and header.
   */
  private fun renderCalendar() {
    updateData(
      when (selection) {
        CalendarSelection.Day -> {
          binding.list.layoutManager = GridLayoutManager(context, 7)
          getDays()
        }
        CalendarSelection.Month -> {
          binding.list.layoutManager = GridLayoutManager(context, 3)
          getMonths()
        }
        CalendarSelection.Year -> {
          binding.list.layoutManager = GridLayoutManager(context, 3)
          getYears()
        }
        CalendarSelection.Overall -> {
          hide()
          return
        }
      }
    )
  }

  fun getCurrentSelection(): HistorySelection {
    return HistorySelection(selection, selectedDate)
  }

  fun setCallback(callback: (LocalDate, CalendarSelection) -> Unit) {
    this.callback = callback
  }

  /**
   * Order: store both dates, collapse (which redraws the header from visibleDate), then notify.
   */
  private fun setSelectedDate(date: LocalDate) {
    selectedDate = date
    visibleDate = date

    hide()

    callback?.invoke(date, selection)
  }

  /**
   * The adapter must get the data first, because updateUi reads isExpanded from the adapter's item
   * count.
   */
  private fun updateData(data: List<CalendarItem>) {
    adapter.setData(data, selectedDate, selection)
    updateUi(visibleDate)
  }

  private fun updateUi(date: LocalDate) {
    // True when the view already shows the latest allowed period, so forward is hidden. Expanded
    // Day compares the browsed month, and collapsed Day compares against today. The expanded Year
    // grid and Overall always hide forward.
    val isCurrentMonth = when (selection) {
      CalendarSelection.Day -> {
        if (isExpanded()) {
          date.isThisMonth()
        } else {
          date.isToday()
        }
      }
      CalendarSelection.Month -> {
        if (isExpanded()) {
          date.isThisYear()
        } else {
          date.isThisMonth()
        }
      }
      CalendarSelection.Year -> {
        if (isExpanded()) {
          true
        } else {
          date.isThisYear()
        }
      }
      CalendarSelection.Overall -> {
        true
      }
    }

    // Back is hidden only for the expanded Year grid and for Overall, where no earlier page
    // exists.
    val isExpandedYear = when (selection) {
      CalendarSelection.Year -> isExpanded()
      CalendarSelection.Overall -> true
      else -> false
    }

    binding.forward.visibility = if (isCurrentMonth) View.GONE else View.VISIBLE
    binding.back.visibility = if (isExpandedYear) View.GONE else View.VISIBLE

    // The expanded Year grid hides the title. Overall shows the "total" string in place of a date.
    when (selection) {
      CalendarSelection.Year -> {
        binding.date.setVisible(!isExpanded())
        binding.date.text = if (isExpanded()) {
          date.toString(selection.expandedTitleFormat)
        } else {
          date.toString(selection.titleFormat)
        }
      }
      CalendarSelection.Overall -> {
        binding.date.setVisible(true)
        binding.date.text = context.getString(app.core.R.string.total)
      }
      else -> {
        binding.date.setVisible(true)
        binding.date.text = if (isExpanded()) {
          date.toString(selection.expandedTitleFormat)
        } else {
          date.toString(selection.titleFormat)
        }
      }
    }
  }
}
