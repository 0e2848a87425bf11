// Stand-in for com.umeng.socialize.ShareContent (Umeng social SDK): the text of a share.
package com.umeng.socialize;

public class ShareContent {
    public String mTitle;
    public String mText;
    public String mTargetUrl;
}
