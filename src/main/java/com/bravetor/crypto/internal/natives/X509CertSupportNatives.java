package com.bravetor.crypto.internal.natives;

import ej.sni.NativeException;

/**
 * Native bindings for X.509 parsing and certificate path checks. On failure, calls return one of
 * the negative codes below, each named after the Java exception it stands for. verify,
 * checkValidity and the path calls return 0 on success.
 */
public class X509CertSupportNatives {
	/**
	 * Native error code indicating a signature or validation failure.
	 */
	public static final int SIGNATURE_EXCEPTION = -1;

	/**
	 * Native error code indicating an invalid certificate.
	 */
	public static final int CERTIFICATE_EXCEPTION = -2;

	/**
	 * Native error code indicating an unsupported algorithm.
	 */
	public static final int NO_SUCH_ALGORITHM_EXCEPTION = -3;

	/**
	 * Native error code indicating an invalid key.
	 */
	public static final int INVALID_KEY_EXCEPTION = -4;

	/**
	 * Create a X509Certificate native object from certData bytes.
	 *
	 * @param certData The DER-encoded certificate bytes.
	 * @param certDataOfs The offset in certData bytes.
	 * @param certDataLen The certData length.
	 * @return the corresponding certificate id or an error code.
	 */
	public static native int parse(byte[] certData, int certDataOfs, int certDataLen);

	/**
	 * Gets key content.
	 *
	 * @param certData The DER-encoded certificate bytes.
	 * @param certDataLen The certData length.
	 * @return id of the key in native resources or error code.
	 */
	public static native int getKeyData(byte[] certData, int certDataLen) throws NativeException;

	/**
	 * Gets native close key id.
	 * @return the close key id.
	 */
	public static native int nativeGetCloseKeyId();

	/**
	 * Gets x500 principal content.
	 *
	 * @param cspData The certificate data.
	 * @param cspDataLen The cspData length.
	 * @param principalData The principal data buffer.
	 * @param principalDataLen The principalData length.
	 * @param issuer normal/issuer.
	 * @return the result or an error code.
	 */
	public static native int getX500PrincipalData(byte[] cspData, int cspDataLen, byte[] principalData, int principalDataLen,
												  boolean issuer) throws NativeException;

	/**
	 * Verifies the Certificate.
	 * 
	 * @param certData the certificate data
	 * @param certDataLen the certData length
	 * @param pkId the public key id
	 * @return Returns an error code in case of error and 0 otherwise.
	 */
	public static native int verify(byte[] certData, int certDataLen, int pkId) throws NativeException;

	/**
	 * Checks the validity of the Certificate.
	 * 
	 * @param certData the certificate data
	 * @param certDataLen the certData length
	 * @return Returns an error code in case of error and 0 otherwise.
	 */
	public static native int checkValidity(byte[] certData, int certDataLen) throws NativeException;

	/**
	 * Creates a new X509CertPathValidator native object.
	 *
	 * @return Returns the corresponding X509CertPathValidator handle id.
	 */
	public static native int newCertPathValidator();

	/**
	 * Adds a trusted certificate based on a well-know public key encoded DER certificate.
	 *
	 * @param cpvId the X509CertPathValidator handle id.
	 * @param cert the well-know public key encoded DER certificate.
	 * @return Returns an error code in case of error and 0 otherwise.
	 */
	public static native int appendTrustedCertificate(int cpvId, byte[] cert);

	/**
	 * Tells whether the native validator expects the certificate path in forward order.
	 *
	 * @return true if a forward certificate path is expected.
	 */
	public static native boolean expectForwardCertPath();

	/**
	 * Adds a certificate based on a well-know public key encoded DER certificate.
	 *
	 * @param cpvId the X509CertPathValidator handle id.
	 * @param cert the well-know public key encoded DER certificate.
	 * @return Returns an error code in case of error and 0 otherwise.
	 */
	public static native int appendCertToPath(int cpvId, byte[] cert);

	/**
	 * Validates the certificate path from a ordered list of certificates previously appended to the X509CertPathValidator.
	 *
	 * @param cpvId the X509CertPathValidator handle id.
	 * @return Returns an error code in case of error and 0 otherwise.
	 */
	public static native int validateCertPath(int cpvId);

	/**
	 * Closes the X509CertPathValidator, freeing allocated native resources.
	 *
	 * @param cpvId the X509CertPathValidator handle id.
	 * @return Returns an error code in case of error and 0 otherwise.
	 */
	public static native int closeCertPathValidator(int cpvId);

}
