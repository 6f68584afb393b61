/*
 * Camera-style flash: blink makes a white overlay visible, fades it out in ten steps of 50 ms,
 * then hides it. It plays the shutter sound when the sound settings allow. The sound player is
 * created with the view, released on detach and created again on attach.
 */
package ru.quadenex.videocomfort.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaActionSound;
import android.util.AttributeSet;
import android.view.View;

import unnamed.SoundSettings;

public class BlinkView extends View {

    private MediaActionSound blinkSound;
    private int blinkStep;

    private final Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs eleven times per blink: ten runs that each redraw and repost, then a final run
            // that resets the step and hides the view, about 550 ms after blink.
            if (blinkStep < 10) {
                blinkStep++;
                invalidate();
                postDelayed(blinkRunnable, 50);
            } else {
                blinkStep = 0;
                setVisibility(GONE);
            }
        }
    };

    public BlinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSound();
    }

    public BlinkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSound();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // White overlay that fades out step by step
        int a = 255 - (blinkStep * 255 * 50 / 500);
        int hex = Color.argb(a, 255, 255, 255);
        canvas.drawColor(hex);
    }

    private void playSound() {
        if (blinkSound != null)
            blinkSound.play(MediaActionSound.SHUTTER_CLICK);
    }

    private void initSound() {
        // Skipped in the layout editor, where playSound then does nothing.
        if (!isInEditMode()) {
            blinkSound = new MediaActionSound();
            blinkSound.load(MediaActionSound.SHUTTER_CLICK);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (blinkSound == null)
            initSound();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (blinkSound != null) {
            blinkSound.release();
            blinkSound = null;
        }
        super.onDetachedFromWindow();
    }

    public void blink() {
        setVisibility(VISIBLE);
        postDelayed(blinkRunnable, 50);
        Context context = getContext();
        if (context != null && !SoundSettings.isMuted(context) && SoundSettings.isShutterSoundEnabled(context)) {
            playSound();
        }
    }
}
