/*
 * Immutable pair of pixel width and height.
 */
package ru.quadenex.vckit;

final class Size {
    public final int height;
    public final int width;

    public Size(int width, int height) {
        this.height = height;
        this.width = width;
    }
}
