/*
 * Adapts byte arrays to the image loader. Each factory builds a loader whose decoder turns the
 * array into a ByteBuffer or an InputStream. buildLoadData pairs a ByteArrayData key with a
 * fetcher that decodes synchronously when loadData is called and reports the result as local data.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    private final ByteArrayDecoder<Data> decoder;

    public ByteArrayLoader(ByteArrayDecoder<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public  LoadData<Data> buildLoadData(
            @NonNull byte[] model, int width, int height, @NonNull Options options) {
        // Width, height and options are ignored; the same array feeds both the key and the
        // fetcher.
        return new LoadData<>(new ByteArrayData(model), new ByteArrayFetcher<>(model, decoder));
    }

    @Override
    public boolean handles(@NonNull byte[] model) {
        // Every byte array is accepted.
        return true;
    }

    public static class ByteArrayBufferFactory implements ResourceLoader2<byte[], ByteBuffer> {

        @Override
        @NonNull
        public ModelLoader<byte[], ByteBuffer> load(@NonNull GlideRegistry registry) {
            return new ByteArrayLoader<>(
                    new ByteArrayDecoder<ByteBuffer>() {
                        @Override
                        public Class<ByteBuffer> getDataClass() {
                            return ByteBuffer.class;
                        }

                        @Override
                        public ByteBuffer decode(byte[] model) {
                            // The buffer is backed by the array itself, so later changes to the
                            // array show through.
                            return ByteBuffer.wrap(model);
                        }
                    });
        }

        @Override
        public void release() {
            // nothing to clean up
        }
    }

    public static class ByteArrayStreamFactory implements ResourceLoader2<byte[], InputStream> {

        @Override
        @NonNull
        public ModelLoader<byte[], InputStream> load(@NonNull GlideRegistry registry) {
            return new ByteArrayLoader<>(
                    new ByteArrayDecoder<InputStream>() {
                        @Override
                        public Class<InputStream> getDataClass() {
                            return InputStream.class;
                        }

                        @Override
                        public InputStream decode(byte[] model) {
                            // The stream reads directly from the given array.
                            return new ByteArrayInputStream(model);
                        }
                    });
        }

        @Override
        public void release() {
            // nothing to clean up
        }
    }

    /**
     * Holds no resources, which is why cleanup and cancel do nothing.
     */
    private static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        private final byte[] bytes;
        private final ByteArrayDecoder<Data> decoder;

        ByteArrayFetcher(byte[] bytes, ByteArrayDecoder<Data> decoder) {
            this.bytes = bytes;
            this.decoder = decoder;
        }

        @Override
        public void loadData(
                @NonNull Priority priority, @NonNull DataFetcherCallback<? super Data> callback) {
            // Decoding happens during the loadData call; only onDataReady is invoked here, and an
            // exception from decode propagates to the caller.
            callback.onDataReady(decoder.decode(bytes));
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            return decoder.getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    /**
     * getDataClass must name the type decode returns, since the fetcher reports it as its data
     * class.
     */
    public interface ByteArrayDecoder<Data> {
        Data decode(byte[] model);

        Class<Data> getDataClass();
    }
}
