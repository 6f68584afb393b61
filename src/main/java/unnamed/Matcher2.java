package unnamed;

public interface Matcher2<R> {

    /**
     * Callback declares no methods, so implementations can only pass it along or identify it.
     */
    boolean test(R testRes, Matcher2.Callback callback);

    interface Callback {
    }
}
