package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches {@link InputStream InputStreams} for assets.
 */
public class AssetStreamFetcher extends AssetPathFetcher<InputStream> {
    /**
     * The asset path is handed to the base class, which later calls loadResource with it and passes
     * the opened stream to close.
     */
    public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    @NonNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    protected void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    protected InputStream loadResource(AssetManager assetManager, String path) throws IOException {
        return assetManager.open(path);
    }
}
