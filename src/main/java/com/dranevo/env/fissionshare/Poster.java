/*
 * Holds one poster's data as parsed from JSON, plus a selection flag used when the poster is shown
 * in a list.
 */
package com.dranevo.env.fissionshare;

public class Poster {
	public String activityCd;
    public String activityName;
    public String posterThumbnailUrl;
    public int isTarget;
    public String noTargetTips;
    public String posterUrl;
    public boolean isSelect;
}
