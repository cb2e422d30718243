/*
 * Adapts RxJava Singles of DetailResponse wrappers into Singles of their unwrapped, mapped
 * payloads. mapResponse chains the steps: an upstream error is swapped through toErrorSingle for
 * whatever ErrorHandlerImpl.convert returns, each success goes through toSingle, which unwraps the
 * response with ResponseUnwrapper, and the unwrapped value then goes through the caller's mapper
 * via applyMapper. A throwable thrown while unwrapping is caught and emitted as an error Single,
 * so it is never thrown to the caller.
 */
package apiresult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.s7.btoaintouch.data.network.model.responses.DetailResponse;

import app.response.ResponseUnwrapper;

import handling.ErrorHandlerImpl;

import io.reactivex.Single;

public final class ApiResultsKt {

    /**
     * Turns any failure into an error Single carrying the error from ErrorHandlerImpl.
     */
    public static final <T> Single<T> toErrorSingle(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // A new ErrorHandlerImpl is built on each call, and subscribers receive whatever its
        // convert returns as the error.
        Single<T> error = Single.error(new ErrorHandlerImpl().convert(throwable));
        Intrinsics.checkNotNullExpressionValue(error, "error(ErrorHandlerImpl(\u2026vertCallError(throwable))");
        return error;
    }

    public static final <TN extends DetailResponse<ResponseData>, ResponseData> Single<ResponseData> toSingle(TN response) {
        Single single = null;

        try {
            single = Single.just(new ResponseUnwrapper().unwrap(response));
            Intrinsics.checkNotNullExpressionValue(single, "{\n        Single.just(\n \u2026response)\n        )\n    }");
        } catch (Throwable th) {
            // Catching Throwable means any failure from unwrap, Errors included, reaches the
            // subscriber as onError.
            single = Single.error(th);
            Intrinsics.checkNotNullExpressionValue(single, "handleApiDetailedResponseSingle");
        }
        return single;
    }

    public static final <T extends DetailResponse<ResponseData>, TN extends T, ResponseData, ResponseDataMapped> Single<ResponseDataMapped> mapResponse(Single<TN> single, final Function1<? super ResponseData, ? extends ResponseDataMapped> mapper) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // Order matters: onErrorResumeNext sits before flatMap, so it converts only errors from
        // the source Single, while errors raised in toSingle or in the mapper pass downstream
        // unconverted.
        Single map = single.onErrorResumeNext(ApiResultsKt::toErrorSingle).
                 flatMap(ApiResultsKt::toSingle).map(data -> applyMapper(mapper, data));
        Intrinsics.checkNotNullExpressionValue(map, "onErrorResumeNext(::conv\u2026gle)\n        .map(mapper)");
        return map;
    }

    private static final Object applyMapper(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return mapper.invoke(value);
    }
}
