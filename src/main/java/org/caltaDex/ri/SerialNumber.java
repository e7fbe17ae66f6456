/*
 * Reads machine identifiers by running the wmic command: the volume serial of a given drive letter
 * and the processor ID, both read by one parser that drops the header row.
 */
package org.caltaDex.ri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 本机硬件序列号，由 Windows 的 wmic 查询
 */
public class SerialNumber {

	/**
	 * 硬盘（卷）序列号，drive 为盘符，如 "c"
	 */
	public static String getHardDiskSN(String drive) throws IOException {
		return value(new ProcessBuilder("wmic", "logicaldisk", "where", "DeviceID='" + drive.toUpperCase() + ":'", "get",
				"VolumeSerialNumber").start());
	}

	/**
	 * CPU 序列号
	 */
	public static String getCPUSerial() throws IOException {
		return value(new ProcessBuilder("wmic", "cpu", "get", "ProcessorId").start());
	}

	/**
	 * wmic 输出中表头之后的第一个非空行
	 */
	private static String value(Process wmic) throws IOException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(wmic.getInputStream()))) {
			// Blank lines are filtered before skip(1), so the header is dropped even when wmic
			// pads its output; with no value row the result is null.
			return reader.lines().map(String::trim).filter(line -> !line.isEmpty()).skip(1).findFirst().orElse(null);
		}
	}
}
