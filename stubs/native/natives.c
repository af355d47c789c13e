/*
 * Stand-in for the device's native crypto library and display support natives: one JNI forwarder
 * per native method declared in com.bravetor.crypto.internal (and ej.microui.display), each calling
 * the static Java method of the same name and shape on the stand-in class <Class>Hil (stubs/java),
 * which does the work with the JDK. A Java exception thrown there is left pending, so it is thrown
 * from the native method. The natives that nothing calls (X509CertSupportNatives' certificate path
 * ones, NativeSignatureSpi.getAlgOID) have no stand-in method: they throw NoSuchMethodError.
 */
#include <jni.h>

/* Finds the stand-in method once; returns from the forwarder when it can't be found (an error is pending). */
#define FORWARD(klass, name, sig, ret) \
	static jclass c = NULL; \
	static jmethodID m = NULL; \
	if (m == NULL) { \
		jclass local = (*env)->FindClass(env, klass); \
		if (local == NULL) { \
			return ret; \
		} \
		c = (jclass) (*env)->NewGlobalRef(env, local); \
		m = (*env)->GetStaticMethodID(env, c, name, sig); \
		if (m == NULL) { \
			return ret; \
		} \
	}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_NativePrivateKey_nativeGetEncodedMaxSize(JNIEnv *env, jclass cls, jint nativeId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativePrivateKeyHil", "nativeGetEncodedMaxSize", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, nativeId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_NativePrivateKey_nativeGetEncoded(JNIEnv *env, jclass cls, jint nativeId, jbyteArray output, jint outputSize) {
	FORWARD("com/bravetor/crypto/internal/hil/NativePrivateKeyHil", "nativeGetEncoded", "(I[BI)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, nativeId, output, outputSize);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_NativePrivateKey_nativeGetOutputSize(JNIEnv *env, jclass cls, jint nativeId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativePrivateKeyHil", "nativeGetOutputSize", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, nativeId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_NativePublicKey_nativeGetEncodedMaxSize(JNIEnv *env, jclass cls, jint nativeId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativePublicKeyHil", "nativeGetEncodedMaxSize", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, nativeId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_NativePublicKey_nativeGetEncoded(JNIEnv *env, jclass cls, jint nativeId, jbyteArray output, jint outputSize) {
	FORWARD("com/bravetor/crypto/internal/hil/NativePublicKeyHil", "nativeGetEncoded", "(I[BI)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, nativeId, output, outputSize);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_NativePublicKey_nativeGetOutputSize(JNIEnv *env, jclass cls, jint nativeId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativePublicKeyHil", "nativeGetOutputSize", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, nativeId);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_NativeSecurityProvider_initializeNative(JNIEnv *env, jclass cls) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSecurityProviderHil", "initializeNative", "()V", );
	(*env)->CallStaticVoidMethod(env, c, m);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeAESWrapCipherSpi_nativeGetTransformation(JNIEnv *env, jclass cls, jbyteArray transformation) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeAESWrapCipherSpiHil", "nativeGetTransformation", "([B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, transformation);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeAESWrapCipherSpi_nativeInit(JNIEnv *env, jclass cls, jint nativeTransformationId, jboolean forUnwrap, jint keyId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeAESWrapCipherSpiHil", "nativeInit", "(IZI)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, nativeTransformationId, forUnwrap, keyId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeAESWrapCipherSpi_nativeWrap(JNIEnv *env, jclass cls, jint nativeTransformationId, jint id, jint keyId, jbyteArray output, jint outputOffset, jint keySize, jbyteArray algoCString) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeAESWrapCipherSpiHil", "nativeWrap", "(III[BII[B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, nativeTransformationId, id, keyId, output, outputOffset, keySize, algoCString);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeAESWrapCipherSpi_nativeUnWrap(JNIEnv *env, jclass cls, jint nativeTransformationId, jint id, jbyteArray input, jint inputOffset, jint inputLength, jbyteArray algoCString) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeAESWrapCipherSpiHil", "nativeUnWrap", "(II[BII[B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, nativeTransformationId, id, input, inputOffset, inputLength, algoCString);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_cipher_NativeAESWrapCipherSpi_nativeClose(JNIEnv *env, jclass cls, jint nativeTransformationId, jint id) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeAESWrapCipherSpiHil", "nativeClose", "(II)V", );
	(*env)->CallStaticVoidMethod(env, c, m, nativeTransformationId, id);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeAESWrapCipherSpi_nativeGetCloseId(JNIEnv *env, jclass cls, jint nativeTransformationId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeAESWrapCipherSpiHil", "nativeGetCloseId", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, nativeTransformationId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeCipherSpi_nativeGetTransformationDescription(JNIEnv *env, jclass cls, jbyteArray cString, jbyteArray description) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeCipherSpiHil", "nativeGetTransformationDescription", "([B[B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, cString, description);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeCipherSpi_nativeGetBufferedLength(JNIEnv *env, jclass cls, jint transformationId, jint id) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeCipherSpiHil", "nativeGetBufferedLength", "(II)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, transformationId, id);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_cipher_NativeCipherSpi_nativeGetIV(JNIEnv *env, jclass cls, jint transformationId, jint id, jbyteArray iv, jint ivLength) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeCipherSpiHil", "nativeGetIV", "(II[BI)V", );
	(*env)->CallStaticVoidMethod(env, c, m, transformationId, id, iv, ivLength);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_cipher_NativeCipherSpi_nativeSetIV(JNIEnv *env, jclass cls, jint transformationId, jint id, jbyteArray iv, jint ivLength) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeCipherSpiHil", "nativeSetIV", "(II[BI)V", );
	(*env)->CallStaticVoidMethod(env, c, m, transformationId, id, iv, ivLength);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeCipherSpi_nativeGetIVLength(JNIEnv *env, jclass cls, jint transformationId, jint id) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeCipherSpiHil", "nativeGetIVLength", "(II)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, transformationId, id);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeCipherSpi_nativeInit(JNIEnv *env, jclass cls, jint transformationId, jboolean forUnwrap, jint keyId, jbyteArray iv, jint ivLength, jint tagLength) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeCipherSpiHil", "nativeInit", "(IZI[BII)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, transformationId, forUnwrap, keyId, iv, ivLength, tagLength);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeCipherSpi_nativeDecrypt(JNIEnv *env, jclass cls, jint transformationId, jint id, jbyteArray input, jint inputOffset, jint inputLength, jbyteArray output, jint outputOffset, jboolean isLastBuffer) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeCipherSpiHil", "nativeDecrypt", "(II[BII[BIZ)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, transformationId, id, input, inputOffset, inputLength, output, outputOffset, isLastBuffer);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeCipherSpi_nativeEncrypt(JNIEnv *env, jclass cls, jint transformationId, jint id, jbyteArray input, jint inputOffset, jint inputLength, jbyteArray output, jint outputOffset, jboolean isLastBuffer) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeCipherSpiHil", "nativeEncrypt", "(II[BII[BIZ)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, transformationId, id, input, inputOffset, inputLength, output, outputOffset, isLastBuffer);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_cipher_NativeCipherSpi_nativeUpdateAAD(JNIEnv *env, jclass cls, jint transformationId, jint id, jbyteArray src, jint offset, jint len) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeCipherSpiHil", "nativeUpdateAAD", "(II[BII)V", );
	(*env)->CallStaticVoidMethod(env, c, m, transformationId, id, src, offset, len);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_cipher_NativeCipherSpi_nativeClose(JNIEnv *env, jclass cls, jint transformationId, jint id) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeCipherSpiHil", "nativeClose", "(II)V", );
	(*env)->CallStaticVoidMethod(env, c, m, transformationId, id);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeCipherSpi_nativeGetCloseId(JNIEnv *env, jclass cls, jint transformationId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeCipherSpiHil", "nativeGetCloseId", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, transformationId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeRSACipherSpi_nativeGetTransformationDescription(JNIEnv *env, jclass cls, jbyteArray cString, jbyteArray description) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeRSACipherSpiHil", "nativeGetTransformationDescription", "([B[B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, cString, description);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeRSACipherSpi_nativeInit(JNIEnv *env, jclass cls, jint transformationId, jboolean forUnwrap, jint keyId, jint paddingType, jint hash) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeRSACipherSpiHil", "nativeInit", "(IZIII)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, transformationId, forUnwrap, keyId, paddingType, hash);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeRSACipherSpi_nativeEncrypt(JNIEnv *env, jclass cls, jint transformationId, jint id, jbyteArray input, jint inputOffset, jint inputLength, jbyteArray output, jint outputOffset) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeRSACipherSpiHil", "nativeEncrypt", "(II[BII[BI)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, transformationId, id, input, inputOffset, inputLength, output, outputOffset);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeRSACipherSpi_nativeDecrypt(JNIEnv *env, jclass cls, jint transformationId, jint id, jbyteArray input, jint inputOffset, jint inputLength, jbyteArray output, jint outputOffset) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeRSACipherSpiHil", "nativeDecrypt", "(II[BII[BI)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, transformationId, id, input, inputOffset, inputLength, output, outputOffset);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_cipher_NativeRSACipherSpi_nativeClose(JNIEnv *env, jclass cls, jint transformationId, jint id) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeRSACipherSpiHil", "nativeClose", "(II)V", );
	(*env)->CallStaticVoidMethod(env, c, m, transformationId, id);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_cipher_NativeRSACipherSpi_nativeGetCloseId(JNIEnv *env, jclass cls, jint transformationId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeRSACipherSpiHil", "nativeGetCloseId", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, transformationId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_digest_NativeMessageDigestSpi_nativeGetAlgorithmDescription(JNIEnv *env, jclass cls, jbyteArray algorithm, jbyteArray description) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeMessageDigestSpiHil", "nativeGetAlgorithmDescription", "([B[B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algorithm, description);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_digest_NativeMessageDigestSpi_nativeInit(JNIEnv *env, jclass cls, jint algId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeMessageDigestSpiHil", "nativeInit", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algId);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_digest_NativeMessageDigestSpi_nativeClose(JNIEnv *env, jclass cls, jint algId, jint nativeId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeMessageDigestSpiHil", "nativeClose", "(II)V", );
	(*env)->CallStaticVoidMethod(env, c, m, algId, nativeId);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_digest_NativeMessageDigestSpi_nativeUpdate(JNIEnv *env, jclass cls, jint algId, jint nativeId, jbyteArray b, jint ofs, jint len) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeMessageDigestSpiHil", "nativeUpdate", "(II[BII)V", );
	(*env)->CallStaticVoidMethod(env, c, m, algId, nativeId, b, ofs, len);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_digest_NativeMessageDigestSpi_nativeDigest(JNIEnv *env, jclass cls, jint algId, jint nativeId, jbyteArray out, jint ofs, jint len) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeMessageDigestSpiHil", "nativeDigest", "(II[BII)V", );
	(*env)->CallStaticVoidMethod(env, c, m, algId, nativeId, out, ofs, len);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_digest_NativeMessageDigestSpi_nativeGetCloseId(JNIEnv *env, jclass cls, jint algId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeMessageDigestSpiHil", "nativeGetCloseId", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_keyfactory_NativeKeyFactorySpi_nativeGetAlgorithmDescription(JNIEnv *env, jclass cls, jbyteArray algorithm) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeKeyFactorySpiHil", "nativeGetAlgorithmDescription", "([B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algorithm);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_keyfactory_NativeKeyFactorySpi_nativeGetPrivateKeyData(JNIEnv *env, jclass cls, jint algId, jbyteArray format, jbyteArray encodedKey, jint encodedKeyLength) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeKeyFactorySpiHil", "nativeGetPrivateKeyData", "(I[B[BI)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algId, format, encodedKey, encodedKeyLength);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_keyfactory_NativeKeyFactorySpi_nativeGetPublicKeyData(JNIEnv *env, jclass cls, jint algId, jbyteArray format, jbyteArray encodedKey, jint encodedKeyLength) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeKeyFactorySpiHil", "nativeGetPublicKeyData", "(I[B[BI)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algId, format, encodedKey, encodedKeyLength);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_keyfactory_NativeKeyFactorySpi_nativeGetPrivateKeyCloseId(JNIEnv *env, jclass cls, jint algId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeKeyFactorySpiHil", "nativeGetPrivateKeyCloseId", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_keyfactory_NativeKeyFactorySpi_nativeGetPublicKeyCloseId(JNIEnv *env, jclass cls, jint algId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeKeyFactorySpiHil", "nativeGetPublicKeyCloseId", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_keyfactory_NativeKeyFactorySpi_ecPublicKeyFromRaw(JNIEnv *env, jclass cls, jbyteArray curveName, jbyteArray x, jbyteArray y) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeKeyFactorySpiHil", "ecPublicKeyFromRaw", "([B[B[B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, curveName, x, y);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_keypairgen_NativeKeyPairGeneratorSpi_nativeGetAlgorithm(JNIEnv *env, jclass cls, jbyteArray algorithm) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeKeyPairGeneratorSpiHil", "nativeGetAlgorithm", "([B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algorithm);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_keypairgen_NativeKeyPairGeneratorSpi_nativeGenerateKeyPair(JNIEnv *env, jclass cls, jint algId, jint keySize, jint publicExponent, jbyteArray stdName) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeKeyPairGeneratorSpiHil", "nativeGenerateKeyPair", "(III[B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algId, keySize, publicExponent, stdName);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_keypairgen_NativeKeyPairGeneratorSpi_nativeGetCloseId(JNIEnv *env, jclass cls, jint algId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeKeyPairGeneratorSpiHil", "nativeGetCloseId", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_mac_NativeMacSpi_nativeGetAlgorithmDescription(JNIEnv *env, jclass cls, jbyteArray algorithm, jbyteArray description) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeMacSpiHil", "nativeGetAlgorithmDescription", "([B[B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algorithm, description);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_mac_NativeMacSpi_nativeInit(JNIEnv *env, jclass cls, jint algId, jbyteArray secretKey, jint secretKeyLength) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeMacSpiHil", "nativeInit", "(I[BI)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algId, secretKey, secretKeyLength);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_mac_NativeMacSpi_nativeUpdate(JNIEnv *env, jclass cls, jint algId, jint nativeId, jbyteArray b, jint ofs, jint len) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeMacSpiHil", "nativeUpdate", "(II[BII)V", );
	(*env)->CallStaticVoidMethod(env, c, m, algId, nativeId, b, ofs, len);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_mac_NativeMacSpi_nativeDoFinal(JNIEnv *env, jclass cls, jint algId, jint nativeId, jbyteArray out, jint ofs, jint len) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeMacSpiHil", "nativeDoFinal", "(II[BII)V", );
	(*env)->CallStaticVoidMethod(env, c, m, algId, nativeId, out, ofs, len);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_mac_NativeMacSpi_nativeReset(JNIEnv *env, jclass cls, jint algId, jint nativeId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeMacSpiHil", "nativeReset", "(II)V", );
	(*env)->CallStaticVoidMethod(env, c, m, algId, nativeId);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_mac_NativeMacSpi_nativeClose(JNIEnv *env, jclass cls, jint algId, jint nativeId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeMacSpiHil", "nativeClose", "(II)V", );
	(*env)->CallStaticVoidMethod(env, c, m, algId, nativeId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_mac_NativeMacSpi_nativeGetCloseId(JNIEnv *env, jclass cls, jint algId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeMacSpiHil", "nativeGetCloseId", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_natives_X509CertSupportNatives_parse(JNIEnv *env, jclass cls, jbyteArray certData, jint certDataOfs, jint certDataLen) {
	FORWARD("com/bravetor/crypto/internal/hil/X509CertSupportNativesHil", "parse", "([BII)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, certData, certDataOfs, certDataLen);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_natives_X509CertSupportNatives_getKeyData(JNIEnv *env, jclass cls, jbyteArray certData, jint certDataLen) {
	FORWARD("com/bravetor/crypto/internal/hil/X509CertSupportNativesHil", "getKeyData", "([BI)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, certData, certDataLen);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_natives_X509CertSupportNatives_nativeGetCloseKeyId(JNIEnv *env, jclass cls) {
	FORWARD("com/bravetor/crypto/internal/hil/X509CertSupportNativesHil", "nativeGetCloseKeyId", "()I", 0);
	return (*env)->CallStaticIntMethod(env, c, m);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_natives_X509CertSupportNatives_getX500PrincipalData(JNIEnv *env, jclass cls, jbyteArray cspData, jint cspDataLen, jbyteArray principalData, jint principalDataLen, jboolean issuer) {
	FORWARD("com/bravetor/crypto/internal/hil/X509CertSupportNativesHil", "getX500PrincipalData", "([BI[BIZ)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, cspData, cspDataLen, principalData, principalDataLen, issuer);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_natives_X509CertSupportNatives_verify(JNIEnv *env, jclass cls, jbyteArray certData, jint certDataLen, jint pkId) {
	FORWARD("com/bravetor/crypto/internal/hil/X509CertSupportNativesHil", "verify", "([BII)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, certData, certDataLen, pkId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_natives_X509CertSupportNatives_checkValidity(JNIEnv *env, jclass cls, jbyteArray certData, jint certDataLen) {
	FORWARD("com/bravetor/crypto/internal/hil/X509CertSupportNativesHil", "checkValidity", "([BI)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, certData, certDataLen);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_natives_X509CertSupportNatives_newCertPathValidator(JNIEnv *env, jclass cls) {
	FORWARD("com/bravetor/crypto/internal/hil/X509CertSupportNativesHil", "newCertPathValidator", "()I", 0);
	return (*env)->CallStaticIntMethod(env, c, m);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_natives_X509CertSupportNatives_appendTrustedCertificate(JNIEnv *env, jclass cls, jint cpvId, jbyteArray cert) {
	FORWARD("com/bravetor/crypto/internal/hil/X509CertSupportNativesHil", "appendTrustedCertificate", "(I[B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, cpvId, cert);
}

JNIEXPORT jboolean JNICALL Java_com_bravetor_crypto_internal_natives_X509CertSupportNatives_expectForwardCertPath(JNIEnv *env, jclass cls) {
	FORWARD("com/bravetor/crypto/internal/hil/X509CertSupportNativesHil", "expectForwardCertPath", "()Z", 0);
	return (*env)->CallStaticBooleanMethod(env, c, m);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_natives_X509CertSupportNatives_appendCertToPath(JNIEnv *env, jclass cls, jint cpvId, jbyteArray cert) {
	FORWARD("com/bravetor/crypto/internal/hil/X509CertSupportNativesHil", "appendCertToPath", "(I[B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, cpvId, cert);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_natives_X509CertSupportNatives_validateCertPath(JNIEnv *env, jclass cls, jint cpvId) {
	FORWARD("com/bravetor/crypto/internal/hil/X509CertSupportNativesHil", "validateCertPath", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, cpvId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_natives_X509CertSupportNatives_closeCertPathValidator(JNIEnv *env, jclass cls, jint cpvId) {
	FORWARD("com/bravetor/crypto/internal/hil/X509CertSupportNativesHil", "closeCertPathValidator", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, cpvId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_secretkey_NativeSecretKey_nativeGetEncodedMaxSize(JNIEnv *env, jclass cls, jint nativeId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSecretKeyHil", "nativeGetEncodedMaxSize", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, nativeId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_secretkey_NativeSecretKey_nativeGetEncoded(JNIEnv *env, jclass cls, jint nativeId, jbyteArray output, jint outputLength) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSecretKeyHil", "nativeGetEncoded", "(I[BI)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, nativeId, output, outputLength);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_secretkey_NativeSecretKey_nativeCreate(JNIEnv *env, jclass cls, jbyteArray rawKey, jint rawKeyLength, jbyteArray algorithm) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSecretKeyHil", "nativeCreate", "([BI[B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, rawKey, rawKeyLength, algorithm);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_secretkey_NativeSecretKey_nativeGetCloseId(JNIEnv *env, jclass cls) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSecretKeyHil", "nativeGetCloseId", "()I", 0);
	return (*env)->CallStaticIntMethod(env, c, m);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_secretkey_NativeSecretKeyFactorySpi_nativeGetAlgorithm(JNIEnv *env, jclass cls, jbyteArray algorithmName) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSecretKeyFactorySpiHil", "nativeGetAlgorithm", "([B)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algorithmName);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_secretkey_NativeSecretKeyFactorySpi_nativeGetKeyData(JNIEnv *env, jclass cls, jint algorithmId, jbyteArray password, jint passwordLength, jbyteArray salt, jint saltLength, jint iterations, jint keyLength) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSecretKeyFactorySpiHil", "nativeGetKeyData", "(I[BI[BIII)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algorithmId, password, passwordLength, salt, saltLength, iterations, keyLength);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_secretkey_NativeSecretKeyFactorySpi_nativeGetCloseId(JNIEnv *env, jclass cls, jint algorithmId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSecretKeyFactorySpiHil", "nativeGetCloseId", "(I)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algorithmId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_securerandom_NativeSecureRandomSpi_nativeInit(JNIEnv *env, jclass cls) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSecureRandomSpiHil", "nativeInit", "()I", 0);
	return (*env)->CallStaticIntMethod(env, c, m);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_securerandom_NativeSecureRandomSpi_nativeSetSeed(JNIEnv *env, jclass cls, jint nativeId, jbyteArray seed, jint seedLength) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSecureRandomSpiHil", "nativeSetSeed", "(I[BI)V", );
	(*env)->CallStaticVoidMethod(env, c, m, nativeId, seed, seedLength);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_securerandom_NativeSecureRandomSpi_nativeNextBytes(JNIEnv *env, jclass cls, jint nativeId, jbyteArray bytes, jint length) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSecureRandomSpiHil", "nativeNextBytes", "(I[BI)V", );
	(*env)->CallStaticVoidMethod(env, c, m, nativeId, bytes, length);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_securerandom_NativeSecureRandomSpi_nativeGenerateSeed(JNIEnv *env, jclass cls, jint nativeId, jbyteArray seed, jint numBytes) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSecureRandomSpiHil", "nativeGenerateSeed", "(I[BI)V", );
	(*env)->CallStaticVoidMethod(env, c, m, nativeId, seed, numBytes);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_securerandom_NativeSecureRandomSpi_nativeClose(JNIEnv *env, jclass cls, jint nativeId) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSecureRandomSpiHil", "nativeClose", "(I)V", );
	(*env)->CallStaticVoidMethod(env, c, m, nativeId);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_securerandom_NativeSecureRandomSpi_nativeGetCloseId(JNIEnv *env, jclass cls) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSecureRandomSpiHil", "nativeGetCloseId", "()I", 0);
	return (*env)->CallStaticIntMethod(env, c, m);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_signature_NativeSignatureSpi_nativeGetAlgorithmDescription(JNIEnv *env, jclass cls, jbyteArray algorithm, jbyteArray output, jint outputSize) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSignatureSpiHil", "nativeGetAlgorithmDescription", "([B[BI)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algorithm, output, outputSize);
}

JNIEXPORT jboolean JNICALL Java_com_bravetor_crypto_internal_signature_NativeSignatureSpi_nativeVerify(JNIEnv *env, jclass cls, jint algId, jbyteArray signature, jint signatureLength, jint keyId, jbyteArray digest, jint digestSize) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSignatureSpiHil", "nativeVerify", "(I[BII[BI)Z", 0);
	return (*env)->CallStaticBooleanMethod(env, c, m, algId, signature, signatureLength, keyId, digest, digestSize);
}

JNIEXPORT jint JNICALL Java_com_bravetor_crypto_internal_signature_NativeSignatureSpi_nativeSign(JNIEnv *env, jclass cls, jint algId, jbyteArray signature, jint signatureLength, jint keyId, jbyteArray digest, jint digestSize) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSignatureSpiHil", "nativeSign", "(I[BII[BI)I", 0);
	return (*env)->CallStaticIntMethod(env, c, m, algId, signature, signatureLength, keyId, digest, digestSize);
}

JNIEXPORT void JNICALL Java_com_bravetor_crypto_internal_signature_NativeSignatureSpi_getAlgOID(JNIEnv *env, jclass cls, jbyteArray oid, jbyteArray algorithm, jint oidLength) {
	FORWARD("com/bravetor/crypto/internal/hil/NativeSignatureSpiHil", "getAlgOID", "([B[BI)V", );
	(*env)->CallStaticVoidMethod(env, c, m, oid, algorithm, oidLength);
}

JNIEXPORT jboolean JNICALL Java_ej_microui_display_DisplayUtilitiesNatives_isDeprecated(JNIEnv *env, jclass cls, jint functionId) {
	FORWARD("ej/microui/display/DisplayUtilitiesNativesHil", "isDeprecated", "(I)Z", 0);
	return (*env)->CallStaticBooleanMethod(env, c, m, functionId);
}

JNIEXPORT jboolean JNICALL Java_ej_microui_display_DisplayUtilitiesNatives_getNextFlushBounds(JNIEnv *env, jclass cls, jbyteArray sniContext, jintArray flushBounds) {
	FORWARD("ej/microui/display/DisplayUtilitiesNativesHil", "getNextFlushBounds", "([B[I)Z", 0);
	return (*env)->CallStaticBooleanMethod(env, c, m, sniContext, flushBounds);
}
