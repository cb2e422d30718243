package app.gson;

import ha.g0_2;
import ha.i0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import pb.f_2;
import pb.v_2;

/**
 * Each converter shares this one gson instance, so its settings apply equally to request and
 * response bodies.
 */
public final class GsonConverterFactory extends f_2.a_2 {
    private final j7.f_2 gson;

    public static GsonConverterFactory create(j7.f_2 gson) {
        // Failing here with NullPointerException means converters built later never hold a null
        // gson.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(j7.f_2 gson) {
        this.gson = gson;
    }

    @Override
    public f_2<?, g0_2> c(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, v_2 retrofit) {
        // Each call builds a fresh converter around the shared gson and an adapter obtained for
        // the given type.
        j7.v_2 adapter = gson.l(p7.a_2.b(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public f_2<i0_2, ?> d(Type type, Annotation[] annotations, v_2 retrofit) {
        j7.v_2 adapter = gson.l(p7.a_2.b(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
