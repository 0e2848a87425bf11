/*
 * Wraps one command string, fixed at construction, without checking or converting it.
 */
package com.dranevo.env.recharge.btutil;

/**
 * 一条 CPU 卡命令(APDU)
 */
public class CpuCardCommand {

	private String commandString;

	public CpuCardCommand(String commandString) {
		this.commandString = commandString;
	}

	/**
	 * 十六进制大写的命令串
	 */
	public String getCommandString() {
		return commandString;
	}
}
