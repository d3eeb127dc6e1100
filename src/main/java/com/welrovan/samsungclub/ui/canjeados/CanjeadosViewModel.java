/*
 * Loads the benefits the user has redeemed and exposes them, together with a loading flag, as
 * LiveData for the screen to observe. cargarBeneficiosCanjeados raises the flag and runs
 * GetCanjeadosUseCase with no parameters. Its callback splits the Either result between
 * handleFailure for a UiMessage and handleBeneficiosCanjeados for a list, then lowers the flag on
 * both paths. The setters replace the LiveData objects themselves, so observers attached to the
 * old objects stop receiving values.
 */
package com.welrovan.samsungclub.ui.canjeados;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import com.welrovan.samsungclub.benefit.NearbyBenefit;
import com.welrovan.samsungclub.commons.activity.BaseViewModel;
import com.welrovan.samsungclub.commons.activity.UseCase;
import com.welrovan.samsungclub.commons.state.UiMessage;
import com.welrovan.samsungclub.commons.functional.Either;
import com.welrovan.samsungclub.usecase.GetCanjeadosUseCase;

import java.util.List;

public final class CanjeadosViewModel extends BaseViewModel {
   private final GetCanjeadosUseCase beneficiosCanjeadosUseCase;
   /**
    * Has no value at first, so observers get nothing until the first successful load.
    */
   private MutableLiveData<List<NearbyBenefit>> canjeados;
   private MutableLiveData<Boolean> cargandoCanjeados;

   public CanjeadosViewModel(GetCanjeadosUseCase beneficiosCanjeadosUseCase) {
      super();
      Intrinsics.checkParameterIsNotNull(beneficiosCanjeadosUseCase, "beneficiosCanjeadosUseCase");
      this.beneficiosCanjeadosUseCase = beneficiosCanjeadosUseCase;
      this.canjeados = new MutableLiveData<>();
      this.cargandoCanjeados = new MutableLiveData<>();
   }

   public final MutableLiveData<List<NearbyBenefit>> getCanjeados() {
      return this.canjeados;
   }

   public final void setCanjeados(MutableLiveData<List<NearbyBenefit>> canjeados) {
      Intrinsics.checkParameterIsNotNull(canjeados, "<set-?>");
      this.canjeados = canjeados;
   }

   public final MutableLiveData<Boolean> getCargandoCanjeados() {
      return this.cargandoCanjeados;
   }

   public final void setCargandoCanjeados(MutableLiveData<Boolean> cargandoCanjeados) {
      Intrinsics.checkParameterIsNotNull(cargandoCanjeados, "<set-?>");
      this.cargandoCanjeados = cargandoCanjeados;
   }

   public final void cargarBeneficiosCanjeados() {
      // setValue notifies observers at once and throws when called off the main thread, so this
      // method must be called on the main thread.
      this.cargandoCanjeados.setValue(true);
      this.cargarBeneficiosCanjeadosUseCase();
   }

   private final void cargarBeneficiosCanjeadosUseCase() {
      // The generic invoke casts its argument to Either and returns Unit, so a result of any other
      // type throws ClassCastException.
      this.beneficiosCanjeadosUseCase.invoke(new UseCase.NoParams(), new Function1() {
         @Override
         public Object invoke(Object result) {
            this.invoke((Either)result);
            return Unit.INSTANCE;
         }

         public final void invoke(Either result) {
            Intrinsics.checkParameterIsNotNull(result, "result");

            // Routes a failed result to handleFailure
            final class FailureReference extends FunctionReference implements Function1 {
               FailureReference() {
                  // Arity 1, with the enclosing view model bound as the receiver that invoke calls
                  // handleFailure on.
                  super(1, CanjeadosViewModel.this);
               }

               @Override
               public Object invoke(Object failure) {
                  this.invoke((UiMessage)failure);
                  return Unit.INSTANCE;
               }

               public final void invoke(UiMessage failure) {
                  Intrinsics.checkParameterIsNotNull(failure, "failure");
                  ((CanjeadosViewModel)this.receiver).handleFailure(failure);
               }

               @Override
               public final String getName() {
                  // Name, owner and signature describe the referenced member for Kotlin reflection
                  // and for comparing references. They don't change the call itself.
                  return "handleFailure";
               }

               @Override
               public final KDeclarationContainer getOwner() {
                  return Reflection.getOrCreateKotlinClass(CanjeadosViewModel.class);
               }

               @Override
               public final String getSignature() {
                  // The JVM descriptor of the target method: it takes a UiMessage and returns void.
                  return "handleFailure(Lcom/welrovan/samsungclub/commons/state/UiMessage;)V";
               }
            }

            // Routes a successful result to handleBeneficiosCanjeados
            final class CanjeadosReference extends FunctionReference implements Function1 {
               CanjeadosReference() {
                  super(1, CanjeadosViewModel.this);
               }

               @Override
               public Object invoke(Object beneficios) {
                  this.invoke((List)beneficios);
                  return Unit.INSTANCE;
               }

               public final void invoke(List<NearbyBenefit> beneficios) {
                  Intrinsics.checkParameterIsNotNull(beneficios, "beneficios");
                  ((CanjeadosViewModel)this.receiver).handleBeneficiosCanjeados(beneficios);
               }

               @Override
               public final String getName() {
                  return "handleBeneficiosCanjeados";
               }

               @Override
               public final KDeclarationContainer getOwner() {
                  return Reflection.getOrCreateKotlinClass(CanjeadosViewModel.class);
               }

               @Override
               public final String getSignature() {
                  // An erased descriptor: only java.util.List appears, not its element type.
                  return "handleBeneficiosCanjeados(Ljava/util/List;)V";
               }
            }

            // The failure handler goes first and the success handler second. Swapping them would
            // cast a UiMessage where a list is expected.
            result.either(new FailureReference(), new CanjeadosReference());
            // Lowered after the handlers on both paths. The list is posted but the flag is set, so
            // observers see the flag turn false before the new list arrives.
            CanjeadosViewModel.this.getCargandoCanjeados().setValue(false);
         }
      });
   }

   /**
    * Replaces the whole value, so an empty list from the use case replaces the previous list
    * rather than adding to it.
    */
   final void handleBeneficiosCanjeados(List<NearbyBenefit> beneficios) {
      // Posted rather than set, unlike the loading flag.
      this.canjeados.postValue(beneficios);
   }
}
