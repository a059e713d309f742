// Stand-in for the OkGo HTTP library, which no registry here serves: GET over OkHttp, called back on the main thread.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkGo<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Request.Builder builder;

    private OkGo(String url) {
        builder = new Request.Builder().url(url);
    }

    public static <T> OkGo<T> get(String url) {
        return new OkGo<>(url);
    }

    public OkGo<T> tag(Object tag) {
        builder.tag(tag);
        return this;
    }

    public void execute(StringCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                Response<String> result = new Response<>(response.body().string());
                boolean ok = response.isSuccessful();
                main.post(() -> {
                    if (ok) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<>(null)));
            }
        });
    }
}
