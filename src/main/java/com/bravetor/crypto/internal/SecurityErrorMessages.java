package com.bravetor.crypto.internal;

/**
 * The error messages of the security provider, by id. A message's <code>{n}</code> is replaced by its n-th argument.
 */
public class SecurityErrorMessages {

	private SecurityErrorMessages() {
	}

	/**
	 * Gets a message.
	 *
	 * @param id
	 *            the message id.
	 * @param args
	 *            the message arguments.
	 * @return the message, with its arguments in place.
	 */
	public static String messageAt(short id, Object... args) {
		String message = template(id);
		for (int i = 0; i < args.length; i++) {
			message = message.replace("{" + i + "}", String.valueOf(args[i])); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return message;
	}

	private static String template(short id) {
		switch (id) {
		case 1:
			return "Cipher not initialized"; //$NON-NLS-1$
		case 2:
			return "Unsupported mode: {0}"; //$NON-NLS-1$
		case 3:
			return "Unsupported padding: {0}"; //$NON-NLS-1$
		case 4:
			return "Wrong IV length: {0} bytes expected"; //$NON-NLS-1$
		case 5:
			return "Unsupported parameters: {0}"; //$NON-NLS-1$
		case 6:
			return "Parameters missing"; //$NON-NLS-1$
		case 7:
			return "Output buffer too short: {0} bytes needed"; //$NON-NLS-1$
		case 8:
			return "Input length not a multiple of {0} bytes"; //$NON-NLS-1$
		case 9:
			return "Invalid algorithm parameters"; //$NON-NLS-1$
		case 10:
			return "Decryption failed"; //$NON-NLS-1$
		case 11:
			return "Tag mismatch"; //$NON-NLS-1$
		case 12:
			return "Unsupported operation mode: {0}"; //$NON-NLS-1$
		case 13:
			return "Data must not be longer than {0} bytes"; //$NON-NLS-1$
		case 14:
			return "Unsupported key: {0}"; //$NON-NLS-1$
		case 15:
			return "Unsupported key type: {0}"; //$NON-NLS-1$
		case 16:
			return "Invalid key: nothing to wrap"; //$NON-NLS-1$
		case 17:
			return "Salt must be at least {0} bytes"; //$NON-NLS-1$
		case 18:
			return "Iteration count must be positive"; //$NON-NLS-1$
		case 19:
			return "Password must be ASCII"; //$NON-NLS-1$
		case 20:
			return "Unsupported key specification: {0}"; //$NON-NLS-1$
		case 26:
			return "Key length must be a multiple of {0} bytes"; //$NON-NLS-1$
		case 48:
			return "Exactly one of the public and private keys is needed"; //$NON-NLS-1$
		case 50:
			return "Password needed"; //$NON-NLS-1$
		case 51:
			return "Alias already holds a key entry"; //$NON-NLS-1$
		case 54:
			return "Unsupported key specification: {0}"; //$NON-NLS-1$
		case 55:
			return "Out of native memory while creating the public key"; //$NON-NLS-1$
		case 59:
			return "Unsupported transformation: {0}"; //$NON-NLS-1$
		case 60:
			return "Unsupported algorithm: {0}"; //$NON-NLS-1$
		case 64:
			return "Certificate expired"; //$NON-NLS-1$
		case 65:
			return "Certificate not yet valid"; //$NON-NLS-1$
		case 66:
			return "Certificate validity check failed: {0}"; //$NON-NLS-1$
		case 67:
			return "Certificate parsing failed"; //$NON-NLS-1$
		case 68:
			return "Unknown certificate format"; //$NON-NLS-1$
		case 96:
			return "Out of native memory while generating the secret"; //$NON-NLS-1$
		case 97:
			return "Key agreement failed: {0}"; //$NON-NLS-1$
		case 179:
			return "Invalid key: raw encoding needed"; //$NON-NLS-1$
		case 180:
			return "Out of native memory while initializing the cipher"; //$NON-NLS-1$
		case 181:
			return "Key entry could not be written"; //$NON-NLS-1$
		case 182:
			return "Certificate entry could not be written"; //$NON-NLS-1$
		case 183:
			return "Certificate chain could not be written"; //$NON-NLS-1$
		case 184:
			return "Entry could not be deleted"; //$NON-NLS-1$
		default:
			return "Security error " + id; //$NON-NLS-1$
		}
	}
}
