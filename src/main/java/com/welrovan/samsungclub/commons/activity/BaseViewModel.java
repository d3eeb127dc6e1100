/*
 * Holds one LiveData of UiMessage failures that screens observe and that handleFailure feeds.
 */
package com.welrovan.samsungclub.commons.activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welrovan.samsungclub.commons.state.UiMessage;

public abstract class BaseViewModel extends ViewModel {

    private MutableLiveData<UiMessage> failure = new MutableLiveData<>();

    public final MutableLiveData<UiMessage> getFailure() {
        return failure;
    }

    public final void setFailure(MutableLiveData<UiMessage> failure) {
        this.failure = failure;
    }

    /**
     * postValue works from any thread; if several values are posted before the main thread
     * dispatches, observers see only the last one.
     */
    public final void handleFailure(UiMessage uiMessage) {
        failure.postValue(uiMessage);
    }
}
