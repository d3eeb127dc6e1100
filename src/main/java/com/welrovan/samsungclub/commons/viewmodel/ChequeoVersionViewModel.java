/*
 * Runs the app-version check for the UI and publishes the result through two LiveData values: a
 * loading flag and the latest AppUpdate. chequearUltimaVersion raises the flag and starts
 * ChequeoVersionUseCase. The use case's callback sends a failure to handleFailure from
 * BaseViewModel and a success to ultimaVersion, then clears the flag in both cases.
 */
package com.welrovan.samsungclub.commons.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.welrovan.samsungclub.commons.activity.BaseViewModel;
import com.welrovan.samsungclub.commons.activity.UseCase;
import com.welrovan.samsungclub.commons.state.UiMessage;
import com.welrovan.samsungclub.commons.functional.Either;
import com.welrovan.samsungclub.model.AppUpdate;
import com.welrovan.samsungclub.usecase.ChequeoVersionUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChequeoVersionViewModel extends BaseViewModel {
    private final ChequeoVersionUseCase chequeoVersionUseCase;

    /**
     * The setter can replace this LiveData instance. After a swap, observers still attached to the
     * old instance receive no further values.
     */
    private MutableLiveData<AppUpdate> ultimaVersion = new MutableLiveData<>();
    private MutableLiveData<Boolean> cargandoChequeoUltimaVersion = new MutableLiveData<>();

    public ChequeoVersionViewModel(ChequeoVersionUseCase chequeoVersionUseCase) {
        super();

        this.chequeoVersionUseCase = chequeoVersionUseCase;
    }

    public final MutableLiveData<AppUpdate> getUltimaVersion() {
        return ultimaVersion;
    }

    public final void setUltimaVersion(MutableLiveData<AppUpdate> ultimaVersion) {
        this.ultimaVersion = ultimaVersion;
    }

    public final MutableLiveData<Boolean> getCargandoChequeoUltimaVersion() {
        return this.cargandoChequeoUltimaVersion;
    }

    public final void setCargandoChequeoUltimaVersion(MutableLiveData<Boolean> cargandoChequeoUltimaVersion) {
        this.cargandoChequeoUltimaVersion = cargandoChequeoUltimaVersion;
    }

    public final void chequearUltimaVersion() {
        // LiveData.setValue must run on the main thread, so this method has to be called from the
        // main thread.
        cargandoChequeoUltimaVersion.setValue(true);

        cargarChequeoUltimaVersion();
    }

    private void cargarChequeoUltimaVersion() {
        // The callback is cast to a raw Function1, which erases its generic parameters before it
        // is passed to invoke.
        chequeoVersionUseCase.invoke(new UseCase.NoParams(),
                (Function1) (new Function1<Either<? extends UiMessage, AppUpdate>, Unit>() {
                    @Override
                    public Unit invoke(Either<? extends UiMessage, AppUpdate> result) {
                        result.either(new Function1<UiMessage, Unit>() {
                            @Override
                            public Unit invoke(UiMessage failure) {
                                handleFailure(failure);
                                return Unit.INSTANCE;
                            }
                        }, new Function1<AppUpdate, Unit>() {
                            @Override
                            public Unit invoke(AppUpdate chequeoVersion) {
                                handleChequeoVersion(chequeoVersion);
                                return Unit.INSTANCE;
                            }
                        });
                        // This line runs after either branch, so the flag clears on failure as
                        // well as on success. Because it uses setValue, this callback must run on
                        // the main thread.
                        cargandoChequeoUltimaVersion.setValue(false);
                        return Unit.INSTANCE;
                    }
                }));
    }

    /**
     * postValue queues the update for the main thread instead of setting it immediately. Observers
     * can therefore see the loading flag turn false before the new version arrives.
     */
    final void handleChequeoVersion(AppUpdate ultimaVersion) {
        this.ultimaVersion.postValue(ultimaVersion);
    }
}
