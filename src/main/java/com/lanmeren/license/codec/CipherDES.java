/*
 * Encrypts and decrypts UTF-8 strings with DES in CBC mode and PKCS5 padding, taking both key and
 * IV from one passphrase. The constructor hashes the passphrase once and keeps key and IV in final
 * fields. Every encrypt or decrypt call then builds a fresh Cipher from them, so one instance
 * serves many calls. Ciphertext is carried as standard Base64 text.
 */
package com.lanmeren.license.codec;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CipherDES {

	private final SecretKey secretKey;

	private final IvParameterSpec iv;

	/**
	 * 密钥的MD5摘要: 前8个byte为DES密钥, 后8个byte为IV
	 */
	public CipherDES(String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
		// DESKeySpec reads only the first 8 bytes of the 16-byte digest.
		secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(digest));
		// The IV is fixed per passphrase, so the same plaintext always encrypts to the same Base64
		// string.
		iv = new IvParameterSpec(digest, 8, 8);
	}

	public String encrypt(String str) throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException,
			InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchAlgorithmException {
		// Padding rounds up to whole 8-byte blocks: 5 UTF-8 bytes become 8 cipher bytes and 12
		// Base64 characters, and exactly 8 bytes become 16 and 24.
		return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(str.getBytes(StandardCharsets.UTF_8)));
	}

	public String decrypt(String str) throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException,
			InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchAlgorithmException {
		// Under a wrong passphrase the padding check usually fails with BadPaddingException, and
		// malformed Base64 throws IllegalArgumentException before any decryption.
		return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(str)), StandardCharsets.UTF_8);
	}

	private Cipher cipher(int mode) throws InvalidKeyException, InvalidAlgorithmParameterException,
			NoSuchPaddingException, NoSuchAlgorithmException {
		// A new Cipher per call, because an initialised Cipher carries state between calls.
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(mode, secretKey, iv);
		return cipher;
	}
}
