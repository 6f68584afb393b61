/*
 * Wizard step that attaches a camera by the serial number in the wizard state. startRequest first
 * looks for an owned camera with the same number and routes to "exist". Otherwise requestAttach
 * posts an attach request on the io scheduler and retries every five seconds while the error has
 * no "base" message. On success it hands the camera uid to onCameraUidReceived, or calls
 * requestCameraInfo when the uid is missing. An error with a message is shown in a dialog whose
 * button sets pendingError and goes back.
 */
package ru.quadenex.videocomfort.wizard

import android.app.AlertDialog
import android.text.TextUtils
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.UserCamerasAttachParamsType
import io.swagger.server.network.repository.UserCamerasApiRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.DateTimeZone
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse
import unnamed.FragmentArgs

class SearchBySerialNumberFragment : SearchFragment() {

    @Inject
    lateinit var userCamerasApiRepository: UserCamerasApiRepository

    @Inject
    lateinit var gson: Gson

    /**
     * An empty selectedName skips the duplicate check but still falls through to requestAttach.
     */
    override fun startRequest() {
        // проверяем, ввел ли пользователь код
        if (!TextUtils.isEmpty(wizardState.selectedName)) {

            // проверяем что камеры с таким sn еще нет в списке пользователя
            for (camera: CameraType in session.cameras) {
                // Case is ignored, so "AB12" matches a stored "ab12".
                if (wizardState.selectedName.equals(camera.sn, ignoreCase = true)) {

                    // камера уже есть, завершем поиск
                    session.camera = camera
                    navigateByName("exist")
                    // Returning here skips requestAttach, so an owned camera is not attached
                    // again.
                    return
                }
            }
        }

        // переходим к присоединению камеры по коду
        requestAttach()
    }

    override fun requestAttach() {
        // getOffset(null) gives the default zone's current offset in milliseconds, and dividing by
        // 60000 gives minutes: UTC+3 gives 10800000 / 60000 = 180.
        val offset = DateTimeZone.getDefault().getOffset(null) / (1000 * 60)
        val params = UserCamerasAttachParamsType(wizardState.selectedName,
                null, null, offset, FragmentArgs.getCameraId(arguments))

        addDisposable(userCamerasApiRepository.userCamerasAttach(params)
                .map {
                    // A response without responseCameraUid becomes an error, which reaches
                    // retryWhen just like a network failure.
                    if (it.responseCameraUid != null) {
                        return@map it
                    }
                    throw IllegalStateException("Required value was null.".toString())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen { errors ->
                    // если сервер не вернул сообщение об ошибке, через 5 сек повторим попытку
                    errors.flatMap { error ->
                        val errorResponse = ErrorResponse.getInstance(gson, error)
                        // Only a "base" message stops retrying, and each error without one
                        // resubscribes after five seconds, with no retry limit.
                        val message = errorResponse.getMessage("base")
                        if (message == null) {
                            Observable.timer(5L, TimeUnit.SECONDS)
                        } else {
                            // Emitting an error here ends the retries and passes the server
                            // message to the error callback.
                            Observable.error<Long>(Throwable(message))
                        }
                    }
                }
                .subscribe({
                    // The attached camera is announced (CameraAdded), so the camera lists reload
                    // it, and then read back.
                    val uid = it.responseCameraUid?.cameraUid
                    // The map step guarantees responseCameraUid, but its cameraUid may still be
                    // null, and then requestCameraInfo is called instead.
                    if (uid != null) onCameraUidReceived(uid) else requestCameraInfo()
                }, {
                    // показываем юзеру диалог с ошибкой
                    AlertDialog.Builder(requireContext())
                            .setTitle(R.string.title_error)
                            .setMessage(it.message)
                            .setNegativeButton(R.string.button_i_understand
                            ) { _, _ ->
                                // выходим, если нажал "понятно"
                                pendingError = true
                                // The error dialog is built here safely because observeOn delivers
                                // this callback on the main thread.
                                goBack()
                            }
                            .show()

                }))


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenName() = "search-serial"

    override fun getStepTitle(): String = getString(R.string.search_for_camera)

    companion object
}
