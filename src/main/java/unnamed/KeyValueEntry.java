/*
 * Mutable holder of a key, a value and an optional map of extra parameters tied to that value,
 * with equality based on all three.
 */
package unnamed;

import java.util.Map;

/**
 * Пара ключ значение с возможностью привязать параметры для конкретного значения
 */
public class KeyValueEntry
{

    private Map<String, String> params;

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Stores the caller's map itself, so later changes to that map also change the results of
     * equals and hashCode.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setValue(String value)
    {
        this.value=value;
    }
    private String value;

    public String getValue() {
        return value;
    }

    public void setKey(String key)
    {
        this.key=key;
    }
    private String key;

    public String getKey() {
        return key;
    }




    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KeyValueEntry entry = (KeyValueEntry) o;

        // Two entries are equal only when key, value and params all match, with null equal only to
        // null.
        if (key != null ? !key.equals(entry.key) : entry.key != null) return false;
        if (value != null ? !value.equals(entry.value) : entry.value != null) return false;
        return params != null ? params.equals(entry.params) : entry.params == null;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields so that equal entries hash alike. For example, key "a"
        // with null value and null params gives 97, then 3007, then 93217.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (params != null ? params.hashCode() : 0);
        return result;
    }
}
