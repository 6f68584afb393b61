package unnamed

public interface BufferedChannel<E> : ChannelSender<E>, ChannelReceiver<E> {
    /**
     * The property is read once, and the bounds passed are 1 and Int.MAX_VALUE - 1.
     */
    public companion object {
        // Default buffer size, overridable through a system property
        public val defaultBuffer: Int =
            systemProp("kotlinx.coroutines.channels.defaultBuffer", 64, 1, Int.MAX_VALUE - 1)
    }
}
