/*
 * Integer codes for media kinds, AUDIO 1 and VIDEO 2; never instantiated.
 */
package ru.quadenex.vckit;

final class MediaType
{
    public static final int AUDIO = 1;
    public static final int VIDEO = 2;

    private MediaType()
    {
    }
}
