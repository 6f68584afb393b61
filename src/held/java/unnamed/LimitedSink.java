/*
 * Fills its own buffer from each incoming one until it holds limit, then hands it to the current
 * sink, nulling the field first; the loop repeats only if that sink's write sets a new sink, such
 * as through reset.
 */
package unnamed;

/** Collects incoming data up to a limit, then hands the collected buffer to the sink once. */
public class LimitedSink implements Callback {
    Callback sink;
    int limit;
    Buffer2 buffer = new Buffer2();

    private boolean writeToSink(ServerConnection s) {
        if (this.sink == null || limit > buffer.remaining())
            return false;
        
        Callback sink = this.sink;
        this.sink = null;
        sink.write(s, buffer);

        return true;
    }

    @Override
    public void write(ServerConnection s, Buffer2 b) {
        do {
            // With limit 10, 4 held and 20 incoming, 6 move.
            int pos = Math.min(b.remaining(), limit - buffer.remaining());
            b.moveTo(buffer, pos);
            b.remaining();
        } while (writeToSink(s) && sink != null);

        b.remaining();
    }

    public void reset(int limit, Callback sink) {
        this.limit = limit;
        this.sink = sink;
        buffer.clear();
    }
}
