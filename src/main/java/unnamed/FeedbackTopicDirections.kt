package unnamed

import androidx.navigation.NavDirections
import ru.quadenex.videocomfort.R

/** Where the feedback topic list goes: the form, with the chosen topic. */
object FeedbackTopicDirections {
    fun toFeedbackForm(topic: String): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.action_feedback_topic_to_form
        override fun getArguments() = FeedbackFormArgs(topic).toBundle()
    }
}
