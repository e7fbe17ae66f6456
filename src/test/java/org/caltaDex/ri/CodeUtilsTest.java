/*
 * Checks that the machine code from CodeUtils.getRiSN splits into exactly two hyphen-joined parts,
 * none blank, a wmic header name or the text "null".
 */
package org.caltaDex.ri;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

class CodeUtilsTest {

	@Test
	void machineCodeIsDiskSerialHyphenCpuSerial() throws Exception {
		String[] parts = CodeUtils.getRiSN().split("-");
		assertEquals(2, parts.length);
		for (String part : parts) {
			assertFalse(part.isBlank());
			assertFalse(List.of("VolumeSerialNumber", "ProcessorId", "null").contains(part));
		}
	}
}
