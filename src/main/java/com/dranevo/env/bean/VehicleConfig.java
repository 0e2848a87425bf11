/*
 * Holds four lists of vehicle options, each null until assigned.
 */
package com.dranevo.env.bean;

import java.util.List;

public class VehicleConfig {
	public List<String> vehicleProvinces;
	public List<String> vehicleType;
	public List<String> vehicleColors;
	public List<String> vehicleUseType;

}
