/*
 * Sets up Fresco's image pipeline with OkHttp as its network client and a size-capped disk cache,
 * then loads images into a SimpleDraweeView by URL. Setup happens in the constructor, so an
 * instance must exist before any loadImage call. Each new instance calls Fresco.initialize again.
 */
package articles;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class FrescoImageLoader implements ImageLoader {

    public FrescoImageLoader(Context context, OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        // Инициализирует Fresco с дисковым кэшем и загрузкой через OkHttp.
        DiskCacheConfig config = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryName("cache")
                .setMaxCacheSizeOnVeryLowDiskSpace(8 * 1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(16 * 1024 * 1024)
                .setMaxCacheSize(64 * 1024 * 1024)
                .build();
        // The cache lives in a directory named cache and is capped at 64 MiB normally, 16 MiB when
        // disk space is low and 8 MiB when it is very low.
        Fresco.initialize(
                context,
                OkHttpImagePipelineConfigFactory.newBuilder(context, okHttpClient)
                        .setMainDiskCacheConfig(config)
                        .build()
        );
    }

    @Override
    public void loadImage(SimpleDraweeView simpleDraweeView, String url) {
        Intrinsics.checkNotNullParameter(simpleDraweeView, "simpleDraweeView");
        Intrinsics.checkNotNullParameter(url, "url");
        // Hands the URL to the view, which fetches it through the pipeline configured above.
        simpleDraweeView.setImageURI(url);
    }

}
