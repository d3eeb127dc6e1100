package com.welrovan.samsungclub.commons.viewmodel2;

import androidx.lifecycle.o;

import com.welrovan.samsungclub.commons.activity.BaseViewModel;
import com.welrovan.samsungclub.commons.activity.UseCase;
import com.welrovan.samsungclub.commons.exception.Failure;
import com.welrovan.samsungclub.commons.functional.Either;
import com.welrovan.samsungclub.dtos.ChequeoVersionDto;
import com.welrovan.samsungclub.usecase.ChequeoVersionUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the result of the latest version check and a loading flag that the view can observe.
 */
public final class ChequeoVersionViewModel extends BaseViewModel {
    private final ChequeoVersionUseCase chequeoVersionUseCase;

    /**
     * These fields are not final: the setters below can swap them, so an observer attached before
     * a swap keeps watching the old instance.
     */
    private o<ChequeoVersionDto> ultimaVersion = new o<>();
    private o<Boolean> cargandoChequeoUltimaVersion = new o<>();

    public ChequeoVersionViewModel(ChequeoVersionUseCase chequeoVersionUseCase) {
        super();

        this.chequeoVersionUseCase = chequeoVersionUseCase;
    }

    public final o<ChequeoVersionDto> getUltimaVersion() {
        return ultimaVersion;
    }

    public final void setUltimaVersion(o<ChequeoVersionDto> ultimaVersion) {
        this.ultimaVersion = ultimaVersion;
    }

    public final o<Boolean> getCargandoChequeoUltimaVersion() {
        return this.cargandoChequeoUltimaVersion;
    }

    public final void setCargandoChequeoUltimaVersion(o<Boolean> cargandoChequeoUltimaVersion) {
        this.cargandoChequeoUltimaVersion = cargandoChequeoUltimaVersion;
    }

    /**
     * The loading flag is set to true before the use case is invoked, so the view sees it before
     * any result arrives.
     */
    public final void chequearUltimaVersion() {
        cargandoChequeoUltimaVersion.a(true);

        cargarChequeoUltimaVersion();
    }

    /**
     * The loading flag is cleared after either branch has run, on failure as well as on success.
     */
    private void cargarChequeoUltimaVersion() {
        chequeoVersionUseCase.invoke(new UseCase.NoParams(),
                (Function1) (new Function1<Either<? extends Failure, ChequeoVersionDto>, Unit>() {
                    @Override
                    public Unit invoke(Either<? extends Failure, ChequeoVersionDto> it) {
                        it.either((Function1) (new Function1<Failure, Unit>() {
                            @Override
                            public Unit invoke(Failure failure) {
                                handleFailure(failure);
                                return Unit.INSTANCE;
                            }
                        }), (Function1) (new Function1<ChequeoVersionDto, Unit>() {
                            @Override
                            public Unit invoke(ChequeoVersionDto chequeoVersion) {
                                handleChequeoVersion(chequeoVersion);
                                return Unit.INSTANCE;
                            }
                        }));
                        cargandoChequeoUltimaVersion.a(false);
                        return Unit.INSTANCE;
                    }
                }));
    }

    /**
     * Stores the DTO as received, with no checks, so a null value passes straight to observers.
     */
    final void handleChequeoVersion(ChequeoVersionDto ultimaVersion) {
        this.ultimaVersion.b(ultimaVersion);
    }
}
