/*
 * Opens an asset as a ParcelFileDescriptor for the image loader; the AssetPathFetcher base class
 * calls loadResource to open the asset and close to release it.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;

public class AssetFdFetcher extends AssetPathFetcher<ParcelFileDescriptor> {
    public AssetFdFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    protected ParcelFileDescriptor loadResource(AssetManager assetManager, String assetPath)
            throws IOException {
        // openFd only works for assets stored uncompressed in the package; otherwise it throws an
        // IOException.
        return assetManager.openFd(assetPath).getParcelFileDescriptor();
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    protected void close(ParcelFileDescriptor data) throws IOException {
        // Closes the descriptor returned by loadResource.
        data.close();
    }
}
