/*
 * Splits a dotted property path one segment at a time. The constructor takes the first segment's
 * name and bracketed index and keeps the rest as children; next() parses the rest the same way.
 */
package com.ralravel.utils.reflection.property;

/**
 * 属性路径分词：例如 "users[0].name" 先得到名称 users、下标 0，next() 得到 name
 */
public class PropertyTokenizer {
	private final String name;
	private final String index;
	private final String children;
	private final String fullname;

	public PropertyTokenizer(String fullname) {
		this.fullname = fullname;
		String current = fullname;
		// Only the first '.' splits, so "a.b.c" gives the name "a" with the children "b.c".
		int delim = current.indexOf('.');
		if (delim > -1) {
			children = current.substring(delim + 1);
			current = current.substring(0, delim);
		} else {
			children = null;
		}
		delim = current.indexOf('[');
		if (delim > -1) {
			// Takes everything between '[' and the segment's last character, which is taken to be
			// ']'; "users[0]" gives "0".
			index = current.substring(delim + 1, current.length() - 1);
			current = current.substring(0, delim);
		} else {
			index = null;
		}
		name = current;
	}

	public String getName() {
		return name;
	}

	/**
	 * 下标文本，没有下标时为 null
	 */
	public String getIndex() {
		return index;
	}

	public String getFullname() {
		return fullname;
	}

	public boolean hasNext() {
		return children != null;
	}

	/**
	 * Call only when hasNext() is true, since otherwise children is null.
	 */
	public PropertyTokenizer next() {
		return new PropertyTokenizer(children);
	}
}
