/*
 * Integration checks that a licence made by de, under mds of a key followed by md of the location
 * holding Method, comes back from dt given only the plain key.
 */
package com.lanmeren.license.function;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.HashMap;

import javax.crypto.BadPaddingException;

import org.junit.Test;

public class MethodIT {

	private final Method method = new Method();

	private String licence() throws Exception {
		String jar = new File(Method.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getAbsolutePath();
		return method.de(method.mds("key") + method.md(jar), "name=张三;days=30;note");
	}

	@Test
	public void dtReadsFieldsOfLicence() throws Exception {
		// The licence's trailing note has no '=', and the expected map leaves it out.
		HashMap<String, String> fields = new HashMap<String, String>();
		fields.put("name", "张三");
		fields.put("days", "30");
		assertEquals(fields, method.dt("key", licence()));
	}

	@Test(expected = BadPaddingException.class)
	public void dtUnderAnotherKeyFails() throws Exception {
		// A key that differs from the one used by licence() is expected to fail at padding
		// removal.
		method.dt("other", licence());
	}
}
