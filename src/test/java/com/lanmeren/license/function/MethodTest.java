/*
 * Unit checks on Method: the hex digests expected from md and mds, md on a missing file, and de/dd
 * round trips under matching and mismatched keys. The TemporaryFolder rule gives each test a fresh
 * directory and deletes it afterwards.
 */
package com.lanmeren.license.function;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import javax.crypto.BadPaddingException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MethodTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Method method = new Method();

	@Test
	public void mdHashesFile() throws Exception {
		File file = folder.newFile();
		// The exact bytes, newline included, matter, because the expected digest covers every byte
		// of the file.
		Files.write(file.toPath(), "hello\n".getBytes("UTF-8"));
		assertEquals("b1946ac92492d2347c6235b4d2611184", method.md(file.getPath()));
	}

	@Test(expected = FileNotFoundException.class)
	public void mdOfMissingFileThrows() throws Exception {
		method.md(new File(folder.getRoot(), "missing").getPath());
	}

	@Test
	public void mdsHashesString() throws Exception {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", method.mds("abc"));
		assertEquals("a7bac2239fcdcb3a067903d8077c4a07", method.mds("中文"));
	}

	@Test
	public void ddGivesBackWhatDeEncrypted() throws Exception {
		assertEquals("name=张三;days=30", method.dd("key", method.de("key", "name=张三;days=30")));
	}

	@Test(expected = BadPaddingException.class)
	public void ddUnderAnotherKeyFails() throws Exception {
		// A different key is expected to throw, not to return altered text.
		method.dd("other", method.de("key", "name=张三;days=30"));
	}
}
