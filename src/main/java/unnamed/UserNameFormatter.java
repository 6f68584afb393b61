/*
 * Builds a display name from a user profile's first and last names, leaving out whichever is null
 * or empty.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.swagger.server.network.models.UserProfileGetResponseType;

public final class UserNameFormatter {
    /**
     * Возвращает полное имя пользователя.
     *
     * @param userProfile профиль пользователя.
     * @return Полное имя пользователя.
     */
    public static String getFullName(@NonNull UserProfileGetResponseType userProfile) {
        boolean isFirstNameEmpty = TextUtils.isEmpty(userProfile.getFirstName());
        boolean isLastNameEmpty = TextUtils.isEmpty(userProfile.getLastName());

        if (isFirstNameEmpty && isLastNameEmpty) {
            // TextUtils.isEmpty treats null and "" alike, so a profile with neither name gives "".
            return "";
        }

        if (isFirstNameEmpty) {
            return userProfile.getLastName();
        }

        if (isLastNameEmpty) {
            return userProfile.getFirstName();
        }

        // Last name comes first: first "A" and last "B" give "B A".
        return String.format("%s %s", userProfile.getLastName(), userProfile.getFirstName());
    }
}
