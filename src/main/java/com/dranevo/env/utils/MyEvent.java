/*
 * Pairs an integer tag with an arbitrary payload object for passing values between components;
 * both can be replaced through setters.
 */
package com.dranevo.env.utils;

/**
 * @ClassName: MyEvent
 * @Description: 事件类，用于传值
 * 
 */
public class MyEvent {
	private int messageTag = -2;
	private Object eventObject;
	
	/**
	 * The Integer argument is unboxed into the int field, so passing null throws a
	 * NullPointerException.
	 */
	public MyEvent(Integer messageTag, Object eventObject) {
		this.messageTag = messageTag;
		this.eventObject = eventObject;
	}

	public int getMessageTag() {
		return messageTag;
	}

	public void setMessageTag(int messageTag) {
		this.messageTag = messageTag;
	}

	public Object getEventObject() {
		return eventObject;
	}

	public void setEventObject(Object eventObject) {
		this.eventObject = eventObject;
	}

}
