package com.dranevo.env.inspection.bean;

/**
 * 车检站相册
 */
public class Album {
    /**
     * path : string
     * thumbnail : string
     * url : string
     */

    public String path;
    /**
     * All three fields are strings and stay null when absent from the JSON.
     */
    public String thumbnail;
    public String url;
}
