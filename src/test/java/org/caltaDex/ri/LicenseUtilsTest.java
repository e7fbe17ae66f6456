/*
 * Exercises LicenseUtils.checkLicense end to end. Licences built by Encrypt for this machine's
 * code, with and without a date window, are written to a temporary file and must pass. A foreign
 * code, a window that has ended and a missing file must each be refused.
 */
package org.caltaDex.ri;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.caltaDex.ri.encrypt.Encrypt;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenseUtilsTest {

	@TempDir
	File folder;

	private File licence(String text) throws Exception {
		File file = new File(folder, "kyjszj.dat");
		Files.writeString(file.toPath(), text);
		return file;
	}

	private static String day(int fromToday) {
		// BASIC_ISO_DATE formats the shifted date as yyyyMMdd, eight digits with no separators.
		return LocalDate.now().plusDays(fromToday).format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	@Test
	void licenceForThisMachinePasses() throws Exception {
		byte[] code = CodeUtils.getRiSN().getBytes();
		assertTrue(LicenseUtils.checkLicense(licence(Encrypt.encryptCertificate(code))));
		// A window from yesterday to tomorrow contains today, so the dated licence passes as well.
		assertTrue(LicenseUtils.checkLicense(licence(Encrypt.encryptCertificate(code, day(-1), day(1)))));
	}

	@Test
	void licenceForAnotherMachineOrAnEndedRangeIsRefused() throws Exception {
		assertFalse(LicenseUtils.checkLicense(licence(Encrypt.encryptCertificate("00000000-0000000000000000".getBytes()))));
		byte[] code = CodeUtils.getRiSN().getBytes();
		// The window ends yesterday, so the licence is refused even though the machine code
		// matches.
		assertFalse(LicenseUtils.checkLicense(licence(Encrypt.encryptCertificate(code, day(-30), day(-1)))));
	}

	@Test
	void missingFileFailsTheAssertion() {
		Exception e = assertThrows(IllegalArgumentException.class,
				() -> LicenseUtils.checkLicense(new File(folder, "missing.dat")));
		assertEquals("授权文件不存在！", e.getMessage());
	}
}
