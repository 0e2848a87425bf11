// Replacement for com.facebook.cache.disk.FileCache (Fresco): the disk cache of downloaded images,
// one file per cache key in a folder of the app's cache directory.
package com.facebook.cache.disk;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;

import java.io.File;
import java.security.MessageDigest;

public class FileCache {

    private final File mDir;

    public FileCache(File dir) {
        mDir = dir;
    }

    public boolean hasKey(CacheKey key) {
        return fileFor(key).isFile();
    }

    public BinaryResource getResource(CacheKey key) {
        File f = fileFor(key);
        return f.isFile() ? new FileBinaryResource(f) : null;
    }

    /** Where the bytes for the key are (or will be) stored. */
    public File fileFor(CacheKey key) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(key.getUriString().getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return new File(mDir, sb + ".cnt");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
