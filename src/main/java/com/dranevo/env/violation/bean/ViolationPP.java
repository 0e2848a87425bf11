/*
 * Public-field holder for a place's name, contact details, coordinates and distance.
 */
package com.dranevo.env.violation.bean;

public class ViolationPP {

	public String id;
    public String name;
	public String address;
	public String phone;

	public double lat;
	public double lng;

	public Number distance;
	public String distanceDesc;
}
