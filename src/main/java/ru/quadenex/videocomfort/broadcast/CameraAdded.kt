package ru.quadenex.videocomfort.broadcast

import android.content.Intent

class CameraAdded : Camera(ACTION) {
    companion object {
        private val ACTION = CameraAdded::class.java.canonicalName ?: "CAMERA_ADDED"

        fun getAction() = ACTION

        /**
         * The action is matched case-insensitively, and an intent with no action never matches.
         */
        fun matches(intent: Intent) = getAction().equals(intent.action, true)
    }
}
