package unnamed

import android.text.TextUtils
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

/**
 * Преобразовать в json-строку
 */
fun RemoteMessage.toJsonString(): String {
    // Fields are added only when present. Strings are added, quoted and escaped, when non-empty,
    // and sent time and priorities when above zero.
    val json = StringBuilder()

    json.append("{")

    val from = this.from
    if (!TextUtils.isEmpty(from)) {
        json.append(" \"from\": ").append(JSONObject.quote(from)).append(",")
    }
    val to = this.to
    if (!TextUtils.isEmpty(to)) {
        json.append(" \"to\": ").append(JSONObject.quote(to)).append(",")
    }
    val collapseKey = this.collapseKey
    if (!TextUtils.isEmpty(collapseKey)) {
        json.append(" \"collapse_key\": ").append(JSONObject.quote(collapseKey)).append(",")
    }
    val messageId = this.messageId
    if (!TextUtils.isEmpty(messageId)) {
        json.append(" \"message_id\": ").append(JSONObject.quote(messageId)).append(",")
    }
    val messageType = this.messageType
    if (!TextUtils.isEmpty(messageType)) {
        json.append(" \"message_type\": ").append(JSONObject.quote(messageType)).append(",")
    }
    val sentTime = this.sentTime
    if (sentTime > 0L) {
        json.append(" \"sent_time\": ").append(sentTime).append(",")
    }
    val originalPriority = this.originalPriority
    if (originalPriority > 0) {
        json.append(" \"original_priority\": ").append(originalPriority).append(",")
    }
    val priority = this.priority
    if (priority > 0) {
        json.append(" \"priority\": ").append(priority).append(",")
    }

    // data is always written, as an empty object when the map is empty. Each value goes in as a
    // quoted string; the comma after the last one is taken off.
    val data = this.data
    json.append(" \"data\": {")
    var key: String
    for (key0 in data.keys) {
        key = key0
        json.append(JSONObject.quote(key)).append(": ").append(JSONObject.quote(data[key])).append(",")
    }
    if (data.isNotEmpty()) json.setLength(json.length - 1)
    json.append("}")

    json.append("}")

    return json.toString()
}
