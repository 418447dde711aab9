package app.module;

import java.io.IOException;

import app.database.CartLine;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of the app's API client: names the app's user, stored in the database's User row,
 * in the "X-User-Id" header of every request (the server needs it on the routes whose query and
 * body name no user).
 */
public final class ActionSetBase implements Interceptor {
    /** The module whose database holds the user. */
    public final DatabaseModule module;

    /**
     * @param module the module whose database holds the user
     */
    public ActionSetBase(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        CartLine user = this.module.database.selectFromUser().valueOrNull();
        if (user != null && user.userId != null) {
            request = request.newBuilder().header("X-User-Id", user.userId).build();
        }
        return chain.proceed(request);
    }
}
