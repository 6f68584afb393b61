/*
 * Screen for editing a saved bookmark's name and time range. The bookmark is rebuilt into a
 * BookmarkItem from the fragment arguments or the saved state, and both are written with the same
 * keys by fillBundle. Moving the range editor writes the new range into that item and refreshes
 * the labels and the screenshot. The done button passes the item and the typed name to the view
 * model, whose state LiveData either posts the result to the activity-scoped SelectionViewModel
 * and goes back, or shows an error. Camera broadcasts re-resolve the camera so that its time zone
 * and tariff limit stay current.
 */
package ru.quadenex.videocomfort.screens.bookmarks

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.swagger.server.model.EstoreEvent
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.EstoreEventType
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlinx.android.synthetic.main.fragment_edit_bookmark.*
import org.joda.time.DateTime
import ru.quadenex.videocomfort.BaseFragment
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.image.ImageRequestFactory
import ru.quadenex.videocomfort.model.BookmarkItem
import ru.quadenex.videocomfort.model.EventItem
import ru.quadenex.videocomfort.screens.video.TimeRange
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver
import ru.quadenex.videocomfort.screens.video.timeline.TimeRangeEditorView
import ru.quadenex.videocomfort.ui.BaseDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.BookmarkRenameViewModel
import unnamed.CameraCache
import unnamed.CameraImageRequestFactory
import com.bumptech.glide.request.RequestOptions
import unnamed.ErrorMessageBuilder
import unnamed.EstoreKinds
import unnamed.CameraUtils
import unnamed.GlideImageLoader
import unnamed.orDefaultBoolean
import unnamed.orDefaultCharSequence
import unnamed.orDefaultDouble
import unnamed.orDefaultInt
import unnamed.orDefaultLong
import unnamed.LifecycleInstaller
import unnamed.SelectionViewModel
import unnamed.BookmarkRenameViewModel.RenameState

class EditBookmarkFragment : BaseFragment(), LifecycleInstaller.LifecycleAware {

    companion object {
        private val TAG = EditBookmarkFragment::class.java.simpleName

        @JvmStatic
        fun newArguments(item: EventItem): Bundle = fillBundle(Bundle(), item)

        /**
         * Shared by arguments and onSaveInstanceState, so restoreBookmark can read either source;
         * a null bookmark leaves the bundle unchanged.
         */
        private fun fillBundle(b: Bundle, bookmark: EventItem?): Bundle {
            if (bookmark != null) {
                b.putSerializable("BOOKMARK_ID", bookmark.id)
                b.putSerializable("BOOKMARK_BEGIN", bookmark.begin)
                b.putSerializable("BOOKMARK_END", bookmark.end)
                b.putSerializable("BOOKMARK_NAME", bookmark.descriptionText)
                b.putSerializable("BOOKMARK_CAMERA_UID", bookmark.cameraId)
                // The uuid goes in as a Serializable, but restoreBookmark reads it with getString,
                // which works because it is put in as a String value.
                b.putSerializable("BOOKMARK_UUID", bookmark.uuid)
            }
            return b
        }

    }

    @Inject
    @JvmField
    var bookmarkService: CameraCache? = null

    @Inject
    @JvmField
    var screenshotLoader: GlideImageLoader? = null

    @Inject
    @JvmField
    var imageRepository: CameraImageRequestFactory? = null

    private var sharedData: SelectionViewModel? = null

    private var viewModel: BookmarkRenameViewModel? = null

    private var camera: CameraType? = null

    private var needQuickHelp: Boolean? = null

    private var bookmark: BookmarkItem? = null

    private val descriptionText: String
        get() = bookmark?.descriptionText.orDefaultCharSequence()

    private val durationText: String
        get() {
            var result = ""
            bookmark?.apply {
                // Adds 500 ms before the integer division to round to the nearest second: 90,600
                // ms gives 91 s, which is 1 minute and 31 seconds.
                val allSeconds = (this.duration.orDefaultLong() + 500) / 1000
                val seconds = (allSeconds % 60).toInt()
                val minutes = (allSeconds / 60).toInt()
                var minutesStr: String
                var secondsStr = ""
                // For whole minutes, secondsStr stays empty. Under a minute, the seconds text
                // takes the first format slot and the second slot is empty, so 45 s fills only the
                // first slot.
                if (minutes > 0) {
                    minutesStr = resources.getQuantityString(R.plurals.plural_minutes, minutes, minutes)
                    if (seconds > 0) {
                        secondsStr = resources.getQuantityString(R.plurals.plural_seconds, seconds, seconds)
                    }
                } else {
                    minutesStr = resources.getQuantityString(R.plurals.plural_seconds, seconds, seconds)
                }
                result = getString(R.string.bookmark_title_format, minutesStr, secondsStr)
            }
            return result
        }

    /**
     * Shows the start date plus the start and end times; the date comes only from sinceDT, so a
     * range past midnight shows the start's date.
     */
    private val periodText: String
        get() = bookmark?.let {
            String.format(getString(R.string.bookmark_period),
                    it.sinceDT.toString("dd/MM/yyyy"),
                    it.sinceDT.toString("HH:mm:ss"),
                    it.tillDT.toString("HH:mm:ss"))
        }.orDefaultCharSequence()

    override fun getCameraCallback(): CameraBroadcastReceiver.CameraListener =
        object : CameraBroadcastReceiver.CameraListener() {
            override fun onChange(change: CameraBroadcastReceiver.CameraChange) {
                // Only changes to this bookmark's camera trigger a refresh, and the uid is
                // compared without regard to case.
                if (bookmark?.cameraId.equals(change.cameraUid, ignoreCase = true)) {
                    refreshTariffLimits()
                }
            }

            override fun onCamerasReloaded() {
                refreshTariffLimits()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance is retained, so its fields can survive recreation; that is why
        // restoring happens only while bookmark or needQuickHelp are still null.
        retainInstance = true

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BookmarkRenameViewModel::class.java)

        if (savedInstanceState != null) {
            if (bookmark == null) {
                restoreBookmark(savedInstanceState)
            }
            if (needQuickHelp == null) {
                // Reads the flag written in onSaveInstanceState.
                needQuickHelp = savedInstanceState.getSerializable("NEED_QUICK_HELP") as Boolean
            }
        } else {
            arguments?.let {
                restoreBookmark(it)
            }
        }

        // Resolved once here; refreshTariffLimits looks it up again whenever it runs.
        camera = bookmarkService?.let {
            CameraUtils.findCameraInList(it, bookmark?.cameraId)
        }

        // Bound to the fragment lifecycle; only the updated and failed states are handled, and any
        // other state is ignored.
        viewModel?.state?.observe(this, Observer { state->
            when(state) {
                is RenameState.BookmarkUpdated -> onBookmarkEdited(state.bookmark)

                is RenameState.UpdateFailed -> showError(state.throwable)
            }
        })
    }

    /**
     * Rebuilds an EstoreEvent of kind BOOKMARK from the fillBundle keys. The id, camera uid,
     * begin, end and name must be present, since casting a missing value to a non-null type
     * throws.
     */
    private fun restoreBookmark(bundle: Bundle) {
        val event = EstoreEvent(
                bundle.getSerializable("BOOKMARK_ID") as Long,
                bundle.getSerializable("BOOKMARK_CAMERA_UID") as String,
                null,
                bundle.getString("BOOKMARK_UUID"),
                EstoreKinds.BOOKMARK,
                null,
                null,
                bundle.getSerializable("BOOKMARK_BEGIN") as Double,
                bundle.getSerializable("BOOKMARK_END") as Double)

        // If bookmarkService is not injected, bookmark becomes null and onResume leaves the
        // screen.
        bookmark = bookmarkService?.let {
            val type = EstoreEventType.from(event)
            val bookmarkItem = BookmarkItem(it, type)

            // The name is applied after construction, because the rebuilt event carries no
            // description.
            val descriptionText = bundle.getSerializable("BOOKMARK_NAME") as String
            bookmarkItem.descriptionText = descriptionText

            bookmarkItem
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Scoped to the activity, so the result posted in onBookmarkEdited reaches other observers
        // in the same activity.
        sharedData = ViewModelProviders.of(requireActivity(), viewModelFactory).get(SelectionViewModel::class.java)

        return inflater.inflate(R.layout.fragment_edit_bookmark, null)
    }

    override fun onResume() {
        super.onResume()

        // Leaves the screen when no bookmark could be rebuilt.
        if (bookmark == null) {
            goBack()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fillBundle(outState, bookmark)
        // Saves the quick-help flag next to the bookmark fields, so that hidden help stays hidden
        // after recreation.
        outState.putSerializable("NEED_QUICK_HELP", needQuickHelp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bookmark_name.setText(this.descriptionText)
        bookmark_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Saving is allowed only while the name is non-empty.
                done_ib.isEnabled = bookmark_name.text.length > 0
            }
        })

        bookmark_name.setOnFocusChangeListener { _, isFocused ->
            if (!isFocused) {
                hideKeyboard()
            }
        }

        main_ll.setOnClickListener {
            hideKeyboard()
        }

        // Help is shown until the first drag sets the flag to false; a null flag means first
        // display.
        this.needQuickHelp = needQuickHelp.orDefaultBoolean(true)
        if (this.needQuickHelp == true) {
            quick_help_fl.visibility = View.VISIBLE
        }

        // The range is set first, then refreshTariffLimits applies the camera's time zone and
        // bookmark limit to the same editor.
        bookmark_tiv.setTimeRange(this.bookmark)
        refreshTariffLimits()

        bookmark_tiv.setOnRangeChangedListener(object : TimeRangeEditorView.RangeChangeListener {

            override fun onRangeChanged(timeRange: TimeRange, what: TimeRangeEditorView.WhatChanged) {
                // The edited range is stored in the bookmark itself, which the labels and the
                // rename call read later.
                bookmark?.let {
                    it.setTimeRange(timeRange)
                }

                this@EditBookmarkFragment.onRangeChanged(what)
            }

            override fun onDragStateChanged(dragging: Boolean, what: TimeRangeEditorView.WhatChanged) {
                // Any drag dismisses quick help for good, and time_tv is visible only during a
                // drag.
                quick_help_fl.visibility = View.GONE
                needQuickHelp = false
                time_tv.visibility = if (dragging) View.VISIBLE else View.GONE
                this@EditBookmarkFragment.onRangeChanged(what)
            }

            override fun onZoomChanged(balance: Int) {
                // The maximum-length hint is shown only at the zoom balance of zero.
                time_zoom_tl.visibility = if (balance != 0) View.GONE else View.VISIBLE
            }
        })

        done_ib.setOnClickListener {
            // Disabled to block repeated submits; showError turns it back on, and success leaves
            // the screen.
            done_ib.isEnabled = false

            bookmark?.let {b ->
                viewModel?.renameBookmark(b, bookmark_name.text.toString())
            }
        }
        back_ib.setOnClickListener { goBack() }

        // Initial labels and screenshot use the bookmark start.
        updateTimeLabels(bookmark?.since.orDefaultLong())
    }

    /**
     * Re-resolves the camera because broadcasts can change it. The editor limit comes from the
     * remaining bookmark seconds, while the hint shows the tariff's bookmark minutes.
     */
    private fun refreshTariffLimits() {
        camera = bookmarkService?.let {
            CameraUtils.findCameraInList(it, bookmark?.cameraId)
        }
        bookmark_tiv.setTimeZone(camera?.timeZone)
        bookmark_tiv.setLimit(camera?.tariffRemainder?.bookmarkSeconds.orDefaultDouble())

        val maxBookmarkMinutes = (camera?.tariffOptions?.bookmarkMinutes).orDefaultInt()
        val formatted = resources.getQuantityString(R.plurals.plural_minutes, maxBookmarkMinutes, maxBookmarkMinutes)
        time_zoom_tl.text = getString(R.string.max_video_length_format, formatted)
    }

    private fun updateTimeLabels(timeMillis: Long) {
        // The screenshot uses the time rounded to whole seconds, while time_tv shows the exact
        // time.
        loadScreenshot(roundUpToSeconds(timeMillis))

        period_tv.text = this.periodText
        duration_tv.text = this.durationText
        time_tv.text = DateTime(timeMillis).toString("HH:mm:ss")
    }

    // Rounds to the nearest whole second
    private fun roundUpToSeconds(timeMillis: Long): DateTime {
        // roundToLong rounds halves up: 12,499 ms gives 12,000 and 12,500 ms gives 13,000.
        val time = (timeMillis.toDouble() / 1000).roundToLong() * 1000

        return DateTime(time)
    }

    private fun loadScreenshot(dateTime: DateTime) {
        // Does nothing without a camera id or when the factory returns no request. Caching is off,
        // so each time is fetched anew, and the current drawable stays as a placeholder while the
        // next one loads.
        bookmark?.cameraId?.let { cameraId ->
            imageRepository?.createForCameraUid(
                    cameraId,
                    ImageRequestFactory.Size.MEDIUM,
                    ImageRequestFactory.Kind.TIMELINE,
                    dateTime)?.let { screenshotRequest ->

                screenshotLoader?.loadInto(
                        screenshotRequest,
                        bookmark_screenshot,
                        RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .placeholder(bookmark_screenshot.drawable))
            }
        }
    }

    private fun onRangeChanged(what: TimeRangeEditorView.WhatChanged) {
        // Labels follow the moved edge; BOTH uses the start, and NONE changes nothing.
        when (what) {
            TimeRangeEditorView.WhatChanged.LEFT->{
                updateTimeLabels(bookmark?.since.orDefaultLong())
            }
            TimeRangeEditorView.WhatChanged.RIGHT -> {
                updateTimeLabels(bookmark?.till.orDefaultLong())
            }
            TimeRangeEditorView.WhatChanged.BOTH -> {
                updateTimeLabels(bookmark?.since.orDefaultLong())
            }
            TimeRangeEditorView.WhatChanged.NONE -> {}
        }
    }

    /**
     * Needs the activity for the system service; it does nothing once the fragment is detached.
     */
    private fun hideKeyboard() {
        activity?.let {
            ContextCompat.getSystemService(it, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(bookmark_name.windowToken, 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showError(throwable: Throwable) {
        // Shown with showOnce on the child manager; the done button is re-enabled so the user can
        // retry.
        val errorText = ErrorMessageBuilder().setError(throwable)
        BaseDialog().withArgs(errorText).showOnce(childFragmentManager)

        done_ib.isEnabled = true
    }

    fun onBookmarkEdited(bookmarkItem: BookmarkItem) {
        // The same string is used as the selection key and as the bundle key that holds the edited
        // item.
        sharedData?.let {
            it.postSelection(SelectionViewModel.SelectionArgs(
                    "SHARED_DATA_EDIT_BOOKMARK",
                    Bundle().apply {
                        putSerializable("SHARED_DATA_EDIT_BOOKMARK", bookmarkItem)
                    }
            ))
        }

        // Leaves only after posting, so observers receive the edited bookmark first.
        goBack()
    }

}
