/*
 * Shows a full-size help overlay whose hint views are placed against controls found in its parent
 * on each global layout pass, so the hints follow those controls as they move or hide. It starts
 * hidden; shouldShow() reports whether the user has not yet closed it. A click or long click on
 * the dismiss view records the closing in AppPreferences2 and removes the overlay from its parent.
 * The layout listener is registered while the overlay is attached to a window.
 */
package ru.quadenex.videocomfort.screens.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.R;

import unnamed.AppPreferences2;

public class VideoQuickHelp extends FrameLayout implements View.OnClickListener, View.OnLongClickListener, ViewTreeObserver.OnGlobalLayoutListener
{
    public VideoQuickHelp(Context context)
    {
        this(context, null);
    }

    public VideoQuickHelp(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public VideoQuickHelp(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.quick_help, this, true);
        view.findViewById(R.id.dismiss).setOnClickListener(this);
        view.findViewById(R.id.dismiss).setOnLongClickListener(this);

        // Fills its parent so that positions taken relative to the parent can be applied directly
        // to the hint views.
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setVisibility(GONE);
    }

    public static boolean shouldShow()
    {
        return !AppPreferences2.isVideoQuickHelpClosed();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v)
    {
        dismiss();
    }

    @Override
    public boolean onLongClick(View v)
    {
        dismiss();
        return true;
    }

    /**
     * Stores the closed flag first, so shouldShow() returns false from then on, and stops layout
     * callbacks before the view leaves its parent.
     */
    private void dismiss()
    {
        AppPreferences2.setVideoQuickHelpClosed();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ((ViewGroup) getParent()).removeView(this);
    }

    /**
     * Puts toView's top-left corner at v's centre plus the offsets, relative to parent: with v at
     * window (100,400), size 200×60, and parent at (0,80), it lands at (200,350).
     */
    private static void alignTo(View toView, View parent, View v, int translateX, int translateY)
    {
        if (v == null || !v.isShown())
        {
            toView.setVisibility(GONE);
            return;
        }

        int[] p = new int[2];
        parent.getLocationInWindow(p);
        int position[] = new int[2];
        v.getLocationInWindow(position);
        // list header views are excluded from the anchor area
        int height = v.getHeight();
        // For a ListView, each header's height moves the top down and shrinks the height, so the
        // centre is taken over the rows below the headers.
        if (v instanceof ListView)
        {
            int headerCount = ((ListView) v).getHeaderViewsCount();
            for (int i = 0; i < headerCount; ++i)
            {
                View child = ((ListView) v).getChildAt(i);
                position[1] += child.getHeight();
                height -= child.getHeight();
            }
        }

        toView.setX(position[0] - p[0] + v.getWidth() / 2 + translateX);
        toView.setY(position[1] - p[1] + height / 2 + translateY);
        toView.setVisibility(VISIBLE);
    }

    /**
     * Copies the anchor's position and size onto fromView so it covers the anchor exactly; it is
     * hidden while the anchor is missing or not shown.
     */
    private void placeOver(int fromViewId, View parent, int anchorId)
    {
        View fromView = findViewById(fromViewId);
        View toView = parent.findViewById(anchorId);

        if (toView == null || !toView.isShown())
        {
            fromView.setVisibility(GONE);
            return;
        }

        int[] p = new int[2];
        parent.getLocationInWindow(p);

        int position[] = new int[2];
        toView.getLocationInWindow(position);

        fromView.setX(position[0] - p[0]);
        fromView.setY(position[1] - p[1]);
        ViewGroup.LayoutParams lp = fromView.getLayoutParams();
        lp.height = toView.getHeight();
        lp.width = toView.getWidth();
        fromView.setLayoutParams(lp);
        fromView.setVisibility(VISIBLE);
    }

    @Override
    public void onGlobalLayout()
    {
        // Hints hide themselves when their anchor is not shown, so a later layout pass brings them
        // back once it appears.
        View videoWindowParent = (View) getParent();

        View refreshButton = findViewById(R.id.refresh_button);
        alignTo(refreshButton, videoWindowParent, videoWindowParent.findViewById(R.id.list_button), 0, -refreshButton.getHeight() / 4);

        View playButton = findViewById(R.id.play_button);
        // Shifting left by the hint's own width puts its right edge at the centre of the
        // fullscreen button.
        alignTo(playButton, videoWindowParent, videoWindowParent.findViewById(R.id.fullscreen_button2), -playButton.getWidth(), -playButton.getHeight() / 2);

        placeOver(R.id.current_subscriber_highlight, videoWindowParent, R.id.current_subscriber);
        placeOver(R.id.dropdown_toggle, videoWindowParent, R.id.subscribers);

        alignTo(findViewById(R.id.dropdown), videoWindowParent, videoWindowParent.findViewById(R.id.channel_name), 0, 0);

        View playerStats = findViewById(R.id.player_stats);
        alignTo(playerStats, videoWindowParent, videoWindowParent.findViewById(R.id.use_template_button), -playerStats.getWidth(), 0);

        View streamingStats = findViewById(R.id.streaming_stats);
        alignTo(streamingStats, videoWindowParent, videoWindowParent.findViewById(R.id.statistics_button), -streamingStats.getWidth() / 2, -streamingStats.getHeight() / 2);
    }
}
