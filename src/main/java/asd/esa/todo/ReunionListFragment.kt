package asd.esa.todo

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import asd.esa.R
import asd.esa.database.reminder.TodoEntity
import asd.esa.databinding.FragmentMeetingsBinding
import asd.esa.todo.adapters.ReunionAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.android.support.DaggerFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class ReunionListFragment
constructor() : DaggerFragment(), RecyclerReunionTouchHelper.RecyclerItemTouchHelperListener {

    private var _binding: FragmentMeetingsBinding? = null
    // Throws if read before onCreateView or after onDestroyView clears _binding, so only view
    // callbacks may use it.
    private val binding get() = _binding!!

    private var reunionAdapter: ReunionAdapter? = null
    // Text shown on the dialog's buttons and stored unchanged in the entity; the first value is
    // padded ("5/03/2026") but a picked one is not ("5/3/2026").
    private var newDate: String = ""
    private var newHour: String = ""
    private var type: String = ""
    private var place = ""
    // The pickers' last chosen values, reset to the current moment each time the dialog opens;
    // mMonth is zero-based as Calendar gives it.
    private var mDay = 0
    private var mYear = 0
    private var mMonth = 0
    private var mHour = 0
    private var mMinute = 0

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // DaggerFragment injects viewModelFactory when attached, so this lazy view model is first
    // built in onViewCreated, after the factory is set.
    private val todoViewModel: TodoViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onDestroyView nulls the binding, so a recreated view always gets a fresh inflation here.
        if (_binding == null) {
            _binding = FragmentMeetingsBinding.inflate(inflater, container, false)
        }

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle so states stop arriving once the view is gone; registered
        // before initAllView asks for the list.
        todoViewModel.state.observe(viewLifecycleOwner) { onChanged(it) }

        initAllView()
    }

    private fun initAllView() {

        reunionAdapter = ReunionAdapter(requireContext())
        binding.rvMeetings.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.rvMeetings.adapter = reunionAdapter

        binding.addMeeting.setOnClickListener { addNewMeeting() }

        // Zero drag directions and LEFT only: rows can be swiped left but not moved, and each
        // swipe reaches onSwiped here.
        val itemTouchHelperCallback: ItemTouchHelper.Callback =
            RecyclerReunionTouchHelper(0, ItemTouchHelper.LEFT, this)
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.rvMeetings)

        todoViewModel.getTodoList()
    }

    private fun addNewMeeting() {
        // One snapshot of now serves both as the buttons' default text and as the pickers'
        // starting values.
        val calendar = Calendar.getInstance()
        mYear = calendar.get(Calendar.YEAR)
        mMonth = calendar.get(Calendar.MONTH)
        mDay = calendar.get(Calendar.DAY_OF_MONTH)
        mHour = calendar.get(Calendar.HOUR_OF_DAY)
        mMinute = calendar.get(Calendar.MINUTE)
        val date: DateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        val hour: DateFormat = SimpleDateFormat(HOUR_FORMAT, Locale.getDefault())

        val dialogView: View = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_add_reunion, null, false)
        val etType: TextInputEditText = dialogView.findViewById(R.id.meeting_type)
        val etPlace: TextInputEditText = dialogView.findViewById(R.id.meeting_place)
        val textInputType: TextInputLayout = dialogView.findViewById(R.id.input_layout_type)
        val textInputPlace: TextInputLayout = dialogView.findViewById(R.id.input_layout_place)
        val bDate: Button = dialogView.findViewById(R.id.meeting_date)
        val bHour: Button = dialogView.findViewById(R.id.meeting_hour)
        val etTitle: TextInputEditText = dialogView.findViewById(R.id.meeting_title)
        val switchGoogle = dialogView.findViewById<CheckBox>(R.id.meeting_check)
        newDate = date.format(calendar.time)
        bDate.text = newDate
        newHour = hour.format(calendar.time)
        bHour.text = newHour
        bDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(
                requireContext(),
                { view, year, monthOfYear, dayOfMonth ->
                    mYear = year
                    mMonth = monthOfYear
                    mDay = dayOfMonth
                    // The picker's month is zero-based, so March arrives as 2 and is shown as 3.
                    newDate = "$mDay/${mMonth + 1}/$mYear"
                    bDate.text = newDate
                }, mYear, mMonth, mDay
            )
            datePickerDialog.show()
        }
        bHour.setOnClickListener {
            val timePickerDialog = TimePickerDialog(
                activity,
                { view, hourOfDay, minute ->
                    mHour = hourOfDay
                    mMinute = minute
                    // Not zero-padded, so 9:05 is stored as "9:5"; the false argument opens a
                    // 12-hour picker, yet the stored text stays 24-hour.
                    newHour = "$mHour:$mMinute"
                    bHour.text = newHour
                },
                mHour,
                mMinute,
                false
            )
            timePickerDialog.show()
        }
        val btnSave: ImageView = dialogView.findViewById(R.id.btnMeetingSave)
        val btnClose: ImageView = dialogView.findViewById(R.id.btnMeetingCancelar)
        val builder = AlertDialog.Builder(requireContext())
        // Not cancelable, so the dialog closes only through the save or close image buttons.
        builder.setCancelable(false)
        builder.setView(dialogView)

        // show() returns the dialog that the save and close listeners dismiss.
        val alert = builder.show()
        btnSave.setOnClickListener {
            // Old errors are cleared first, so a field the user has fixed loses its message while
            // a still-empty field gets it again.
            textInputType.error = null
            textInputPlace.error = null

            if (validateInfo(etType, etPlace, textInputType, textInputPlace)) {
                // type and place are the fields that validateInfo just set, not read from the edit
                // texts here; description is always "note".
                val fabricatedTodo = TodoEntity(
                    date = newDate,
                    time = newHour,
                    type = type,
                    title = getTitle(etTitle.text),
                    description = "note",
                    location = place
                )
                // The checkbox value comes back through DataSaved.isGoogleCheck; when validation
                // fails the dialog stays open with its errors.
                todoViewModel.addNewTodo(fabricatedTodo, switchGoogle.isChecked)
                if (alert != null && alert.isShowing) {
                    alert.dismiss()
                }
            }
        }

        btnClose.setOnClickListener {
            if (alert != null && alert.isShowing) {
                alert.dismiss()
            }
        }
    }

    // A null or empty title falls back to the app name string.
    private fun getTitle(text: CharSequence?): String =
        if (text.isNullOrEmpty()) {
            getString(R.string.app_name)
        } else {
            text.toString()
        }

    private fun validateInfo(
        textType: TextInputEditText?,
        textPlace: TextInputEditText?,
        textInputType: TextInputLayout,
        textInputPlace: TextInputLayout
    ): Boolean {
        // Writes the fragment's type and place as a side effect; when an edit text is null the
        // previous value is kept.
        textType?.let { type = textType.text.toString() }
        textPlace?.let { place = textPlace.text.toString() }
        var result = true
        // Both checks run, so both fields can show an error at once; only an exactly empty string
        // fails, so spaces pass.
        if ("" == type) {
            result = false
            textInputType.error = resources.getString(R.string.invalid_input)
        }

        if ("" == place) {
            result = false
            textInputPlace.error = resources.getString(R.string.invalid_input)
        }
        return result
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int) {
        // Swipes are ignored while the adapter has no list or an empty one.
        if (reunionAdapter?.meetings != null && reunionAdapter?.meetings?.isNotEmpty() == true) {
            viewHolder?.let { deleteMeeting(it) }
        }
    }

    /**
     * Remove from database Meeting
     *
     * @param viewHolder View
     */
    private fun deleteMeeting(viewHolder: RecyclerView.ViewHolder) {
        reunionAdapter?.let { adapter ->
            adapter.meetings?.let { meetings ->
                val meetingDeleted: TodoEntity? = meetings[viewHolder.bindingAdapterPosition]
                meetingDeleted?.let {
                    todoViewModel.deleteTodo(meetingDeleted.id)
                }
            }
        }
    }

    // Opens the system insert-event screen prefilled from the entity; nothing is saved unless the
    // user confirms there.
    private fun saveEventInGoogleCalendar(event: TodoEntity) {
        val intent = Intent(Intent.ACTION_INSERT)
        intent.data = CalendarContract.Events.CONTENT_URI
        intent.type = EVENT_TYPE
        intent.putExtra(CalendarContract.Events.TITLE, event.title)
        intent.putExtra(
            CalendarContract.Events.DESCRIPTION,
            event.description + " \t " + event.type
        )
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
        // The calendar takes the start as milliseconds: the meeting's date and hour as the pickers wrote them.
        val begin = SimpleDateFormat(EVENT_BEGIN_FORMAT, Locale.getDefault()).parse("${event.date} ${event.time}").time
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
        // End equals begin, so the event is prefilled with zero length.
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, begin)
        requireActivity().startActivity(intent)
    }

    private fun onChanged(response: TodoState) {
        // Loading needs no work here, and states not listed are ignored.
        when (response) {
            is TodoState.Loading -> {
            }
            is TodoState.Empty -> {
                updatePlaceHolder(true)
            }
            is TodoState.Delete -> {
                todoViewModel.getTodoList()
            }
            is TodoState.DataSaved -> {
                addToList(response.todo, response.isGoogleCheck)
                // Reloaded so that the new row holds the id the database gave it (a swipe deletes by id).
                todoViewModel.getTodoList()
            }
            is TodoState.AddToCalendar -> {
                addToCalendarTodo(response.todo)
            }
            is TodoState.ShowTodo -> {
                updatePlaceHolder(false)
                // Replaces the adapter's whole list with the one from the database.
                reunionAdapter?.setList(response.todoList)
            }
            else -> {}
        }
    }

    private fun addToCalendarTodo(todo: TodoEntity) {
        saveEventInGoogleCalendar(todo)
    }

    private fun addToList(todo: TodoEntity, googleCheck: Boolean) {
        updatePlaceHolder(false)
        reunionAdapter?.let { meetingList ->
            reunionAdapter?.addMeeting(todo)
        }

        // The calendar screen opens only when the dialog's checkbox was ticked.
        if (googleCheck)
            saveEventInGoogleCalendar(todo)
    }

    private fun updatePlaceHolder(isActive: Boolean) {
        // true hides the list and shows the no-meetings text; false does the reverse.
        if (isActive) {
            binding.rvMeetings.visibility = View.GONE
            binding.tvNoMeetings.visibility = View.VISIBLE
        } else {
            binding.tvNoMeetings.visibility = View.GONE
            binding.rvMeetings.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the view.
        _binding = null
    }

    companion object {
        private const val TAG = "ReunionListFragment"
        private const val DATE_FORMAT = "d/MM/yyyy"
        private const val EVENT_TYPE = "vnd.android.cursor.item/event"
        private const val HOUR_FORMAT = "HH:mm"
        /** Reads both the formats above ("5/03/2026 09:05") and the pickers' unpadded ones ("5/3/2026 9:5"). */
        private const val EVENT_BEGIN_FORMAT = "d/M/yyyy H:m"

        /**
         * Built with an empty arguments bundle; the fragment reads no arguments.
         */
        fun newInstance(): ReunionListFragment {
            return ReunionListFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
