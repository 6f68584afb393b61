package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The feedback form's argument: the topic chosen on the topic list (key `topic`). */
data class FeedbackFormArgs(val topic: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString(TOPIC, topic) }

    companion object {
        const val TOPIC = "topic"

        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackFormArgs =
            FeedbackFormArgs(requireNotNull(bundle.getString(TOPIC)) { "Argument \"topic\" is missing" })
    }
}
