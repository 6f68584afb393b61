/*
 * Helpers for argument arrays whose final element may be a Throwable: one returns that final
 * element when it is a Throwable, the other returns a copy of the array without its final element.
 */
package unnamed;

public class ArgumentUtils {

    /**
     * Returns null for a null or empty array, and also when the final element is not a Throwable.
     */
    public static Throwable extractThrowable(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        Object lastArg = args[args.length - 1];
        if (lastArg instanceof Throwable) {
            return (Throwable) lastArg;
        } else {
            return null;
        }
    }

    /**
     * The final element is always dropped, whether or not it is a Throwable. For example, {a, b,
     * ex} gives {a, b}, and {a} gives an empty array.
     */
    public static Object[] stripLastArg(Object[] args) {
        if (args == null || args.length == 0) {
            throw new IllegalStateException("non-sensical empty or null argument array");
        }
        Object[] strippedLogFormatArgs = new Object[args.length - 1];
        // A one-element input leaves a zero-length result, so the copy is skipped.
        if (strippedLogFormatArgs.length > 0) {
            System.arraycopy(args, 0, strippedLogFormatArgs, 0,  args.length - 1);
        }

        return strippedLogFormatArgs;
    }
}
