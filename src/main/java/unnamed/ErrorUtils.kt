package unnamed

import org.json.JSONObject

/** Reads the server's field messages out of a failed request. */
object ErrorUtils {

    /**
     * The `messages` object of the error body ({"messages": {"email": ["..."]}}) carried by the
     * throwable or one of its causes; null when there is no body or it has no such object.
     */
    @JvmStatic
    fun getMessageMap(throwable: Throwable?): MessageMap? {
        val body = ErrorBodies.getErrorBody(throwable) ?: return null
        return try {
            JSONObject(body).optJSONObject("messages")?.let { MessageMap.fromJson(it) }
        } catch (e: org.json.JSONException) {
            null
        }
    }
}
