/*
 * Implements FileDownloader over an RTSP repository. downloadImage posts a check for a URL, and
 * downloadFile polls that check until its status is "ok" and then creates a camera with the given
 * name and URL. checkStatus throws a private WaitingThrowable on any other status. mapCheckError
 * turns that throwable into a three-second timer, so retryWhen resubscribes to readCheck. Any
 * other error ends the stream.
 */
package ru.quadenex.videocomfort.domain.interactor.rtsp

import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.RtspCheckType
import io.swagger.server.network.models.UserRoseCamerasPostParamsType
import io.swagger.server.network.models.UserRtspChecksPostParamsType

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.joda.time.DateTimeZone

import unnamed.FileDownloader
import unnamed.RtspRepository

class RtspInteractorImpl @Inject constructor(
        private val rtspRepository: RtspRepository
) : FileDownloader {

    override fun downloadImage(url: String): Observable<ResponseOkType> =
            rtspRepository.createCheck(UserRtspChecksPostParamsType(url))

    /**
     * The body is built once, before polling starts. getOffset(null) gives the current offset in
     * milliseconds, so UTC+3 gives 10800000 / 60000 = 180.
     */
    override fun downloadFile(name: String, url: String): Observable<String> {
        // Смещение часового пояса в минутах
        val createRtspCameraBody = UserRoseCamerasPostParamsType(
                name,
                url,
                null,
                DateTimeZone.getDefault().getOffset(null) / 60000
        )

        // createCamera runs only after readCheck emits an "ok" status. The number of retries has
        // no limit.
        val requestRtspCheck = rtspRepository.readCheck(url)
                .doOnNext(::checkStatus)
                .retryWhen(::mapCheckError)
                .flatMap { rtspRepository.createCamera(createRtspCameraBody) }

        return requestRtspCheck
    }

    private class WaitingThrowable : Throwable()

    companion object {

        private fun checkStatus(response: RtspCheckType) {
            if (response.status != "ok") {
                throw WaitingThrowable()
            }
        }

        // Повторяем проверку каждые 3 секунды, пока статус не "ok"
        private fun mapCheckError(errorObservable: Observable<Throwable>) = errorObservable.flatMap { error ->
            when (error) {
                is WaitingThrowable -> Observable.timer(3, TimeUnit.SECONDS)
                else -> Observable.error<Long>(error)
            }
        }
    }
}
