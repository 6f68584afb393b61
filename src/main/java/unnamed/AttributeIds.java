package unnamed;

import ru.quadenex.videocomfort.R;

/**
 * Attribute sets read by the video screen's custom views; read each value by its
 * R.styleable.&lt;View&gt;_&lt;attr&gt; index.
 */
public final class AttributeIds {

    public static final int[] timeLineAttrs = R.styleable.TimeLineView;

    /** The camera settings screenshot views (handle, stroke; motion region colors). */
    public static final int[] Screenshot = R.styleable.Screenshot;

    public static final int[] MotionDetectionScreenshot = R.styleable.MotionDetectionScreenshot;

    public static final int[] LineCrossingScreenshot = R.styleable.LineCrossingScreenshot;

    public static final int[] timeRangeEditorAttrs = R.styleable.TimeRangeEditorView;

    public static final int[] updownView = R.styleable.UpdownView;

    /** The PTZ position name field (clear and valid icons, a label before the text). */
    public static final int[] LevelEditText = R.styleable.LevelEditText;

    private AttributeIds() {
    }
}
