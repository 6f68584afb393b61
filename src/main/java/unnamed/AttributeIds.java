package unnamed;

import ru.quadenex.videocomfort.R;

/**
 * Attribute sets read by the video screen's custom views; read each value by its
 * R.styleable.&lt;View&gt;_&lt;attr&gt; index.
 */
public final class AttributeIds {

    public static final int[] timeLineAttrs = R.styleable.TimeLineView;

    public static final int[] timeRangeEditorAttrs = R.styleable.TimeRangeEditorView;

    public static final int[] updownView = R.styleable.UpdownView;

    private AttributeIds() {
    }
}
