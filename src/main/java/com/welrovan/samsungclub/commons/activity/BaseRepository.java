/*
 * Base class for repositories that turns a Retrofit Call into an Either: Right with the result on
 * a 2xx response, Left with a UiMessage otherwise. The three request overloads run the call
 * synchronously on the calling thread and differ only in what they put in Right. They share one
 * failure path: non-2xx responses go through handleFailure, while any Throwable, whether from the
 * network, body conversion or a transform, becomes ErrorResponse with code 0. handleFailure reads
 * a structured error body only for status 409 and maps it to a dialog-style message.
 */
package com.welrovan.samsungclub.commons.activity;

import com.welrovan.samsungclub.commons.functional.Either;
import com.welrovan.samsungclub.commons.state.UiMessage;
import com.welrovan.samsungclub.model.CanjeErrorCode;
import com.welrovan.samsungclub.model.DialogContent;

import java.lang.annotation.Annotation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BaseRepository {
  private final Retrofit retrofit;

  /**
   * Subclasses use this to create their service interfaces. The instance is fixed at construction.
   */
  protected final Retrofit getRetrofit() {
    return this.retrofit;
  }

  public BaseRepository(Retrofit retrofit) {
    Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
    this.retrofit = retrofit;
  }

  /**
   * Yields the HTTP status code instead of a body, and the body is never read. For example, a 204
   * reply gives Right(204).
   */
  protected final Either<UiMessage, Integer> request(Call<Integer> call) {
    Intrinsics.checkParameterIsNotNull(call, "call");

    Either result;
    try {
      // A Retrofit Call can be executed only once, so passing an already-run call ends up in the
      // catch below as ErrorResponse(0, ...).
      Response<Integer> response = call.execute();
      Intrinsics.checkExpressionValueIsNotNull(response, "response");
      boolean responseSuccess = response.isSuccessful();
      if (responseSuccess) {
        result = new Either.Right(response.code());
      } else {
        if (responseSuccess) {
          throw new NoWhenBranchMatchedException();
        }

        int code = response.code();
        String responseMessage = response.message();
        Intrinsics.checkExpressionValueIsNotNull(responseMessage, "response.message()");
        UiMessage failure = this.handleFailure(code, responseMessage, response.errorBody());
        result = new Either.Left(failure);
      }
    } catch (Throwable e) {
      // Code 0 marks failures that have no HTTP status, such as an exception thrown while
      // executing the call. The exception message may be null.
      result = new Either.Left(new UiMessage.ErrorResponse(0, e.getMessage()));
    }

    return result;
  }

  /**
   * Returns the decoded body. When a successful reply has no body, for example a 204, the supplied
   * empty value is used instead, so callers get a default rather than null. empty itself is not
   * checked, so passing null gives Right(null).
   */
  protected final <T> Either<UiMessage, T> request(Call<T> call, T empty) {
    Intrinsics.checkParameterIsNotNull(call, "call");

    Either result;
    try {
      Response<T> response = call.execute();
      Intrinsics.checkExpressionValueIsNotNull(response, "response");
      boolean responseSuccess = response.isSuccessful();
      if (responseSuccess) {
        Object body = response.body();
        if (body == null) {
          body = empty;
        }

        result = new Either.Right(body);
      } else {
        if (responseSuccess) {
          throw new NoWhenBranchMatchedException();
        }

        int code = response.code();
        String responseMessage = response.message();
        Intrinsics.checkExpressionValueIsNotNull(responseMessage, "response.message()");
        UiMessage failure = this.handleFailure(code, responseMessage, response.errorBody());
        result = new Either.Left(failure);
      }
    } catch (Throwable e) {
      result = new Either.Left(new UiMessage.ErrorResponse(0, e.getMessage()));
    }

    return result;
  }

  /**
   * Like the two-argument overload, but runs transform on the body or on the empty fallback before
   * wrapping the result in Right. An exception thrown by transform is caught and reported as
   * ErrorResponse(0, ...), just like a network error.
   */
  protected final <T, R> Either<UiMessage, R> request(Call<T> call, Function1<? super T, ? extends R> transform, T empty) {
    Intrinsics.checkParameterIsNotNull(call, "call");
    Intrinsics.checkParameterIsNotNull(transform, "transform");

    Either result;
    try {
      Response<T> response = call.execute();
      response.errorBody();
      Intrinsics.checkExpressionValueIsNotNull(response, "response");
      boolean responseSuccess = response.isSuccessful();
      if (responseSuccess) {
        T body = response.body();
        if (body == null) {
          body = empty;
        }

        R transformed = transform.invoke(body);
        result = new Either.Right(transformed);
      } else {
        if (responseSuccess) {
          throw new NoWhenBranchMatchedException();
        }

        int code = response.code();
        String responseMessage = response.message();
        Intrinsics.checkExpressionValueIsNotNull(responseMessage, "response.message()");
        UiMessage failure = this.handleFailure(code, responseMessage, response.errorBody());
        result = new Either.Left(failure);
      }
    } catch (Throwable e) {
      result = new Either.Left(new UiMessage.ErrorResponse(0, e.getMessage()));
    }

    return result;
  }

  /**
   * Builds the UiMessage for a non-2xx response. A 409 whose DialogContent body has a codeDesc of
   * null or CANJE_EXCEDIDO gives Confirmation, and CANJE_AGOTADO gives Alert. Any other codeDesc
   * gives ErrorResponse(409, title). Every other status, or a 409 with no body, gives
   * ErrorResponse(statusCode, message).
   */
  protected final UiMessage handleFailure(int statusCode, String message, ResponseBody errorBody) {
    Intrinsics.checkParameterIsNotNull(message, "message");

    // A 409 response carries a body describing why the canje was rejected.
    if (statusCode == 409 && errorBody != null) {
      try {
        // Parses the error body as DialogContent with this Retrofit's converter. A malformed body,
        // or a null result from convert, ends in the catch and returns a Message.
        Converter converter = this.retrofit.responseBodyConverter(DialogContent.class, new Annotation[0]);
        Intrinsics.checkExpressionValueIsNotNull(converter, "retrofit.responseBodyCon\u2026class.java, emptyArray())");
        DialogContent content = (DialogContent) converter.convert(errorBody);
        CanjeErrorCode codeDesc = content.getCodeDesc();
        if (codeDesc == null) {
          String description = content.getDescription();
          // Each missing field falls back to fixed Spanish text. The three values are passed in
          // the order description, button label, title.
          String descriptionText = description == null ? "Se excedio la cantidad maxima de canjes de este beneficio"
              : description;
          String labelBoton = content.getLabelBoton();
          String labelText = labelBoton == null ? "Agotado" : labelBoton;
          String title = content.getTitle();
          String titleText = title == null ? "Beneficio Agotado" : title;
          return new UiMessage.Confirmation(descriptionText, labelText, titleText);
        }
        UiMessage failure;
        switch (codeDesc) {
          case CANJE_AGOTADO: {
            String description = content.getDescription();
            String descriptionText = description == null ? "Se agoto el beneficio" : description;
            String labelBoton = content.getLabelBoton();
            String labelText = labelBoton == null ? "Agotado" : labelBoton;
            String title = content.getTitle();
            String titleText = title == null ? "Beneficio Agotado" : title;
            // Only this code produces Alert instead of Confirmation, and it has its own default
            // description.
            return new UiMessage.Alert(descriptionText, labelText, titleText);
          }
          case CANJE_EXCEDIDO: {
            String description = content.getDescription();
            String descriptionText = description == null ? "Se excedio la cantidad maxima de canjes de este beneficio"
                : description;
            String labelBoton = content.getLabelBoton();
            String labelText = labelBoton == null ? "Agotado" : labelBoton;
            String title = content.getTitle();
            String titleText = title == null ? "Beneficio Agotado" : title;
            return new UiMessage.Confirmation(descriptionText, labelText, titleText);
          }
          default: {
            // The title, which may be null, becomes the error text here. The description and
            // button label are dropped.
            failure = new UiMessage.ErrorResponse(statusCode, content.getTitle());
            break;
          }
        }
        return failure;
      } catch (Exception e) {
        return new UiMessage.Message(e.toString());
      }
    }
    return new UiMessage.ErrorResponse(statusCode, message);
  }
}
