/*
 * Exposes DES encryption and decryption and MD5 hashing behind short method names. dt derives the
 * DES key from the caller's key text plus the hash of the file this class was loaded from. It
 * decrypts the text with that key and parses the result into name/value pairs. So the same text
 * decrypts only with the same key text and an identical code file.
 */
package com.lanmeren.license.function;

import com.lanmeren.license.codec.CipherDES;
import com.lanmeren.license.codec.CipherMD5;

import java.io.File;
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

public class Method implements MethodInterface {

	@Override
	public HashMap<String, String> dt(String key1, String str)throws InvalidKeyException, BadPaddingException,
	IllegalBlockSizeException, InvalidAlgorithmParameterException, InvalidKeySpecException,
	NoSuchPaddingException, NoSuchAlgorithmException, IOException, URISyntaxException {
		HashMap<String, String> map = new HashMap<String, String>();
		// The key becomes 64 hex characters: 32 from the given text and 32 from the code
		// location's file. If that location is a directory, opening it fails and md throws.
		key1 = mds(key1) + md(new File(Method.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getAbsolutePath());
		// The decrypted text is expected in the form "a=1;b=2".
		String[] arrayStr = dd(key1,str).split(";");
		for (String atr:arrayStr) {
			// Pieces with no '=' or a leading '=' are skipped. The value keeps everything after
			// the first '=', so "k=a=b" maps k to "a=b". Repeated names keep the last value.
			if(atr.indexOf("=") > 0)map.put(atr.substring(0,atr.indexOf("=")), atr.substring(atr.indexOf("=") + 1,atr.length()));
		}
		return map;
	}
	
	@Override
	public String dd(String key1, String str)throws InvalidKeyException, BadPaddingException,
	IllegalBlockSizeException, InvalidAlgorithmParameterException, InvalidKeySpecException,
	NoSuchPaddingException, NoSuchAlgorithmException, IOException {
		// A new cipher is built per call and Method holds no state, so de and dd must be given the
		// same key text for text to round-trip.
		return new CipherDES(key1).decrypt(str);
	}
	
	@Override
	public String de(String key1, String str)throws InvalidKeyException, BadPaddingException,
	IllegalBlockSizeException, UnsupportedEncodingException,
	InvalidAlgorithmParameterException, InvalidKeySpecException,
	NoSuchPaddingException, NoSuchAlgorithmException {
		return new CipherDES(key1).encrypt(str);
	}
	
	@Override
	public String md(String filePath)throws IOException, NoSuchAlgorithmException {
		return CipherMD5.getMd5(filePath);
	}
	
	@Override
	public String mds(String str)throws NoSuchAlgorithmException, IOException {
		return CipherMD5.getMd5ForString(str);
	}	
}
