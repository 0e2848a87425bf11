// Replacement for com.facebook.binaryresource.FileBinaryResource (Fresco): cached bytes kept in a
// file.
package com.facebook.binaryresource;

import java.io.File;

public class FileBinaryResource implements BinaryResource {

    private final File mFile;

    public FileBinaryResource(File file) {
        mFile = file;
    }

    public File getFile() {
        return mFile;
    }
}
