/*
 * Declares five operations for the licence code: dt returns a String-to-String HashMap and the
 * other four return Strings. Each signature lists its checked exceptions, so callers must handle
 * or rethrow them. Only dt declares URISyntaxException, only de declares
 * UnsupportedEncodingException, and md and mds declare only IOException and
 * NoSuchAlgorithmException.
 */
package com.lanmeren.license.function;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface MethodInterface {

	HashMap<String, String> dt(String key1, String str)throws InvalidKeyException, BadPaddingException,
	IllegalBlockSizeException, InvalidAlgorithmParameterException, InvalidKeySpecException,
	NoSuchPaddingException, NoSuchAlgorithmException, IOException, URISyntaxException;

	String dd(String key1, String str)throws InvalidKeyException, BadPaddingException,
	IllegalBlockSizeException, InvalidAlgorithmParameterException, InvalidKeySpecException,
	NoSuchPaddingException, NoSuchAlgorithmException, IOException;

	String de(String key1, String str)throws InvalidKeyException, BadPaddingException,
	IllegalBlockSizeException, UnsupportedEncodingException,
	InvalidAlgorithmParameterException, InvalidKeySpecException,
	NoSuchPaddingException, NoSuchAlgorithmException;

	String md(String filePath)throws IOException, NoSuchAlgorithmException;

	/**
	 * The tests expect a 32-character lowercase hex digest, for example
	 * 900150983cd24fb0d6963f7d28e17f72 for abc.
	 */
	String mds(String str)throws NoSuchAlgorithmException, IOException;
}
