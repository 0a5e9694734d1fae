package net.belmetro.pssyscomanda.Controller;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.gson.GsonBuilder;

import net.belmetro.pssyscomanda.LibClass.RetrofitServices;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What every controller shares: the context and the API base URL it is built with, the Retrofit
 * service for that URL, and the hand-over of each answer to the screen's callback on the main
 * thread.
 */
abstract class BaseController {

    private final Context context;
    private final String url;
    /** Holds the deserializers of the types that the controller reads. */
    private final GsonBuilder gson;

    protected BaseController(Context context, String url, GsonBuilder gson) {
        this.context = context;
        this.url = url;
        this.gson = gson;
    }

    /**
     * Built on each call, so a missing or bad URL throws inside the caller's try.
     */
    protected RetrofitServices services() {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson.create()))
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build()
                .create(RetrofitServices.class);
    }

    protected interface Success<T> {
        void on(T body);
    }

    protected interface Failure {
        void on(String msg);
    }

    /**
     * A 2xx answer goes to success with its body; an HTTP error to failure with its status code;
     * a network error to failure with its message.
     */
    protected <T> void enqueue(Call<T> call, final Success<T> success, final Failure failure) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    success.on(response.body());
                } else {
                    failure.on("ERRO " + response.code() + ": " + response.message());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                failure.on("ERRO: " + t.getMessage());
            }
        });
    }
}
