/*
 * The fragment lets a user choose a time range on one camera's recording and request a clip of it.
 * onCreate loads the camera by the navigation uid, and onStart asks the activity-scoped view model
 * for the last recorded fragment unless a range was restored. The view model's events either fill
 * the range editor or, after a create request, end the screen. Editor callbacks keep timeRange and
 * the screenshot, duration and time labels in step. The camera, its uid, the range and the hint
 * visibility are shared by all these paths, and the range and hint survive instance-state saves.
 */
package ru.quadenex.videocomfort.mycameras

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProviders

import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.getUtcOffset

import javax.inject.Inject

import kotlin.math.roundToLong

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import ru.quadenex.videocomfort.BaseFragment
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.image.ImageRequestFactory
import ru.quadenex.videocomfort.screens.video.TimeRange
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver
import ru.quadenex.videocomfort.screens.video.timeline.TimeRangeEditorView
import ru.quadenex.videocomfort.ui.BaseDialog
import ru.quadenex.videocomfort.ui.ErrorDialog
import ru.quadenex.videocomfort.ui.ReadErrorDialog
import ru.quadenex.videocomfort.utility.CamerasIntent
import ru.quadenex.videocomfort.widget.ScalableImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import android.widget.Toast
import unnamed.AppPreferences2
import unnamed.CameraCache
import unnamed.CameraImageRequestFactory
import unnamed.CameraRepository
import unnamed.CameraUtils
import unnamed.CreateClipFragmentArgs
import unnamed.DialogArgsBuilder
import unnamed.ErrorMessageBuilder
import unnamed.GlideImageLoader
import unnamed.orDefaultCharSequence
import unnamed.orDefaultInt
import unnamed.orDefaultLong

/**
 * Implements ReadErrorCallback so that dismissing the read error dialog closes the screen through
 * onErrorDismissed.
 */
class CreateClipFragment : BaseFragment(), ReadErrorDialog.ReadErrorCallback {
    /**
     * Parsed on first access, so the fragment's arguments must be set by then; onCreate is its
     * first reader.
     */
    val navArgs: CreateClipFragmentArgs by lazy { CreateClipFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Assigned only in onCreate, after the camera is found; read(), the create button and the
     * event subscription all rely on it.
     */
    private lateinit var mCreateClipViewModel: CreateClipViewModel

    /**
     * Obtained from the activity's ViewModel store, so other fragments of the same activity share
     * this instance and see what onClipCreated posts.
     */
    val eventBus: ClipsSharedViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(ClipsSharedViewModel::class.java)
    }

    @Inject
    lateinit var cache: CameraCache

    @Inject
    @JvmField
    var imageSource: CameraImageRequestFactory? = null

    @Inject
    @JvmField
    var imageLoader: GlideImageLoader? = null

    @Inject
    @JvmField
    var cameraStore: CameraRepository? = null

    /**
     * Replaced whenever the broadcast listener finds a newer copy in the cache.
     */
    private var camera: CameraType? = null

    /**
     * Holds a View visibility constant; 0 equals View.VISIBLE, and it becomes GONE after the first
     * drag.
     */
    private var hintVisibility: Int = 0

    /**
     * Stays empty until onCreate finds the camera; the delete check compares it ignoring case.
     */
    private var cameraUid: String = ""

    /**
     * Null until read or restored; while null, the create button does nothing and onStart asks for
     * a read.
     */
    private var timeRange: TimeRange? = null

    /**
     * Kept so onDestroyView can detach the overlay, which hangs off the window root rather than
     * this fragment's view.
     */
    private var quickHelpOverlay: View? = null

    /**
     * If this camera is deleted, the camera list is opened. Any other change or a full reload
     * re-finds the camera in the cache and passes its time zone to the editor.
     */
    override fun getCameraCallback(): CameraBroadcastReceiver.CameraListener = object : CameraBroadcastReceiver.CameraListener() {
            override fun onChange(change: CameraBroadcastReceiver.CameraChange) {
                if (change is CameraBroadcastReceiver.CameraChange.DeletedChange) {
                    if (cameraUid.equals(change.cameraUid, true)) {
                        startActivity(CamerasIntent.getCamerasIntent(requireContext()))
                    }
                } else {
                    reloadCamera()
                }
            }

            override fun onCamerasReloaded() {
                reloadCamera()
            }

            // When the uid is no longer in the cache, the previous camera object is kept
            // unchanged.
            private fun reloadCamera() {
                val camera = CameraUtils.findCameraInList(cache, cameraUid)
                if (camera != null) {
                    this@CreateClipFragment.camera = camera

                    requireView().findViewById<TimeRangeEditorView>(R.id.range_control).setTimeZone(camera.timeZone)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null injected repository is handled the same way as a camera that was not found.
        val camera = cameraStore?.getCamera(navArgs.cameraUid)
        if (camera == null) {
            showMessageRes(R.string.error_camera_not_found)
            goBack()
            return
        }

        this.camera = camera
        this.cameraUid = camera.uid.orDefaultCharSequence()
        mCreateClipViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(CreateClipViewModel::class.java)
        // Events are observed on the main thread because every handler touches views. The error
        // branch falls back to the connection message when the throwable has no text.
        addDisposable(mCreateClipViewModel.events
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleEvent) {
                showMessage(
                    it.message.orDefaultCharSequence(getString(R.string.unable_to_establish_connection_to_the_server))
                )
            })

        // Bundle.getLong returns 0 for a missing key, so a range is restored only when both bounds
        // are positive; otherwise onStart reads again.
        if (savedInstanceState != null) {
            hintVisibility = savedInstanceState.getInt(KEY_HINT_VISIBILITY)
            val since = savedInstanceState.getLong(KEY_SINCE)
            val till = savedInstanceState.getLong(KEY_TILL)
            if (since > 0 && till > 0) {
                this.timeRange = TimeRange(since, till)
            }
        }
    }

    private fun handleEvent(event: CreateClipViewModel.Event) {
        // Hiding first means every event ends the loading state, and only Loading turns it back
        // on.
        this.hideLoadingView()
        when (event) {
            is CreateClipViewModel.Event.NoFragments -> {
                showInfoDialog()
            }
            is CreateClipViewModel.Event.Loading -> {
                this.showLoadingView()
            }
            is CreateClipViewModel.Event.CreateClipError -> {
                showMessage(event.message ?: getString(R.string.unable_to_establish_connection_to_the_server))
            }
            is CreateClipViewModel.Event.CheckFragmentsError -> {
                showMessage(event.throwable.message.orDefaultCharSequence())
            }
            is CreateClipViewModel.Event.FragmentsChecked -> {
                onClipCreated()
            }
            is CreateClipViewModel.Event.ReadLastFragmentFinished -> {
                showErrorDialog()
            }
            is CreateClipViewModel.Event.ReadLastFragmentError -> {
                showReadError(event.throwable)
            }
            is CreateClipViewModel.Event.ReadLastFragmentCompleted -> {
                // Fragment bounds arrive with their own time zone, which is handed to the editor
                // rather than the camera's.
                applyRange(
                    event.fragmentBounds.since,
                    event.fragmentBounds.till,
                    event.fragmentBounds.timeZone
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The quick help overlay is added only until the user has dismissed it once.
        val isClosed = AppPreferences2.isCreateClipQuickHelpClosed()
        if (!isClosed) {
            addDismissOverlay(inflater, container)
        }
        return inflater.inflate(R.layout.fragment_create_clip, container, false)
    }

    /**
     * The overlay is inflated against the container but attached to the container's root view, so
     * it covers the whole window. If the layout has no dismiss view, the overlay is never attached
     * or remembered.
     */
    private fun addDismissOverlay(inflater: LayoutInflater, container: ViewGroup?) {
        val overlay = inflater.inflate(R.layout.view_quick_help_overlay, container, false)
        val dismiss = overlay.findViewById<View>(R.id.dismiss)
        if (dismiss != null) {
            dismiss.setOnClickListener {
                val parent = overlay.rootView as? ViewGroup
                parent?.removeView(overlay)

                // Recording the dismissal stops onCreateView from adding the overlay again.
                AppPreferences2.setCreateClipQuickHelpClosed()
            }

            (container?.rootView as? ViewGroup)?.addView(overlay)
            quickHelpOverlay = overlay
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored range is sent with withOffset applied using the camera's UTC offset, or 0
        // without a camera, together with the current repeat switch state.
        requireView().findViewById<ImageButton>(R.id.create).setOnClickListener {
            timeRange?.let {
                mCreateClipViewModel.createClip(
                    cameraUid,
                    it.withOffset(camera?.getUtcOffset() ?: 0),
                    requireView().findViewById<SwitchCompat>(R.id.clip_repeat).isChecked
                )
            }
        }
        // Tapping anywhere on the row flips the switch, not just the switch itself.
        requireView().findViewById<RelativeLayout>(R.id.container_repeat).setOnClickListener {
            val clipRepeat = requireView().findViewById<SwitchCompat>(R.id.clip_repeat)
            clipRepeat.isChecked = clipRepeat.isChecked.not()
        }

        requireView().findViewById<TextView>(R.id.hint).visibility = hintVisibility
        requireView().findViewById<TextView>(R.id.message_short).visibility = View.VISIBLE

        requireView().findViewById<TimeRangeEditorView>(R.id.range_control).setOnRangeChangedListener(rangeListener)

        requireView().findViewById<TextView>(R.id.time).visibility = View.VISIBLE

        requireView().findViewById<ImageButton>(R.id.minimize).setOnClickListener(this)

        // A restored range refreshes the screenshot and labels from its start time.
        timeRange?.let { updateTimes(it.since) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_HINT_VISIBILITY, hintVisibility)

        // The range keys are written only when a range exists; that matches the positive-bounds
        // check in onCreate.
        timeRange?.let {
            outState.putLong(KEY_SINCE, it.since)
            outState.putLong(KEY_TILL, it.till)
        }
    }

    override fun onStart() {
        super.onStart()
        // Skipping the read when a range exists keeps a user-edited or restored range from being
        // overwritten after the fragment returns to the foreground.
        if (timeRange == null) {
            read()
        }
    }

    override fun read() {
        // Without a known camera time zone, no read is requested and the range stays empty.
        camera?.timeZone?.let {
            mCreateClipViewModel.readLastFragment(cameraUid, it)
        }
    }

    override fun showLoadingView() {
        super.showLoadingView()

        // Disabling create while loading keeps a second request from being sent before the first
        // answers.
        requireView().findViewById<ImageButton>(R.id.create).isEnabled = false
    }

    override fun hideLoadingView() {
        super.hideLoadingView()

        requireView().findViewById<ImageButton>(R.id.create).isEnabled = true
    }

    override fun onErrorDismissed() {
        goBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The overlay's parent is outside the fragment's views, so without this it would stay on
        // screen after the view is destroyed.
        quickHelpOverlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        quickHelpOverlay = null
    }

    private val rangeListener: TimeRangeEditorView.RangeChangeListener = object : TimeRangeEditorView.RangeChangeListener {
        override fun onZoomChanged(factor: Int) {
            // ignore
        }

        // The hint is hidden for good after any drag. The time label is hidden while dragging and
        // shown again on release.
        override fun onDragStateChanged(dragging: Boolean, editor: TimeRangeEditorView.WhatChanged) {
            hintVisibility = View.GONE
            requireView().findViewById<TextView>(R.id.hint).visibility = hintVisibility

            requireView().findViewById<TextView>(R.id.time).visibility = if (!dragging) View.VISIBLE else View.GONE

            notifyTimeChanged(editor)
        }

        override fun onRangeChanged(newRange: TimeRange, editor: TimeRangeEditorView.WhatChanged) {
            timeRange = newRange
            notifyTimeChanged(editor)
        }

        // LEFT and BOTH refresh from the start time and RIGHT from the end. Any other value,
        // including null, changes nothing.
        fun notifyTimeChanged(editor: TimeRangeEditorView.WhatChanged?) {
            when(editor) {
                TimeRangeEditorView.WhatChanged.BOTH,
                TimeRangeEditorView.WhatChanged.LEFT -> {
                    timeRange?.let { updateTimes(it.since) }
                }
                TimeRangeEditorView.WhatChanged.RIGHT -> {
                    timeRange?.let { updateTimes(it.till) }
                }
                else -> {}
            }
        }
    }

    /**
     * changedTime is rounded to a whole second only for the screenshot request; the time label
     * uses the exact value.
     */
    fun updateTimes(changedTime: Long) {
        loadScreenshot(changedTime.toDateTime())

        requireView().findViewById<TextView>(R.id.txt_duration).text = formatDuration()
        // The duration is compared in whole seconds. For example, a 25-minute range gives 1500 <
        // 1800 and is visible, while exactly 30 minutes gives 1800 and is hidden.
        requireView().findViewById<TextView>(R.id.message_short).visibility = if (timeRange?.duration.orDefaultLong() / 1000L < MAX_TIME_BETWEEN_CLIPS) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.txt_time).text = formatTimeRange()
        // The label is formatted in the camera's zone; with no camera, Joda's withZone(null) uses
        // the default zone.
        requireView().findViewById<TextView>(R.id.time).text = DateTime(changedTime).withZone(camera?.timeZone).toString("HH:mm:ss")
    }

    private fun formatDuration(): String {
        // Adding 500 rounds to the nearest second. For 89,600 ms that gives 90 s, so 1 minute and
        // 30 seconds. For 60,400 ms it gives 60 s, so 1 minute with an empty seconds part. For
        // 45,000 ms it gives seconds only, with an empty second argument.
        val duration = (timeRange?.duration.orDefaultLong() + 500) / 1000
        val seconds = (duration % 60).toInt()
        val minutes = (duration / 60).toInt()

        // Despite its name, this value is a pair: the first and second parts of the duration text.
        val secondsText = if (minutes > 0) {
            val minutesText = resources.getQuantityString(R.plurals.camera_clip_time_minutes, minutes, minutes)
            val secondsText = if (seconds > 0) {
                resources.getQuantityString(R.plurals.camera_clip_time_seconds, seconds, seconds)
            } else {
                ""
            }
            minutesText to secondsText
        } else {
            resources.getQuantityString(R.plurals.camera_clip_time_seconds, seconds, seconds) to ""
        }

        return getString(R.string.camera_clip_time_text_duration, secondsText.first, secondsText.second)
    }

    /**
     * The date is taken from the start only, and both times are shown in the camera's zone.
     */
    private fun formatTimeRange(): String {
        val tz = camera?.timeZone
        return timeRange?.let {
            getString(R.string.camera_clip_time_interval,
                it.sinceDT.withZone(tz).toString("dd/MM/yyyy"),
                it.sinceDT.withZone(tz).toString("HH:mm:ss"),
                it.tillDT.withZone(tz).toString("HH:mm:ss")
            )
        }.orDefaultCharSequence()
    }

    private fun loadScreenshot(timestamp: DateTime) {
        // Nothing loads when the factory or the loader is missing, or when no request is produced.
        // The memory cache is skipped, and the current image stays as the placeholder until the
        // new frame arrives.
        imageSource?.createForCameraUid(cameraUid, ImageRequestFactory.Size.LARGE, ImageRequestFactory.Kind.TIMELINE, timestamp)?.let { request ->
            imageLoader?.let { loader ->
                val view = requireView().findViewById<ScalableImageView>(R.id.screenshot)
                loader.loadInto(request, view, RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(view.drawable)
                )
            }
        }
    }

    private fun showInfoDialog() {
        BaseDialog().withArgs(DialogArgsBuilder()
            .setTitle(R.string.camera_clip_title_no_fragments)
            .setMessage(R.string.camera_clip_message_no_fragments)
            .setStyle(R.style.DialogTheme)
            .setNegativeButton(R.string.create_clip_dialog_show_camera)
        ).showOnce(childFragmentManager)
    }

    private fun showErrorDialog() {
        ErrorDialog().withArgs(DialogArgsBuilder()
            .setTitle(R.string.camera_clip_title_read_error)
            .setMessage(R.string.camera_clip_message_read_error)
            .setStyle(R.style.DialogTheme)
            .setNegativeButton(R.string.action_contact_support)
        ).showOnce(childFragmentManager)
    }

    private fun showReadError(throwable: Throwable) {
        ReadErrorDialog().withArgs(ErrorMessageBuilder()
            .setError(throwable)
            .setStyle(R.style.DialogTheme)
        ).showOnce(childFragmentManager)
    }

    private fun onClipCreated() {
        // Posts the shared action, lowers the local clip count, shows a toast and closes the
        // screen.
        eventBus.post(ClipsSharedViewModel.Action("SHARED_ACTION_CLIP_CREATED"))

        val remains = camera?.clipsRemaining.orDefaultInt()
        // The count is lowered only when clips remain and a tariff remainder exists, so it never
        // goes below 0; for example, 3 becomes 2.
        if (remains > 0 && camera?.tariffRemainder != null) {
            camera?.tariffRemainder?.clipsCount = remains - 1
        }

        Toast.makeText(requireContext(), R.string.camera_clip_success, Toast.LENGTH_SHORT).show()
        goBack()
    }

    private fun applyRange(since: DateTime, till: DateTime, timeZone: DateTimeZone) {
        val range = TimeRange(since, till)
        timeRange = range

        val rangeControl = requireView().findViewById<TimeRangeEditorView>(R.id.range_control)
        // The limit is 1800 minus the range length in seconds; a 10-minute fragment (600 s) gives
        // 1200.0.
        rangeControl.setLimit(1800 - range.duration / 1000.0)
        rangeControl.setTimeRange(range)

        rangeControl.setTimeZone(timeZone)

        // Refreshes the labels and the screenshot from the new range's start.
        updateTimes(since.millis)
    }

    // Rounds the time to the nearest whole second.
    private fun Long.toDateTime(): DateTime {
        // For example, 1,500 ms becomes 2,000 and 1,499 ms becomes 1,000; roundToLong rounds
        // halves upward.
        val millis = (this / 1000.0).roundToLong() * 1000L
        return DateTime(millis)
    }

    companion object {
        /**
         * Measured in seconds: 30 * 60 = 1800, which is compared with the range length in seconds.
         */
        private const val MAX_TIME_BETWEEN_CLIPS = 30 * 60

        /**
         * Bundle keys for the range bounds in milliseconds and for the hint visibility.
         */
        private const val KEY_SINCE = "SINCE"
        private const val KEY_TILL = "TILL"
        private const val KEY_HINT_VISIBILITY = "HINT_VISIBILITY"
    }
}
