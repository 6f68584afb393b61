package unnamed;

/**
 * Content that can be sent to the output.
 *
 */
public interface ContentBody<T> {

    /**
     * @return content type
     */
    String getContentType();

    /**
     * @return data length
     */
    int length();

    /**
     * Writes data to the sink
     *
     * @param request       - request being sent
     * @param sink          - output to write to
     * @param errorListener - error callback
     */
    void writeTo(AsyncHttpRequest request, OutputSink sink, ExceptionListener errorListener);

}
