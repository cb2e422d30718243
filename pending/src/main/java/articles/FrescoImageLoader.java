package articles;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

import g2.a_2;

import kotlin.jvm.internal.Intrinsics;

import ha.c0_2;

public final class FrescoImageLoader implements ImageLoader {

    public FrescoImageLoader(Context context, c0_2 okHttpClient) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        // Инициализирует Fresco с дисковым кэшем и загрузкой через OkHttp.
        b1.c_2 config = b1.c_2.m(context)
                .n("cache")
                .q(8 * 1024 * 1024)
                .p(16 * 1024 * 1024)
                .o(64 * 1024 * 1024)
                .m();
        // Sets up the image pipeline with the given OkHttp client, so create only one instance,
        // before any image view loads.
        s1.c_2.a(
                context,
                a_2.a(context, okHttpClient)
                        .D(config)
                        .C()
        );
    }

    @Override
    public void loadImage(SimpleDraweeView simpleDraweeView, String url) {
        Intrinsics.checkNotNullParameter(simpleDraweeView, "simpleDraweeView");
        Intrinsics.checkNotNullParameter(url, "url");
        // Fresco fetches and caches the image itself; the URL must be non-null.
        simpleDraweeView.setImageURI(url);
    }

}
