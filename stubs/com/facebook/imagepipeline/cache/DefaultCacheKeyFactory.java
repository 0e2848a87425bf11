// Replacement for com.facebook.imagepipeline.cache.DefaultCacheKeyFactory (Fresco): the disk cache
// key of a request is its URI.
package com.facebook.imagepipeline.cache;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.ImageRequest;

public class DefaultCacheKeyFactory {

    private static final DefaultCacheKeyFactory INSTANCE = new DefaultCacheKeyFactory();

    public static DefaultCacheKeyFactory getInstance() {
        return INSTANCE;
    }

    public CacheKey getEncodedCacheKey(ImageRequest request, Object callerContext) {
        return new SimpleCacheKey(String.valueOf(request.getSourceUri()));
    }
}
