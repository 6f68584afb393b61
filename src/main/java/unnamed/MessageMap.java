/*
 * Holds messages parsed from a JSON object whose keys map to arrays of strings, keeping each array
 * as a MessageEntry. Lookups by key return either the whole entry or just its first string, and
 * the key "base" has shortcut methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageMap {

    Map<String, MessageEntry> messages;

    public MessageMap(Map<String, MessageEntry> messages) {
        this.messages = messages;
    }

    public static MessageMap fromJson(JSONObject object) throws JSONException {
        Map<String, MessageEntry> messages = new HashMap<>();
        Iterator<String> it = object.keys();
        while (it.hasNext()) {
            String key = it.next();
            // Every value must be a JSON array; otherwise getJSONArray throws JSONException and
            // the whole parse is aborted.
            messages.put(key, MessageEntry.fromJson(object.getJSONArray(key)));
        }
        return new MessageMap(messages);
    }

    public String getMessage(String key) {
        MessageEntry entry = getMessageEntry(key);
        // Returns null both for an unknown key and for a key whose array was empty; for example
        // {"base": []} gives null.
        return entry == null ? null : entry.getFirst();
    }

    public MessageEntry getMessageEntry(String key) {
        return messages.get(key);
    }

    public boolean hasBaseMessage() {
        return hasMessage("base");
    }

    public boolean hasMessage(String key) {
        // True even when the key maps to an empty array, for which getMessage still returns null.
        return messages.containsKey(key);
    }

    public String getBaseMessageString() {
        return getMessage("base");
    }

    public static class MessageEntry {
        List<String> values;

        public MessageEntry(List<String> values) {
            this.values = values;
        }

        public static MessageEntry fromJson(JSONArray array) throws JSONException {
            List<String> values = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                values.add(array.getString(i));
            }
            return new MessageEntry(values);
        }

        public String getFirst() {
            // An empty list yields null rather than throwing.
            return values.isEmpty() ? null : values.get(0);
        }
    }
}
