// Stand-in for the device's hardware renderer, which gives a TextureView its surface.
package ru.quadenex.stubs.robolectric;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stands in for the device's hardware renderer behind TextureView, which makes a view's
 * SurfaceTexture at its first frame: after the view is attached, it gets a SurfaceTexture and its
 * listener hears onSurfaceTextureAvailable; TextureView itself releases it on detach and tells the
 * listener. Nothing is drawn into it.
 */
@Implements(TextureView.class)
public class ShadowTextureSurface extends ShadowTextureView {

    @RealObject
    private TextureView realTextureView;

    @Implementation
    protected void onAttachedToWindow() {
        reflector(TextureViewReflector.class, realTextureView).onAttachedToWindow();
        realTextureView.post(this::firstFrame);
    }

    private void firstFrame() {
        TextureViewReflector view = reflector(TextureViewReflector.class, realTextureView);
        if (!realTextureView.isAttachedToWindow() || view.getSurface() != null) return;
        SurfaceTexture texture = new SurfaceTexture(false);
        view.setSurface(texture);
        TextureView.SurfaceTextureListener listener = realTextureView.getSurfaceTextureListener();
        if (listener != null) {
            listener.onSurfaceTextureAvailable(texture, realTextureView.getWidth(), realTextureView.getHeight());
        }
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onAttachedToWindow();

        @Accessor("mSurface")
        SurfaceTexture getSurface();

        @Accessor("mSurface")
        void setSurface(SurfaceTexture surface);
    }
}
