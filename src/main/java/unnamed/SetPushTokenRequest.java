package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.PushTokenRegistrationParams;

import ru.quadenex.videocomfort.network.server.ServerService;

/**
 * Запрос отправки push токена сервису
 */
public class SetPushTokenRequest extends RequestTask<Void> {

    /**
     * API пользователей
     */
    private final UserApi userApi;

    /**
     * Параметры регистрации push токена
     */
    private final PushTokenRegistrationParams params;

    /**
     * Имя запроса
     */
    private static String requestName = "SetPushToken";

    /**
     * Конструктор
     *
     * @param userApi    API пользователя
     * @param bundleId   Идентификатор приложения
     * @param token      Токен
     * @param identifier Индентификатор устройства
     */
    public SetPushTokenRequest(@NonNull UserApi userApi, String bundleId, String token, String identifier) {
        super(Void.class);
        this.userApi = userApi;
        // The first parameter is left null, and the platform is always ANDROID.
        params = new PushTokenRegistrationParams(null, bundleId, PushTokenRegistrationParams.PlatformEnum.ANDROID, identifier, token);
    }

    /**
     * Отправка токена сервису
     *
     * @param context Контекст приложения
     * @param pushToken       Новый токен
     */
    public static void register(@NonNull UserApi userApi, @NonNull Context context, @Nullable String pushToken) {

        // Null or empty tokens are never sent.
        if (TextUtils.isEmpty(pushToken)) return;

        // Any failure while building or queuing the request is swallowed, so callers never see an
        // exception.
        try {
            String identifier = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            // A new SpiceManager is started for each call, and both listener callbacks call
            // manager.shouldStop() once the request ends.
            final SpiceManager manager = new SpiceManager(ServerService.class);
            manager.start(context);

            // The application package name is sent as the bundle id.
            String bundleId = context.getApplicationContext().getPackageName();

            manager.execute(new SetPushTokenRequest(userApi, bundleId, pushToken, identifier), new RequestListener<Void>() {
                @Override
                public void onRequestSuccess(Void result) {
                    manager.shouldStop();
                }

                @Override
                public void onRequestFailure(SpiceException e) {
                    getRequestName();
                    manager.shouldStop();
                }

            });
        } catch (Throwable ignored) {
        }

    }

    static String getRequestName() {
        return requestName;
    }

    @Override
    public Void execute() throws Exception {
        // Runs the call synchronously; the response is not inspected, and null is the Void result.
        userApi.postUserPushRegisterToken(params).execute();
        return null;
    }

}
