package unnamed;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * A nio Selector wrapper that guarantees a wakeup
 * of the blocked select() call even when wakeup() is called before select()
 */
public class WakeableSelector {
    /**
     * Starts with no permits. While select() blocks, none are available, and once it returns there
     * are plenty.
     */
    Semaphore permits = new Semaphore(0);
    boolean wakingUp;
    // the nio selector
    private Selector selector;

    public WakeableSelector(Selector selector) {
        this.selector = selector;
    }

    public void selectWithTimeout(long timeout) throws IOException{
        try {
            // Drained before blocking, so permits left over from an earlier select cannot make
            // wakeup() think this one has already returned.
            permits.drainPermits();
            //do block here
            selector.select(timeout);
        } finally {
            //inform, that calling thread is released, so there is no need to spin
            permits.release(Integer.MAX_VALUE);
        }
    }


    /**
     * Wakes up a blocked select() call. Only one caller at a time keeps retrying
     * until select() has returned; other callers return after a single wakeup.
     */
    public void wakeup() {
        // A permit here means no select() is blocked, so the single wakeup below is enough.
        boolean isReleased = permits.tryAcquire();
        //call anyway, possible race condition with permits.release(Integer.MAX_VALUE)
        selector.wakeup();
        if (isReleased) {
            return;
        }
        // Only one thread retries at a time. Concurrent callers return after their single wakeup.
        synchronized (this) {
            if (wakingUp) {
                return;
            }
            wakingUp = true;
        }
        try {
            // Up to 100 waits of 10 ms, about one second in all, after which it stops retrying
            // without error.
            for(int i = 0; i < 100; i++) {
                try {
                    // wait up to 10 ms for select() to return
                    if (permits.tryAcquire(10, TimeUnit.MILLISECONDS)) {
                        return;
                    }
                } catch (InterruptedException e) {
                    // just try to interrupt it again
                }
                // Woken again in case the previous wakeup landed before select() started blocking.
                selector.wakeup();
            }
        } finally {
            synchronized (this) {
                // Cleared in finally so a later caller can retry even after an early return.
                wakingUp = false;
            }
        }
    }

    public void close() throws IOException{
        selector.close();
    }

    public Selector getSelector() {
        return selector;
    }

    public boolean isOpen() {
        return selector.isOpen();
    }

    public Set<SelectionKey> keys() {
        return selector.keys();
    }

    public void select() throws IOException {
        selectWithTimeout(0);
    }

    public int selectNow() throws IOException {
        return selector.selectNow();
    }

    public Set<SelectionKey> selectedKeys() {
        return selector.selectedKeys();
    }
}
