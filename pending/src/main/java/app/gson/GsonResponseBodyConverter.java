package app.gson;

import ha.i0_2;

import j7.m_2;
import j7.v_2;

import java.io.IOException;

import pb.f_2;

final class GsonResponseBodyConverter<T> implements f_2<i0_2, T> {
    private final j7.f_2 gson;
    private final v_2<T> adapter;

    GsonResponseBodyConverter(j7.f_2 gson, v_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T a(i0_2 value) throws IOException {
        q7.a_2 jsonReader = gson.o(value.h());
        try {
            T result = adapter.b(jsonReader);
            // Content left after the first value fails the whole body with m_2 instead of being
            // ignored.
            if (jsonReader.t0() != q7.b_2.END_DOCUMENT) {
                throw new m_2("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs on every path, including parse failures, so the body is always closed.
            value.close();
        }
    }
}
