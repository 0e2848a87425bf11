package com.dranevo.env.upload;

import java.io.File;
import java.util.Map;

/**
 * Interface for a Parser to get Posted Multipart objects from a request
 */
public interface MultiPartRequest {

    /**
     * Add a file upload to this Request
     */
    public void addFileUpload( String fileName, File content );

    /**
     * Add a String upload to this Request
     */
    public void addStringUpload( String key, String content );

    /**
     * Get any files uploaded as a result of this request
     */
    public Map<String, File> getFileUploads();

    /**
     * Get any String content uploaded as a result of this request
     */
    public Map<String, String> getStringUploads();
}
