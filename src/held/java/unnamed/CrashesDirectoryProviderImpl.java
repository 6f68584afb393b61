/*
 * Implements the RTM client's CrashesDirectoryProvider and is constructed from a
 * CrashesDirectorySource.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yandex.metrica.rtm.client.CrashesDirectoryProvider;

public class CrashesDirectoryProviderImpl implements CrashesDirectoryProvider {
    public CrashesDirectoryProviderImpl(@NonNull final CrashesDirectorySource provider) {
    }
}
