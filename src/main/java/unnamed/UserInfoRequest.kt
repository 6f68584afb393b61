package unnamed

import com.octo.android.robospice.request.SpiceRequest
import io.swagger.server.api.UserApi
import io.swagger.server.model.ResponseOk

/**
 * SpiceFragment.loadDataAsync's request (that method resets the local state of the account):
 * ends the stored session on the server, DELETE v1/user/sessions/{id}.json.
 */
class UserInfoRequest(private val userApi: UserApi) : SpiceRequest<ResponseOk>(ResponseOk::class.java) {

    override fun loadDataFromNetwork(): ResponseOk =
        userApi.userSessionsDelete(AppPreferences2.getSessionId()).execute().body() ?: ResponseOk()
}
