/*
 * Receives camera-related broadcasts and fans each one out to every registered CameraListener.
 * Callers register it with intentFilter, and screens add and remove listeners by key. onReceive
 * works out which kind of broadcast arrived and calls the matching callback on each listener.
 * Added and deleted changes carry only the camera uid. An updated change carries the full
 * CameraType, which it looks up in the injected CameraCache.
 */
package ru.quadenex.videocomfort.screens.video.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import io.swagger.server.network.models.CameraType

import javax.inject.Inject

import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.broadcast.Camera
import ru.quadenex.videocomfort.broadcast.CameraAdded
import ru.quadenex.videocomfort.broadcast.CameraDeleted
import ru.quadenex.videocomfort.broadcast.CameraUpdated
import ru.quadenex.videocomfort.broadcast.CamerasReloaded
import ru.quadenex.videocomfort.broadcast.NewEvent

import unnamed.CameraActions
import unnamed.CameraCache

@ApplicationScope
class CameraBroadcastReceiver @Inject constructor(
  private val cache: CameraCache
) : BroadcastReceiver() {

  /**
   * Keyed by a caller-chosen string, so adding under an existing key replaces the old listener
   * instead of notifying twice. mutableMapOf keeps insertion order, so listeners are called in the
   * order they were first added.
   */
  private val listeners: MutableMap<String, CameraListener> = mutableMapOf()

  /**
   * The actions onReceive can handle; registering with this filter keeps other broadcasts from
   * reaching the receiver.
   */
  val intentFilter = IntentFilter().apply {
    addAction(CameraDeleted.ACTION)
    addAction(CameraAdded.getAction())
    addAction(CameraUpdated.ACTION)
    addAction(CamerasReloaded.ACTION)
    addAction(NewEvent.ACTION)
    addAction(CameraActions.STREAM_STARTED)
    addAction(CameraActions.STREAM_STOPPED)
  }

  fun addListener(
    key: String,
    listener: CameraListener
  ) {
    listeners[key] = listener
  }

  fun removeListener(key: String) {
    listeners.remove(key)
  }

  /**
   * Returns the cached camera whose uid equals the broadcast's uid, or null when the cache has no
   * such camera.
   */
  private fun findCamera(cameraIntent: Camera): CameraType? {
    val cameraUid = cameraIntent.cameraUid!!
    return cache.cameras.firstOrNull { it.uid == cameraUid }
  }

  override fun onReceive(
    context: Context,
    intent: Intent
  ) {
    // Branches are tested top to bottom and only the first match runs; an intent matching none is
    // ignored.
    when {
      // A deleted or added broadcast without a uid notifies no listener.
      CameraDeleted.isCameraDeleted(intent) -> {
        (intent as Camera).cameraUid?.let { uid ->
          listeners.values.forEach {
            it.onChange(CameraChange.DeletedChange(uid))
          }
        }
      }
      CameraAdded.matches(intent) -> {
        (intent as Camera).cameraUid?.let { uid ->
          listeners.values.forEach {
            it.onChange(CameraChange.AddedChange(uid))
          }
        }
      }
      // If the updated camera is not in the cache, no listener hears about the update.
      CameraUpdated.isCameraUpdated(intent) -> {
        findCamera(intent as Camera)?.let { camera ->
          listeners.values.forEach { it.onChange(CameraChange.Updated(camera)) }
        }
      }
      CamerasReloaded.isCamerasReloaded(intent) -> {
        listeners.values.forEach { it.onCamerasReloaded() }
      }
      // Stream actions are compared ignoring case.
      CameraActions.STREAM_STARTED.equals(intent.action!!, true) -> {
        listeners.values.forEach { it.onStreamStarted() }
      }
      CameraActions.STREAM_STOPPED.equals(intent.action!!, true) -> {
        listeners.values.forEach { it.onStreamStopped() }
      }
    }
  }

  /**
   * Every callback defaults to doing nothing, so a subclass overrides only the events it cares
   * about.
   */
  open class CameraListener {
    open fun onChange(change: CameraChange) = Unit
    open fun onCamerasReloaded() = Unit
    open fun onStreamStarted() = Unit
    open fun onStreamStopped() = Unit
  }

  /**
   * The uid sits on the base class so consumers can filter by camera whatever the change kind. For
   * Updated it is taken from camera.uid and may be null.
   */
  sealed class CameraChange(val cameraUid: String?) {
    data class Updated(val camera: CameraType) : CameraChange(camera.uid)
    class DeletedChange(cameraUid: String) : CameraChange(cameraUid)
    class AddedChange(cameraUid: String) : CameraChange(cameraUid)
  }

}
