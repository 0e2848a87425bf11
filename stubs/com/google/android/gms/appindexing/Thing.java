// Stand-in for com.google.android.gms.appindexing.Thing (Google App Indexing): what a screen shows.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Thing {

    private Thing() {
    }

    public static final class Builder {
        private String mName;
        private Uri mUrl;

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setUrl(Uri url) {
            mUrl = url;
            return this;
        }

        public Thing build() {
            return new Thing();
        }
    }
}
