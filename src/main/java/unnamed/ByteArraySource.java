/*
 * Supplies a byte array through its single method getBytes.
 */
package unnamed;

public interface ByteArraySource {
    byte[] getBytes();
}
