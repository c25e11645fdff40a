/*
 * Process-wide event bus built on a serialized PublishSubject. post hands an event to the current
 * subscribers, and each subscribe method filters the stream by event class and chooses the thread
 * the callback runs on. Subscriptions filed under an owner key can be disposed by
 * unsubscribe(owner) or unsubscribeAll. With the other methods, the caller manages the returned
 * Disposable or Observable.
 */
package com.ralrobex.clean.filemanager.util.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxBus {

    /**
     * Shared by every subscription, and public, so outside code can also emit to it or read from
     * it directly.
     */
    public final Subject<Object> subject;
    /**
     * Maps each owner key to the disposables registered under it; it is null until the first
     * addDisposable and again after unsubscribeAll.
     */
    public Map<Object, List<Disposable>> disposables;

    /**
     * Uses the holder-class idiom, so the instance is created when SingletonHolder is first
     * loaded, which happens on the first call here.
     */
    public static RxBus getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static volatile RxBus instance = new RxBus();
    }

    private RxBus() {
        // toSerialized method made bus thread safe
        subject = PublishSubject.create().toSerialized();
    }

    /**
     * Returns without emitting when nobody is subscribed, so the event is lost, not queued for
     * later subscribers.
     */
    public void post(Object event) {
        if (!subject.hasObservers()) {
            return;
        }
        subject.onNext(event);
    }

    /**
     * RawType.getRawType(callback) supplies the class passed to ofType, so only events of that
     * class reach the callback, which runs on the main thread; the subscription is filed under o.
     */
    public <T> void subscribeMain(Object o, Callback<T> callback) {
        Class t = RawType.getRawType(callback);

        addDisposable(o, subject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ofType(t)
                .subscribe(callback));
    }

    /**
     * Same as subscribeMain, except that the callback runs on the computation scheduler instead of
     * the main thread.
     */
    public <T> void subscribeBackground(Object o, Callback<T> callback) {
        Class t = RawType.getRawType(callback);

        addDisposable(o, subject.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .ofType(t)
                .subscribe(callback));
    }

    /**
     * Takes the event class explicitly instead of deriving it from the callback.
     */
    public <T> void subscribeMainFiltered(Object o, Class<T> cls, Callback<T> callback) {
        addDisposable(o, subject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ofType(cls)
                .subscribe(callback));
    }

    /**
     * The subscription is not filed under any owner, so the caller must keep the returned
     * Disposable and dispose it.
     */
    public <T> Disposable subscribeMainOfType(final Class<T> eventType, Callback<T> callback) {
        return subject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ofType(eventType)
                .subscribe(callback);
    }

    // return a observable of events, without any scheduling
    public <T> Observable<T> eventsOfType(final Class<T> eventType) {
        return subject.ofType(eventType);
    }

    public <T> Observable<T> toObservable(final Class<T> eventType) {
        return subject.ofType(eventType);
    }

    // return a observable of events, which is scheduled on main-thread
    public <T> Observable<T> eventsOnMain(final Class<T> eventType) {
        return subject.ofType(eventType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Appends to the owner's list, creating the map and the list on demand; owners are matched by
     * equals and hashCode, so registering twice keeps both subscriptions.
     */
    public synchronized void addDisposable(Object o, Disposable disposable) {
        if (disposables == null) {
            disposables = new HashMap<>();
        }
        List<Disposable> list = disposables.get(o);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(disposable);
        disposables.put(o, list);
    }

    /**
     * Disposes every subscription filed under object and forgets the key; an owner that was never
     * registered is a no-op.
     */
    public void unsubscribe(Object object) {
        synchronized (this) {
            if (disposables != null) {
                List<Disposable> list = disposables.get(object);
                if (list != null && !list.isEmpty()) {
                    for (Disposable d : list) {
                        d.dispose();
                    }
                    list.clear();
                    disposables.remove(object);
                }
            }
        }
    }

    /**
     * Disposes everything and drops the map; a later addDisposable starts a fresh one.
     */
    public synchronized void unsubscribeAll() {
        if (disposables == null) {
            return;
        }
        for (Map.Entry<Object, List<Disposable>> entry : disposables.entrySet()) {
            List<Disposable> value = entry.getValue();
            for (Disposable d : value) {
                d.dispose();
            }
            value.clear();

        }
        disposables = null;
    }
}
