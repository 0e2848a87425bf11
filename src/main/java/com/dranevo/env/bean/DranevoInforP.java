package com.dranevo.env.bean;

import java.util.List;

/**
 * Pairs one DranevoInfor with its toplist; both stay null until assigned.
 */
public class DranevoInforP {
	public DranevoInfor dranevoInfo;
	public List<HomePageItem> toplist;
}
