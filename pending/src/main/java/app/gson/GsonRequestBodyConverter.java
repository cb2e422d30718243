package app.gson;

import ha.a0_2;
import ha.g0_2;

import j7.v_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import pb.f_2;

final class GsonRequestBodyConverter<T> implements f_2<T, g0_2> {
    private static final a0_2 JSON_MEDIA_TYPE = a0_2.c("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final j7.f_2 gson;
    private final v_2<T> adapter;

    GsonRequestBodyConverter(j7.f_2 gson, v_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public g0_2 a(T value) throws IOException {
        // The body is built fully in memory and encoded as UTF-8, matching the charset declared in
        // JSON_MEDIA_TYPE.
        ra.c_2 buffer = new ra.c_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.f0(), UTF_8);
        q7.c_2 jsonWriter = gson.p(writer);
        adapter.d(jsonWriter, value);
        // Close jsonWriter before reading the buffer, or characters still held by the writers may
        // be missing from the body.
        jsonWriter.close();
        return g0_2.c(JSON_MEDIA_TYPE, buffer.n0());
    }
}
