package unnamed;

/**
 * The local broadcasts the video player (VideoPlayer) sends on a vertical fling: switch to the
 * next or the previous camera.
 */
public final class ChannelActions {
    public static final String CHANNEL_UP = "ru.quadenex.videocomfort.action.CHANNEL_UP";
    public static final String CHANNEL_DOWN = "ru.quadenex.videocomfort.action.CHANNEL_DOWN";

    private ChannelActions() {
    }
}
