// Stand-in for AppMetrica's internal com.yandex.metrica.impl.ob.P (not served here): P.g() is the
// global holder, d() its executors, b() a background ICommonExecutor (one HandlerThread).
package com.yandex.metrica.impl.ob;

import android.os.Handler;
import android.os.HandlerThread;

import com.yandex.metrica.core.api.executors.ICommonExecutor;

public final class P {
    private static final P INSTANCE = new P();
    private final Executors executors = new Executors();

    private P() {
    }

    public static P g() {
        return INSTANCE;
    }

    public Executors d() {
        return executors;
    }

    public static final class Executors {
        private ICommonExecutor background;

        public synchronized ICommonExecutor b() {
            if (background == null) {
                HandlerThread thread = new HandlerThread("metrica-background");
                thread.start();
                final Handler handler = new Handler(thread.getLooper());
                background = new ICommonExecutor() {
                    @Override
                    public void executeDelayed(Runnable runnable, long delayMillis) {
                        handler.postDelayed(runnable, delayMillis);
                    }

                    @Override
                    public void remove(Runnable runnable) {
                        handler.removeCallbacks(runnable);
                    }
                };
            }
            return background;
        }
    }
}
