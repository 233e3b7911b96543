/*
 * OkHttp callback for the Roku channel query: a successful response's body is read whole and
 * handed to AppsFragment.parseStoreApps, still on OkHttp's callback thread.
 */
package app.remote;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AppListCallback implements Callback {
    public final AppsFragment fragment;

    @Override
    public final void onFailure(Call call, IOException e) {
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        if (response.isSuccessful()) {
            AppsFragment target = fragment;
            // The body is decoded by its byte-order mark or its declared charset, else as UTF-8
            target.parseStoreApps(body.string());
        }
        // Closed on every response, including unsuccessful ones whose body was never read.
        body.close();
    }

    public AppListCallback(AppsFragment fragment) {
        this.fragment = fragment;
    }
}
