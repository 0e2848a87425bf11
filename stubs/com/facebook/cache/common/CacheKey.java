// Replacement for com.facebook.cache.common.CacheKey (Fresco, whose image pipeline needs native
// code): the key of an image in the disk cache.
package com.facebook.cache.common;

public interface CacheKey {
    String getUriString();
}
