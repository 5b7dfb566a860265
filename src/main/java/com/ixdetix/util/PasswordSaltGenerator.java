package com.ixdetix.util;

import com.dorvatec.Config;
import com.dorvatec.Logger;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

/**
 * Class: PasswordSaltGenerator
 * Desc:   This Password Salt Generator should be used whenever 
 *         salting as a way to generate passwords.
 *          
 *         This utility was written as a singleton.
 *         The salt length is read from the "password.salt.length"
 *         property and defaults to 16 bytes.
 */
public class PasswordSaltGenerator {
	private static PasswordSaltGenerator passwordSaltGenerator;
	/**
	 * Read once when the class loads, so changing the property later does not change the salt
	 * length.
	 */
	public static final int SALT_LENGTH = Config.getInt("password.salt.length", 16);
	private SecureRandom sr;
	private static Logger logger = Logger.getLogger(PasswordSaltGenerator.class);
	
	/**
	 * Use this method to get the handle for this PasswordSaltGenerator
	 */
	public static PasswordSaltGenerator getInstance(){
		if ( passwordSaltGenerator == null){
			passwordSaltGenerator = new PasswordSaltGenerator();
		}
		return passwordSaltGenerator;
	}
	
	/**
	 * The constructor for this class is a private one 
	 * since this is a singleton. 
	 */
	private PasswordSaltGenerator(){
	}
	
	/**
	 * This is the method that all the agents
	 * who want the salt must call. 
	 */
	public byte[] generateSalt(){
		// Create the salt
		byte[] salt = new byte[SALT_LENGTH];
		// Create a "random" number - "strong" generator
		try {
			// A new generator is obtained on every call; if the named algorithm or provider is
			// missing, the default SecureRandom is used, so a salt is still produced.
			sr = SecureRandom.getInstance("SHA1PRNG", "SUN");
		} 
		catch (NoSuchAlgorithmException e) {
		   logger.info("Could not locate PRNG Algorithm. Using Default " + e.getMessage());
		   sr = new SecureRandom();
		} 
		catch (NoSuchProviderException e) {
			logger.info("Could not locate PRNG Provider. Using Default " + e.getMessage());
			sr = new SecureRandom();
		}
		// Get a random salt
		sr.nextBytes(salt);
		// Each call returns a fresh array of SALT_LENGTH random bytes, 16 unless configured.
		return salt;
	}

}
