// Stand-in for Flashbar's com.andrognito.flashbar.Flashbar (Flashbar is not served here): the
// builder members MainActivity and VideoFragment call (under the names they call). The bar is a
// plain view added at the top or bottom of its parent: an optional icon, the message and up to two
// action buttons, or a custom layout filled by a ViewBinder; no animation.
package com.andrognito.flashbar;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class Flashbar {

    public enum Gravity { TOP, BOTTOM }

    public interface OnActionTapListener {
        void onActionTapped(Flashbar bar);
    }

    /** Fills the custom layout (Builder.N0) once it is inflated. */
    public interface ViewBinder {
        void bind(ViewGroup view);
    }

    private final Builder b;
    private ViewGroup barView;
    private final Runnable autoDismiss = this::c;

    private Flashbar(Builder builder) {
        b = builder;
    }

    /** show(): adds the bar to its parent; dismissed after the duration, if one was set. */
    public void h() {
        if (barView != null) return;
        Activity activity = b.activity;
        ViewGroup parent = b.parent != null ? b.parent : (ViewGroup) activity.findViewById(android.R.id.content);
        if (parent == null) return;
        ViewGroup bar;
        if (b.layoutRes != 0) {
            bar = new FrameLayout(activity);
            LayoutInflater.from(activity).inflate(b.layoutRes, bar, true);
            if (b.binder != null) b.binder.bind(bar);
        } else {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            int pad = dp(12);
            row.setPadding(pad, pad, pad, pad);
            if (b.showIcon && b.icon != null) {
                ImageView icon = new ImageView(activity);
                icon.setImageDrawable(b.icon);
                if (b.iconColor != 0) {
                    icon.setColorFilter(b.iconColor, b.iconMode != null ? b.iconMode : PorterDuff.Mode.SRC_ATOP);
                }
                row.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
            }
            TextView message = new TextView(activity);
            message.setText(b.message);
            message.setPadding(pad, 0, pad, 0);
            if (b.messageColor != 0) message.setTextColor(b.messageColor);
            if (b.messageSize > 0) message.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.messageSize);
            row.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            addAction(row, b.negativeText, b.negativeColorRes, b.negativeListener);
            addAction(row, b.positiveText, b.positiveColorRes, b.positiveListener);
            bar = row;
        }
        if (b.backgroundRes != 0) bar.setBackgroundResource(b.backgroundRes);
        if (b.shadow) bar.setElevation(dp(4));
        if (b.swipeToDismiss) bar.setOnTouchListener(new SwipeToDismiss());
        boolean top = b.gravity != Gravity.BOTTOM;
        if (parent instanceof FrameLayout) {
            parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    top ? android.view.Gravity.TOP : android.view.Gravity.BOTTOM));
        } else {
            parent.addView(bar, top ? 0 : -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        barView = bar;
        if (b.duration > 0) bar.postDelayed(autoDismiss, b.duration);
    }

    /** dismiss(): removes the bar; nothing happens if it is not shown. */
    public void c() {
        ViewGroup bar = barView;
        if (bar == null) return;
        barView = null;
        bar.removeCallbacks(autoDismiss);
        if (bar.getParent() instanceof ViewGroup) ((ViewGroup) bar.getParent()).removeView(bar);
    }

    private void addAction(LinearLayout row, String text, int colorRes, final OnActionTapListener listener) {
        if (text == null || text.isEmpty()) return;
        Button button = new Button(b.activity);
        button.setText(text);
        if (colorRes != 0) button.setTextColor(ContextCompat.getColor(b.activity, colorRes));
        button.setOnClickListener(v -> {
            if (listener != null) listener.onActionTapped(this);
        });
        row.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return Math.round(value * b.activity.getResources().getDisplayMetrics().density);
    }

    /** A horizontal swipe of over a third of the bar's width dismisses it. */
    private class SwipeToDismiss implements View.OnTouchListener {
        private float startX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Unlike Flashbar, whose swipe listener moves the bar along with the finger, this stub
            // leaves the bar in place and only compares where the touch went down with where it
            // came up.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                startX = event.getRawX();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && Math.abs(event.getRawX() - startX) > v.getWidth() / 3f) {
                c();
            }
            return true;
        }
    }

    public static class Builder {
        final Activity activity;
        ViewGroup parent;
        Gravity gravity = Gravity.BOTTOM;
        String message;
        int messageColor;
        float messageSize;
        int backgroundRes;
        boolean shadow = true;
        boolean swipeToDismiss;
        long duration;
        Drawable icon;
        boolean showIcon;
        int iconColor;
        PorterDuff.Mode iconMode;
        String positiveText;
        int positiveColorRes;
        OnActionTapListener positiveListener;
        String negativeText;
        int negativeColorRes;
        OnActionTapListener negativeListener;
        int layoutRes;
        ViewBinder binder;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The view group the bar is added to (default: the activity's content view). */
        public Builder R0(ViewGroup parent) {
            this.parent = parent;
            return this;
        }

        public Builder gravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        /** gravity(gravity). */
        public Builder A0(Gravity gravity) {
            return gravity(gravity);
        }

        /** message(text). */
        public Builder D0(String message) {
            this.message = message;
            return this;
        }

        /** messageColor(color int). */
        public Builder E0(int color) {
            this.messageColor = color;
            return this;
        }

        /** messageSizeInSp(size). */
        public Builder F0(float size) {
            this.messageSize = size;
            return this;
        }

        /** backgroundDrawable(drawable res). */
        public Builder a(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        /** castShadow(shadow). */
        public Builder c(boolean shadow) {
            this.shadow = shadow;
            return this;
        }

        /** enableSwipeToDismiss(). */
        public Builder h() {
            this.swipeToDismiss = true;
            return this;
        }

        /** duration(millis): auto-dismiss after it; none by default. */
        public Builder duration(long millis) {
            this.duration = millis;
            return this;
        }

        /** icon(drawable), shown once S0() is called. */
        public Builder B0(Drawable icon) {
            this.icon = icon;
            return this;
        }

        /** iconColorFilter(color, mode): color 0 means none. */
        public Builder C0(int color, PorterDuff.Mode mode) {
            this.iconColor = color;
            this.iconMode = mode;
            return this;
        }

        /** showIcon(). */
        public Builder S0() {
            this.showIcon = true;
            return this;
        }

        /** positiveActionText(text). */
        public Builder L0(String text) {
            this.positiveText = text;
            return this;
        }

        /** positiveActionTextColorRes(color res). */
        public Builder M0(int colorRes) {
            this.positiveColorRes = colorRes;
            return this;
        }

        /** positiveActionTapListener(listener). */
        public Builder K0(OnActionTapListener listener) {
            this.positiveListener = listener;
            return this;
        }

        /** negativeActionText(text). */
        public Builder I0(String text) {
            this.negativeText = text;
            return this;
        }

        /** negativeActionTextColorRes(color res). */
        public Builder J0(int colorRes) {
            this.negativeColorRes = colorRes;
            return this;
        }

        /** negativeActionTapListener(listener). */
        public Builder H0(OnActionTapListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /** A custom layout shown instead of icon, message and actions. */
        public Builder N0(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Fills the custom layout (N0) when the bar is shown. */
        public Builder G0(ViewBinder binder) {
            this.binder = binder;
            return this;
        }

        /** build(). */
        public Flashbar b() {
            return new Flashbar(this);
        }
    }
}
