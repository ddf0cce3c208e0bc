/*
 * Rx helpers for delayed work: a timer whose result arrives on the Android main thread, and an
 * error consumer that only logs.
 */
package app.update;

import android.util.Log;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtils {


    /**
     * Used as the error handler in delayedSubscribe, so a failing action is logged instead of
     * reaching RxJava's global error handler.
     */
    public static Consumer<? super Throwable> logErrorConsumer() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Throwable {
                Log.e("Throwable", "throwable" + t);
            }
        };
    }


    /**
     * 延迟一段时间后执行任务
     */
    public static Disposable delayedSubscribe(long delayMillis, Consumer<Long>  action) {
        // Observable.timer emits a single 0L after the delay; the returned Disposable can be
        // disposed to cancel the action before it runs.
        return Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .compose(ioToMainTransformer())
                .subscribe(action,logErrorConsumer());
    }
    /**
     * Subscribes upstream on the IO scheduler and delivers items on the main thread, so consumers
     * may touch views.
     */
    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
