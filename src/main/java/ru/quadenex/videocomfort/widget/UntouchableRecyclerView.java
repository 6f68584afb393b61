/*
 * RecyclerView that ignores touches delivered to it directly.
 */
package ru.quadenex.videocomfort.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class UntouchableRecyclerView extends RecyclerView {
    public UntouchableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UntouchableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false without calling super reports every touch as unhandled, so
        // RecyclerView's drag scrolling never starts here and the event goes back to the parent.
        return false;
    }
}
