/*
 * run sets the current thread's name to the formatted name while execute runs and restores the
 * previous name in a finally block, so the rename is undone even when execute throws.
 */
package unnamed;

import okhttp3.internal.Util;

/**
 * A {@code Runnable} that also has a name.
 */
public abstract class NamedRunnable implements Runnable {
    protected final String name;

    public NamedRunnable(String format, Object... args) {
        this.name = Util.format(format, args);
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(name);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    protected abstract void execute();
}
