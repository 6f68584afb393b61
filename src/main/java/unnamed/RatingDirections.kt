package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.quadenex.videocomfort.R

/** Where the first rating screen goes: the store page offer (4-5 stars) or the complaint form. */
object RatingMainFragmentDirections {
    fun actionRatingMainFragmentToRatingPositiveFragment(): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.action_rating_main_to_positive
        override fun getArguments() = Bundle()
    }

    fun actionRatingMainFragmentToRatingNegativeFragment() = ToRatingNegative()

    /** To the complaint form with the stars given (argument `rating`, as RatingNegativeFragmentArgs reads it). */
    class ToRatingNegative : NavDirections {
        private var rating = 0

        fun setRating(rating: Int): ToRatingNegative = apply { this.rating = rating }

        override fun getActionId() = R.id.action_rating_main_to_negative
        override fun getArguments() = Bundle().apply { putInt("rating", rating) }
    }
}

/** From the complaint form to the thanks screen. */
object RatingNegativeFragmentDirections {
    fun actionRatingNegativeFragmentToRatingFinishFragment(): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.action_rating_negative_to_finish
        override fun getArguments() = Bundle()
    }
}
