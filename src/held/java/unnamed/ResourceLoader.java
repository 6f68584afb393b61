/*
 * Turns an integer resource id into an android.resource URI and hands that URI to a URI loader for
 * the same data type. buildLoadData relies on toUri for the conversion and returns null when the
 * id cannot be resolved. The nested factories build instances that differ only in the delegate:
 * three ask the registry for a Uri loader producing InputStream, AssetFileDescriptor or
 * ParcelFileDescriptor, and the fourth uses IdentityModelLoader's shared instance.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public class ResourceLoader<Data> implements ModelLoader<Integer, Data> {
    private static final String TAG = "ResourceLoader";

    private final Resources resources;
    /**
     * Every load is delegated here once the id has become a URI.
     */
    private final ModelLoader<Uri, Data> uriLoader;

    public ResourceLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Nullable
    private Uri toUri(Integer model) {
        try {
            return Uri.parse("android.resource://" + resources.getResourcePackageName(model) + "/"
                    + resources.getResourceTypeName(model) + "/" + resources.getResourceEntryName(model));
        } catch (Resources.NotFoundException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                new StringBuilder()
                        .append("Received invalid resource id: ")
                        .append(model);
            }
            // Null is how buildLoadData learns that the id is unknown.
            return null;
        }
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Integer model, int width, int height,
                                                    @NonNull Options options) {
        Uri uri = toUri(model);
        // A null URI gives null LoadData without calling the delegate; otherwise width, height and
        // options are passed through unchanged.
        return uri == null ? null : uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Integer model) {
        // Accepts every integer, so a bad id only shows up later, when toUri fails and
        // buildLoadData returns null.
        return true;
    }

    public static class StreamFactory implements ModelLoaderFactory<Integer, InputStream> {
        private final Resources resources;

        public StreamFactory(Resources resources) {
            this.resources = resources;
        }

        @NonNull
        @Override
        public ModelLoader<Integer, InputStream> load(GlideRegistry registry) {
            // The delegate is whatever loader the registry builds for Uri to InputStream, so
            // resource streams go through the registered URI path.
            return new ResourceLoader<>(resources, registry.build(Uri.class, InputStream.class));
        }

        /**
         * The factory holds nothing but Resources, so there is nothing to free here or in the
         * sibling factories.
         */
        @Override
        public void release() {
            // Do nothing
        }
    }

    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
        private final Resources resources;

        public AssetFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public ModelLoader<Integer, AssetFileDescriptor> load(GlideRegistry registry) {
            // Same as the stream factory except that the registry is asked for an
            // AssetFileDescriptor loader.
            return new ResourceLoader<>(resources, registry.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void release() {
            // Do nothing.
        }
    }

    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
        private final Resources resources;

        public ParcelFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @NonNull
        @Override
        public ModelLoader<Integer, ParcelFileDescriptor> load(GlideRegistry registry) {
            // Same as the stream factory except that the registry is asked for a
            // ParcelFileDescriptor loader.
            return new ResourceLoader<>(resources, registry.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void release() {
            // Do nothing.
        }
    }

    public static class ResourceUriFactory implements ModelLoaderFactory<Integer, Uri> {
        private final Resources resources;

        public ResourceUriFactory(Resources resources) {
            this.resources = resources;
        }

        @NonNull
        @Override
        public ModelLoader<Integer, Uri> load(GlideRegistry registry) {
            // Uses IdentityModelLoader's shared instance instead of a registry-built loader, which
            // makes the model type Uri for both input and output.
            return new ResourceLoader<>(resources, IdentityModelLoader.getInstance());
        }

        @Override
        public void release() {
            // Do nothing.
        }
    }
}
