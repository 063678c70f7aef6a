/*
 * Computes MD5 digests, either of a file's bytes or of a string's UTF-8 bytes, and renders them as
 * lowercase hex text. The file path streams the file through a digest in fixed-size chunks. Both
 * public entry points pass the raw 16-byte digest to a shared byte-to-hex converter. The catch
 * blocks only rethrow, so failures reach callers unchanged.
 */
package com.lanmeren.license.codec;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CipherMD5 {

	/**
	 * Yields 32 hex characters for any readable file; an unreadable or missing path surfaces as
	 * the IOException from md5.
	 */
	public static String getMd5(String filePath) throws NoSuchAlgorithmException, IOException {
		try {
			return getHexString(md5(filePath));
		} catch (UnsupportedEncodingException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		}
	}

	public static String getMd5ForString(String str) throws NoSuchAlgorithmException, IOException {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			// Fixing UTF-8 keeps the digest of non-ASCII text independent of the platform's
			// default charset.
			messageDigest.update(str.getBytes("UTF-8"));
			return getHexString(messageDigest.digest());
		} catch (NoSuchAlgorithmException e) {
			throw e;
		} catch (UnsupportedEncodingException e) {
			throw e;
		} catch (IOException e) {
			throw e;

		}
	}

	/** * 表示匹配的字符 */
	private static final byte[] hex_char_table = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
			'e', 'f' };

	/**
	 * 返回文件的MD5加密后的消息摘要
	 * 
	 * @param filePath:
	 *            计算的文件的路径名
	 * @return 最长16个byte数组
	 * @throws IOException
	 * @throws NoSuchAlgorithmException
	 */
	private static byte[] md5(String filePath) throws IOException, NoSuchAlgorithmException {
		MessageDigest digest = null;
		InputStream fis = null;
		int n = 0;
		byte[] buffer = new byte[8192];
		try {
			fis = new FileInputStream(filePath);
			digest = MessageDigest.getInstance("MD5");
			// read returns -1 at end of stream, which ends the loop; an empty file gives the
			// digest of zero bytes.
			while ((n = fis.read(buffer)) > 0) {
				digest.update(buffer, 0, n);
			}
		} catch (NoSuchAlgorithmException e) {
			throw e;
		} catch (FileNotFoundException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} finally {
			// Closing in finally releases the file handle even when reading fails.
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				throw e;
			}
		}
		return digest.digest();
	}

	/**
	 * 把字节转换成等效的字符串(0-9，a-f)表示
	 * 
	 * @param bytes
	 *            字节数组
	 * @throws UnsupportedEncodingException
	 */
	private static String getHexString(byte[] bytes) throws UnsupportedEncodingException {
		byte[] result = new byte[bytes.length * 2];
		int index = 0;
		for (byte b : bytes) {
			// The mask stops sign extension, keeping the index in 0..15; for example, byte 0xA7
			// (-89) gives 167 >>> 4 = 10 ('a') and 7 ('7'), producing "a7".
			result[index++] = hex_char_table[(b & 0xff) >>> 4];
			result[index++] = hex_char_table[b & 0xf];
		}
		return new String(result, "ASCII");
	}
}
