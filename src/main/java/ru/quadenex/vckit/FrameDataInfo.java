package ru.quadenex.vckit;

/**
 * Picture size parsed from a codec config by the native side.
 */
class FrameDataInfo {
    public int width;
    public int height;
}
