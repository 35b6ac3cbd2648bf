/*
 * Fetches the app version record off the main thread and publishes it through LiveData.
 * loadAppUpdate subscribes to the repository's Observable, and each result is delivered into
 * mutableLiveData for observers. Subscriptions are collected so that onCleared can cancel any
 * request still in flight.
 */
package com.altelio.povertyalleviation.viewmode;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.altelio.povertyalleviation.bean.UpdateDTO;
import com.altelio.povertyalleviation.model.ServiceRepertory.AppReperyory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描述:
 * APP版本相关的viewmode
 *
 */
public class AppViewModel extends ViewModel {

    /**
     * Shared repository from getInstance, not a per-ViewModel copy.
     */
    private final AppReperyory repert = AppReperyory.getInstance();
    private MutableLiveData<UpdateDTO> mutableLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<UpdateDTO> getMutableLiveData() {
        return mutableLiveData;
    }

    public void loadAppUpdate(){
        // Network work runs on the IO scheduler; results come back on the main thread, which
        // setValue requires.
        repert.LoadAppUpdateData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateDTO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Recorded so onCleared can dispose of it if the ViewModel goes away
                        // mid-request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UpdateDTO updateDTO) {
                        mutableLiveData.setValue(updateDTO);

                    }

                    // Errors are ignored, so the LiveData keeps its previous value, or null if
                    // nothing has arrived yet.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes of every subscription in the collection, so no late result reaches the LiveData
        // after clearing.
        disposables.clear();
    }
}
