package com.dorrorix.pieceful_android.lib.utils;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;

/**
 * Fresco's image pipeline configuration, and the cache folder the app keeps its files in.
 */
public class ImagePipelineConfigFactory {
    private static ImagePipelineConfig sImagePipelineConfig;

    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        // Built once from the first context passed; later contexts are ignored.
        if (sImagePipelineConfig == null) {
            sImagePipelineConfig = ImagePipelineConfig.newBuilder(context)
                    .setDownsampleEnabled(true)
                    .build();
        }
        return sImagePipelineConfig;
    }

    /**
     * The external cache folder, or the internal one when no external storage is mounted.
     */
    public static File getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
