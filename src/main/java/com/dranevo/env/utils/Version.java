/*
 * Fetches an AndroidManifest.xml over HTTP and pulls the versionName attribute from its manifest
 * element.
 */
package com.dranevo.env.utils;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 读取服务器上发布版本的 AndroidManifest.xml，得到其版本名
 */
public class Version {

	private String checkUrl;//AndroidManifest.xml地址

	public Version(String checkUrl) {
		this.checkUrl = checkUrl;
	}

	/**
	 * 网络版本的 android:versionName，取不到时返回 defValue
	 */
	public String getVersion(String defValue) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(checkUrl).openConnection();
		conn.setConnectTimeout(10000);
		InputStream is = conn.getInputStream();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, "UTF-8");
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				// Attributes are checked on manifest start tags only; the first match returns at
				// once, and the finally block still closes the stream.
				if (event == XmlPullParser.START_TAG && parser.getName().equals("manifest")) {
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						String name = parser.getAttributeName(i);
						// Both the bare and the prefixed names are accepted, covering parsers with
						// and without namespace processing.
						if (name.equals("versionName") || name.equals("android:versionName")) {
							return parser.getAttributeValue(i);
						}
					}
				}
				event = parser.next();
			}
		} finally {
			is.close();
		}
		// Reached only when the document ends without the attribute; connection or parse errors
		// are thrown instead.
		return defValue;
	}
}
