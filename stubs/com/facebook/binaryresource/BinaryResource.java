// Replacement for com.facebook.binaryresource.BinaryResource (Fresco): bytes held in a cache.
package com.facebook.binaryresource;

public interface BinaryResource {
}
