/*
 * Dagger provider for MockDelegate. It keeps one shared factory instance that is created lazily
 * through a holder class, while every get() builds a new MockDelegate.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SingletonFactory implements Provider {

    /**
     * The JVM initialises this holder only on the first getInstance() call, which gives lazy,
     * thread-safe creation without explicit locking.
     */
    private static final class SingletonHolder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();

        static SingletonFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SingletonFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    public static MockDelegate newInstance() {
        return new MockDelegate();
    }

    @Override 
    public MockDelegate get() {
        return newInstance();
    }
}
