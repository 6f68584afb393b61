/*
 * Exception type for failed HTTP calls: only the three-argument constructor fills status, headers
 * and body, while the empty and message-only constructors leave them at their defaults.
 */
package io.swagger.dmh;

import java.util.List;
import java.util.Map;

/**
 * An HTTP error reply: status code, response headers and body text.
 */
public class ApiException extends Exception {
    /**
     * Stays 0 when the exception was built without a status, so 0 marks that case.
     */
    private int code = 0;
    private Map<String, List<String>> responseHeaders = null;
    private String responseBody = null;

    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(int code, Map<String, List<String>> responseHeaders, String responseBody) {
        super("HTTP " + code);
        this.code = code;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
    }

    public int getCode() {
        return code;
    }

    public Map<String, List<String>> getResponseHeaders() {
        return responseHeaders;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
