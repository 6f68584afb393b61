package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The web page screen's argument (WebFragment): the page or PDF address, key {@code url} (as
 * AuthDirections.openWeb puts it).
 */
public final class WebFragmentArgs {

    @Nullable
    private final String url;

    public WebFragmentArgs(@Nullable String url) {
        this.url = url;
    }

    @NonNull
    public static WebFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(WebFragmentArgs.class.getClassLoader());
        return new WebFragmentArgs(bundle.getString("url"));
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return bundle;
    }
}
