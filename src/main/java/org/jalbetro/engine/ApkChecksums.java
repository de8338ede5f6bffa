/*
 * Collects checksums for a list of split files and delivers them to an IOnChecksumsReadyListener.
 * getChecksums keeps one map per file, keyed by a checksum type int (1, 2, 4, 8, 16, 32, 64) that
 * is also that type's bit in the request masks. It first fills each map with collectChecksums: a
 * cached or parsed root-hash digest, signed digests from the package parser, and
 * installer-supplied checksums checked against a signature file or the installer's signers.
 * notifyChecksums then computes any still-missing required types through collectDigests and
 * flattens every map into one list for the listener. Each step adds a type only when its bit is
 * set and the map lacks that key, so the order of the steps decides which source wins.
 */
package org.jalbetro.engine;

import android.content.pm.ApkChecksum;
import android.content.pm.ApplicationInfo;
import android.content.pm.Checksum;
import android.content.pm.IOnChecksumsReadyListener;
import android.content.pm.Signature;
import android.content.pm.parsing.result.ParseResult;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.ArraySet;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.security.DigestException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import sun.security.pkcs.PKCS7;
import sun.security.pkcs.SignerInfo;

public class ApkChecksums {

    public static final String TAG = StringDecoder.decode("", "");

    public static final String NULL_ALTERNATE_APK = StringDecoder.decode("", "");
    public static final String ORIGINAL_APK_SUFFIX = StringDecoder.decode("", "");
    public static final String ALTERNATE_APK_SUFFIX = StringDecoder.decode("", "");
    public static final String APK_SIGNATURE_SUFFIX = StringDecoder.decode("", "");

    public static final String DIGEST_MD5 = StringDecoder.decode("", "");
    public static final String DIGEST_SHA1 = StringDecoder.decode("", "");
    public static final String DIGEST_SHA256 = StringDecoder.decode("", "");
    public static final String DIGEST_SHA512 = StringDecoder.decode("", "");

    /**
     * 32768 + 3072 = 35840 bytes; verifyCertificates rejects any larger signature before parsing
     * it.
     */
    private static final int MAX_CERTIFICATE_SIZE = 32768 + 3072;
    /**
     * computeDigest clamps its read buffer between this and MIN_PREFETCH_SIZE by file length: a 1
     * KB file gets 4096 bytes, a 10 000-byte file gets 10 000, and a 1 MB file gets 131072.
     */
    private static final int MAX_PREFETCH_SIZE = 1024 * 128;
    private static final int MIN_PREFETCH_SIZE = 4 * 1024;
    /**
     * readChecksumsFromStream stops after this many entries, so any entries after the 100th are
     * silently ignored.
     */
    private static final int MAX_CHECKSUMS_COUNT = 100;

    public static Checksum[] readChecksums(File file)
            throws IOException {
        try (InputStream inputStream = new FileInputStream(file)) {
            return readChecksumsFromStream(inputStream);
        }
    }

    /**
     * Reads serialized entries until EOFException or the count cap. An EOF in the middle of an
     * entry also just ends the loop and drops that partial entry, while other IOExceptions
     * propagate. Closing the DataInputStream also closes the caller's stream.
     */
    public static Checksum[] readChecksumsFromStream(InputStream inputStream)
            throws IOException {
        ArrayList<Checksum> result = new ArrayList<>();

        try (DataInputStream dis = new DataInputStream(inputStream)) {
            for (int i = 0; i < MAX_CHECKSUMS_COUNT; i++) {
                try {
                    result.add(ChecksumSerializer.readChecksum(dis));
                } catch (EOFException e) {
                    break;
                }
            }
        }

        return result.toArray(new Checksum[result.size()]);
    }

    /**
     * Rebuilds the exact bytes that were signed by serializing the checksums with writeChecksums,
     * verifies the PKCS7 signature against those bytes, and returns every signer's certificate
     * chain concatenated, duplicates included. Every failure, checked or not, leaves through
     * sneakyThrow without being declared, so callers must catch SignatureException and
     * NoSuchAlgorithmException themselves.
     */
    public static Certificate[] verifyCertificates(Checksum[] checksums,
            byte[] signature) {
        try {
            if ((signature == null) || (signature.length > MAX_CERTIFICATE_SIZE)) {
                throw new SignatureException(StringDecoder.decode("", ""));
            }

            byte[] data;

            // writeChecksums closes the stream it is given, and toByteArray still returns the
            // bytes after ByteArrayOutputStream is closed.
            try (ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream()) {
                writeChecksums(byteArrayOut, checksums);
                data = byteArrayOut.toByteArray();
            }

            PKCS7 pkcs7 = new PKCS7(signature);

            X509Certificate[] certs = pkcs7.getCertificates();
            if ((certs == null) || (certs.length == 0)) {
                throw new SignatureException(StringDecoder.decode("", ""));
            }
            // An empty or null result means that no signer's signature matched the serialized
            // checksum bytes.
            SignerInfo[] signerInfos = pkcs7.verify(data);
            if ((signerInfos == null) || (signerInfos.length == 0)) {
                throw new SignatureException(StringDecoder.decode("", ""));
            }

            ArrayList<Certificate> certificatesRv = new ArrayList<>(signerInfos.length);
            for (SignerInfo signerInfo: signerInfos) {
                var signerCertChain = signerInfo.getCertificateChain(pkcs7);

                if (signerCertChain == null) {
                    throw new SignatureException(StringDecoder.decode("",
                            ""));
                }

                certificatesRv.addAll(signerCertChain);
            }
            return certificatesRv.toArray(new Certificate[0]);
        } catch (Throwable t) {
            // sneakyThrow never returns normally; writing throw in front of it lets the compiler
            // accept that the method ends here.
            throw sneakyThrow(t);
        }
    }

    /**
     * Hashes a 256-byte little-endian descriptor: four header bytes, four zero bytes, the 8-byte
     * file length, the root hash and 208 zero bytes. The sizes only add up for a 32-byte hash (16
     * + 32 + 208 = 256); a longer hash overflows the buffer with an unchecked exception. A missing
     * digest algorithm returns null, and callers pass that null on unchecked.
     */
    public static byte[] computeVerityDigest(File file, byte[] rootHash) {
        try {
            // 256-byte descriptor: header, file size, root hash, zero padding.
            ByteBuffer buffer = ByteBuffer.allocate(256);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put((byte) 1);
            buffer.put((byte) 1);
            buffer.put((byte) 12);
            buffer.put((byte) (0));
            buffer.putInt(0);
            buffer.putLong(file.length());
            buffer.put(rootHash);
            for (int i = 0; i < 208; i++) {
                buffer.put((byte) 0);
            }
            ((Buffer) buffer).flip();
            MessageDigest md = MessageDigest.getInstance(DIGEST_SHA256);
            md.update(buffer);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            Log2.warn(TAG, StringDecoder.decode("", ""), e);
            return null;
        }
    }

    /**
     * Writes each checksum in array order and closes the given stream when done.
     */
    public static void writeChecksums(OutputStream os, Checksum[] checksums)
            throws IOException {
        try (DataOutputStream dos = new DataOutputStream(os)) {
            for (Checksum checksum : checksums) {
                ChecksumSerializer.writeChecksum(dos, checksum);
            }
        }
    }

    /**
     * Requires the ORIGINAL_APK_SUFFIX ending and throws IllegalStateException otherwise; it
     * replaces that ending with ALTERNATE_APK_SUFFIX.
     */
    public static String toAlternatePath(String originalBaseName) {
        if (!hasOriginalSuffix(originalBaseName)) {
            throw new IllegalStateException(StringDecoder.decode("", "") + originalBaseName);
        }
        return originalBaseName.substring(0, originalBaseName.length() - ORIGINAL_APK_SUFFIX.length())
                + ALTERNATE_APK_SUFFIX;
    }

    public static String toSignaturePath(String filePath) {
        return filePath + APK_SIGNATURE_SUFFIX;
    }

    /**
     * Computes a whole-file digest only when the type's bit is in the mask and the map has no
     * entry yet. For example, a mask of 0x0A with type 8 computes the digest, while type 4 gives
     * 0x0A & 4 = 0 and is skipped. When computeDigest returns null, the map is left unchanged.
     */
    public static void addDigest(Map checksums,
                                 String splitName,
                                 File file,
                                 int optimalChecksums,
                                 int type) {
        if (((optimalChecksums & type) != 0) && !checksums.containsKey(type)) {
            byte[] digest = computeDigest(file, type);
            if (digest != null) {
                checksums.put(type,
                        ChecksumFactory.create(splitName, type, digest));
            }
        }
    }

    /**
     * Fills types 32 and 64 (bits 0x20 and 0x40) from the file's signing block. It tries
     * ApkSigningBlockReader first and falls back to ZipSignatureReader only if that throws.
     * Example: a mask of 0x60 with 32 already present gives needV2 false and needV3 true, so
     * algorithms is {2}, and its digest is stored under 64.
     */
    public static void addSigningBlockDigests(Map checksums,
                                              String splitName,
                                              File file,
                                              int optimalChecksums) {
        boolean needV2 = (((optimalChecksums & 0x20) != 0)
                && !checksums.containsKey(32));

        boolean needV3 = (((optimalChecksums & 0x40) != 0)
                && !checksums.containsKey(64));

        if (!needV2 && !needV3) {
            return;
        }

        try (RandomAccessFile raf = new RandomAccessFile(file, StringDecoder.decode("", ""))) {
            Object signerInfo;
            try {
                signerInfo = ApkSigningBlockReader.readSignature(raf);
            } catch (Exception ignore) {
                try {
                    signerInfo = ZipSignatureReader.readSignature(raf);
                } catch (Exception e) {
                    e.printStackTrace();
                    signerInfo = null;
                }
            }
            if (signerInfo == null) {
                Log2.info(TAG, StringDecoder.decode("", "") + file.getAbsolutePath());
                return;
            }

            int[] algorithms = algorithmIds(needV2, needV3);
            byte[][] digests;
            // digests[i] belongs to algorithms[i], which is why the loop below indexes both arrays
            // together.
            digests = ApkSignatureDigester.computeDigests(
                    algorithms, raf.getFD(), signerInfo);

            final int size = algorithms.length;
            for (int i = 0; i < size; i++) {
                final int algorithmId = algorithms[i];
                final int checksumType = toChecksumType(algorithmId);
                // algorithmIds only yields 1 and 2, which both map, so this skip only matters for
                // other ids.
                if (checksumType == -1) {
                    continue;
                }
                checksums.put(checksumType,
                        ChecksumFactory.create(splitName, checksumType, digests[i]));
            }
        } catch (IOException | DigestException e) {
            Log2.warn(TAG, StringDecoder.decode("", ""), e);
        }
    }

    /**
     * A null input gives null rather than an empty set, which callers use to mean that no trusted
     * certificates were given. Signatures are built from the encoded certificate bytes, so
     * identical certificates collapse into one entry.
     */
    public static Set<Signature> toSignatureSet(Certificate[] certificates)
            throws CertificateEncodingException {
        if (certificates == null) {
            return null;
        }
        final Set<Signature> set = new ArraySet<>(certificates.length);
        for (Certificate certificate : certificates) {
            set.add(new Signature(certificate.getEncoded()));
        }
        return set;
    }

    /**
     * Each list element must be a byte[]; each parsed certificate is cast to X509Certificate, and
     * a CertificateException is wrapped in RuntimeException.
     */
    public static Certificate[] toCertificates(
            final List encodedSigningCertificates) {
        try {
            var cf = CertificateFactory.getInstance(StringDecoder.decode("", ""));
            Certificate[] certs = new Certificate[encodedSigningCertificates.size()];
            for (int i = 0, size = encodedSigningCertificates.size(); i < size; ++i) {
                certs[i] = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(
                        (byte[]) encodedSigningCertificates.get(i)));
            }
            return certs;
        } catch (CertificateException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prefers the root hash cached by CachedFileUtils, which is stored as the type 1 value as it
     * is. Otherwise it parses the file, takes entry 3 of the parsed map and stores the
     * computeVerityDigest descriptor hash of it instead. Any failure is logged and gives null.
     */
    public static Object readVerityDigest(String split,
                                          String filePath) {
        if (CachedFileUtils.hasVerityRootHash(filePath)) {
            byte[] fsverityRootHash = CachedFileUtils.getVerityRootHash(filePath);
            if (fsverityRootHash != null) {
                return ChecksumFactory.create(split, 1, fsverityRootHash);
            }
        }

        try {
            Map signatureInfo = ((ApkVerityParser.DigestReader) null).read(ApkVerityParser.parse(filePath));
            // A null map becomes a NullPointerException here, which the catch below turns into a
            // null result.
            Objects.requireNonNull(signatureInfo);
            byte[] fsverityRootHash = (byte[]) signatureInfo.getOrDefault(3, null);
            if (fsverityRootHash != null) {
                return ChecksumFactory.create(split, 1,
                        computeVerityDigest(new File(filePath), fsverityRootHash));
            }
        } catch (Exception e2) {
            Log2.warn(TAG, StringDecoder.decode("", ""), new Object[]{e2});
        }

        return null;
    }

    /**
     * Parses the package with flag 2; a parse error is logged and gives null. Parsed entry 1
     * becomes type 32 and entry 2 becomes type 64, each only when its mask bit is set. The result
     * can be an empty map, because existing entries are not consulted.
     */
    public static Map parseSignedDigests(String split,
                                         String filePath,
                                         int optimalChecksums) {
        final ParseResult apkVU = PackageParserCompat.parse(
                AppContextProvider.get(), filePath, 2, false);
        final Map digestMap;
        if (apkVU.isError()) {
            Log2.warn(TAG, StringDecoder.decode("", ""), apkVU.getException());
            digestMap = null;
        } else {
            digestMap = ((PackageParserCompat.DigestReader) null).read(apkVU.getResult());
        }
        if (digestMap == null) {
            return null;
        }

        Map checksums = new ArrayMap<>();
        if ((optimalChecksums & 0x20) != 0) {
            byte[] digest = (byte[]) digestMap.getOrDefault(1, null);
            if (digest != null) {
                checksums.put(32,
                        ChecksumFactory.create(split, 32, digest));
            }
        }
        if ((optimalChecksums & 0x40) != 0) {
            byte[] digest = (byte[]) digestMap.getOrDefault(2, null);
            if (digest != null) {
                checksums.put(64,
                        ChecksumFactory.create(split, 64, digest));
            }
        }
        return checksums;
    }

    /**
     * Builds the path through toAlternatePath, so a path without the original suffix throws
     * IllegalStateException; collectPackageChecksums calls this outside its try, and getChecksums'
     * catch is what logs that case.
     */
    public static File findOriginalFile(File file) {
        String originalBaseName = toAlternatePath(file.getAbsolutePath());
        File originalFile = new File(originalBaseName);
        return originalFile.exists() ? originalFile : null;
    }

    public static File findSignatureFile(File file) {
        String signatureBaseName = toSignaturePath(file.getAbsolutePath());
        File signatureFile = new File(signatureBaseName);
        return signatureFile.exists() ? signatureFile : null;
    }

    /**
     * Streams the whole file through the digest named by getDigestAlgorithm. Unknown types (1, 32,
     * 64) and read errors are logged and return null.
     */
    public static byte[] computeDigest(File file, int type) {
        int bufferSize = (int) Math.max(
                MIN_PREFETCH_SIZE,
                Math.min(
                        MAX_PREFETCH_SIZE,
                        file.length()));
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] buffer = new byte[bufferSize];
            MessageDigest md = MessageDigest.getInstance(getDigestAlgorithm(type));
            for (int n = 0; (n = fis.read(buffer)) != -1; ) {
                md.update(buffer, 0, n);
            }
            return md.digest();
        } catch (IOException e) {
            Log2.warn(TAG, StringDecoder.decode("", "") + file.getAbsolutePath()
                    + StringDecoder.decode("", ""), new Object[]{e});
            return null;
        } catch (NoSuchAlgorithmException e) {
            Log2.warn(TAG, StringDecoder.decode("", ""), new Object[]{e});
            return null;
        }
    }

    /**
     * Example: what = 32 with a mask of 0x60 returns true on an empty map and false once key 32
     * exists.
     */
    public static boolean shouldCompute(int what,
                                        int optimizedChecksums,
                                        Map existingChecksums) {
        if ((optimizedChecksums & what) == 0) {
            return false;
        }

        return !existingChecksums.containsKey(what);
    }

    /**
     * Order matters here. The root-hash digest and the signed digests go in first, and
     * collectPackageChecksums then compares installer values against them and adds only the types
     * still missing. A file that does not exist leaves the map untouched.
     */
    public static void collectChecksums(String splitName,
                                        File file,
                                        int optimizedChecksums,
                                        String installerPackageName,
                                        Certificate[] trustedCertificates,
                                        Map result,
                                        int UserId) {
        if (!file.exists()) {
            return;
        }

        final String filePath = file.getAbsolutePath();

        if (shouldCompute(1, optimizedChecksums, result)) {
            Object digest = readVerityDigest(splitName, filePath);
            if (digest != null) {
                // The key comes from the created object's own type rather than the literal 1.
                result.put(ChecksumFactory.getType(digest), digest);
            }
        }

        // parseSignedDigests checks only mask bits, so putAll can overwrite an existing 32 or 64
        // entry whenever either of them is still missing.
        if (shouldCompute(32, optimizedChecksums, result)
                || shouldCompute(64, optimizedChecksums, result)) {
            Map digests = parseSignedDigests(splitName, filePath,
                    optimizedChecksums);
            if (digests != null) {
                result.putAll(digests);
            }
        }

        collectPackageChecksums(splitName, file, optimizedChecksums,
                installerPackageName, trustedCertificates, result, UserId);
    }

    /**
     * Adds installer-supplied checksums read from the alternate file next to this one. It gives up
     * when the installer name is unset, when a non-null but empty trusted array means nothing is
     * trusted, or when no alternate file exists. Signers come from a detached signature file if
     * present, otherwise from the installer app's current and past signing details.
     */
    public static void collectPackageChecksums(String splitName,
                                               File file,
                                               int optimizedChecksums,
                                               String installerPackageName,
                                               Certificate[] trustedCertificates,
                                               Map result,
                                               int UserId) {
        if (isEmptyOrUnset(installerPackageName)) {
            return;
        }
        if ((trustedCertificates != null) && (trustedCertificates.length == 0)) {
            return;
        }

        var originalFile = findOriginalFile(file);
        if (originalFile == null) {
            return;
        }

        var signatureFile = findSignatureFile(originalFile);

        try {
            // verifyCertificates() throws these without declaring them.
            if (false) {
                throw (NoSuchAlgorithmException) null;
            }
            if (false) {
                throw (SignatureException) null;
            }
            var checksums = readChecksums(originalFile);
            Certificate[] signerCerts;
            Signature[] signerSigs = null;
            Signature[] pastSigs = null;
            if (signatureFile != null) {
                var signature = Files.readAllBytes(signatureFile.toPath());
                signerCerts = verifyCertificates(checksums, signature);
                if ((signerCerts == null) || (signerCerts.length == 0)) {
                    Log2.info(TAG, StringDecoder.decode("", ""));
                    return;
                }
                signerSigs = new Signature[signerCerts.length];
                for (int i = 0, size = signerCerts.length; i < size; ++i) {
                    signerSigs[i] = new Signature(signerCerts[i].getEncoded());
                }
            } else {
                var ai = RemotePackageManager.get().getApplicationInfo(
                        installerPackageName, 0, UserId);
                if (ai == null) {
                    Log2.info(TAG, StringDecoder.decode("", ""));
                    return;
                }

                // When the installer has split names, the directory containing sourceDir is parsed
                // instead of the single base file.
                String path = EngineUtils.isEmpty(ai.splitNames) ? ai.sourceDir : new File(ai.sourceDir).getParent();
                var signingInfo = ApkSetupHelper.INSTANCE.openPackage(path);
                if (signingInfo != null) {
                    // The parsed flag on the object returned by openPackage makes the parse happen
                    // once; prepare is called only on API 26 and later.
                    if (!signingInfo.isParsed()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            signingInfo.prepare(null);
                        }
                        signingInfo.parse(new File(path), 0);
                        signingInfo.setParsed(true);
                    }
                    var signingDetails = signingInfo.getSigningDetails();
                    signerSigs = ApkSignatureExtractor.INSTANCE.getSignatures(signingDetails);
                    pastSigs = ApkSignatureExtractor.INSTANCE.getPastSignatures(signingDetails);
                }
            }

            // This also covers openPackage returning null, which leaves signerSigs null.
            if ((signerSigs == null) || (signerSigs.length == 0)) {
                Log2.info(TAG, StringDecoder.decode("", ""));
                return;
            }

            // The first signer's certificate is recorded with each checksum unless a
            // trusted-certificate match replaces it below.
            var installerSig = signerSigs[0];
            if (installerSig == null) {
                Log2.info(TAG, StringDecoder.decode("", ""));
                return;
            }
            byte[] installerCert = installerSig.toByteArray();
            var validTrustedCerts = toSignatureSet(trustedCertificates);
            if (validTrustedCerts != null && !validTrustedCerts.isEmpty()) {
                var validSig = findMatchingSignature(signerSigs, validTrustedCerts);
                if (validSig == null) {
                    // On the signature-file path pastSigs stays null, so this fallback finds
                    // nothing there.
                    validSig = findMatchingSignature(pastSigs, validTrustedCerts);
                }
                if (validSig == null) {
                    return;
                }
                installerCert = validSig.toByteArray();
            }

            // Every installer checksum whose type was already collected must match byte for byte;
            // one mismatch aborts the whole file with InvalidParameterException.
            for (Checksum checksum : checksums) {
                int type = checksum.getType();
                var checksumCheck = result.get(type);
                if (checksumCheck == null) continue;
                var checksumData = ChecksumFactory.getValue(checksumCheck);
                if (!Arrays.equals(checksumData, checksum.getValue())) {
                    throw new InvalidParameterException(StringDecoder.decode("", "") + checksum.getType()
                            + StringDecoder.decode("", ""));
                }
            }

            // Only types still requested and absent are added, so values computed earlier are
            // kept.
            for (Checksum checksum : checksums) {
                if (shouldCompute(checksum.getType(), optimizedChecksums, result)) {
                    result.put(checksum.getType(), ChecksumFactory.createForInstaller(splitName,
                            checksum, installerPackageName, installerCert));
                }
            }
        } catch (IOException e) {
            Log2.warn(TAG, StringDecoder.decode("", ""), new Object[]{e});
        } catch (NoSuchAlgorithmException | SignatureException | InvalidParameterException e) {
            Log2.warn(TAG, StringDecoder.decode("", ""), e);
            try {
                Files.deleteIfExists(originalFile.toPath());
                if (signatureFile != null) {
                    Files.deleteIfExists(signatureFile.toPath());
                }
            } catch (IOException ignore) {
            }
        } catch (CertificateEncodingException e) {
            Log2.warn(TAG, StringDecoder.decode("", ""), new Object[]{e});
        }
    }

    // No checksum type is ever deferred.
    public static boolean isDeferred(File file, int optimizedChecksums,
                                     Map existingChecksums) {
        // Because this is constant, notifyChecksums never takes its delayed-retry branch.
        return false;
    }

    /**
     * NULL_ALTERNATE_APK acts as a second "unset" value besides null.
     */
    public static boolean isEmptyOrUnset(String str) {
        return (str == null) || NULL_ALTERNATE_APK.equals(str);
    }

    // Maps a signing block digest algorithm id to its checksum type.
    public static int toChecksumType(int signatureType) {
        switch (signatureType) {
            case 1:
                return 32;
            case 2:
                return 64;
            default:
                return -1;
        }
    }

    /**
     * Returns the first signature, in array order, that appears in the expected set; a null array
     * gives null.
     */
    public static Signature findMatchingSignature(Signature[] signatures,
                                                  Set<Signature> expected) {
        if (signatures == null) {
            return null;
        }

        for (Signature sig : signatures) {
            if (expected.contains(sig)) {
                return sig;
            }
        }
        return null;
    }

    /**
     * Callers only reach this when at least one flag is true; with both false it would still
     * return {2}.
     */
    public static int[] algorithmIds(boolean needV2, boolean needV3) {
        if (needV2 && needV3) {
            return new int[]{1, 2};
        } else if (needV2) {
            return new int[]{1};
        } else {
            return new int[]{2};
        }
    }

    /**
     * Only types 2, 4, 8 and 16 have a whole-file algorithm; any other type throws.
     */
    public static String getDigestAlgorithm(int checksumType) throws NoSuchAlgorithmException {
        switch (checksumType) {
            case 2:
                return DIGEST_MD5;
            case 4:
                return DIGEST_SHA1;
            case 8:
                return DIGEST_SHA256;
            case 16:
                return DIGEST_SHA512;
            default:
                throw new NoSuchAlgorithmException(StringDecoder.decode("", "")
                        + checksumType);
        }
    }

    /**
     * Computes locally whatever requested types are still missing: type 1 from a freshly computed
     * root hash, types 2 to 16 as whole-file digests, and 32 and 64 from the signing block. A
     * failure on type 1 is logged, and the remaining types are still attempted.
     */
    public static void collectDigests(String splitName, File file, int optimizedChecksums, Map result) {
        String filePath = file.getAbsolutePath();

        if (shouldCompute(1, optimizedChecksums, result)) {
            try {
                byte[] digest = ApkDigestComputer.computeRootHash(filePath, null, ByteBuffer::allocate);
                result.put(1, ChecksumFactory.create(splitName, 1, computeVerityDigest(file, digest)));
            } catch (Exception ignore) {
                Log2.warn(TAG, StringDecoder.decode("", ""), new Object[]{ignore});
            }
        }

        addDigest(result, splitName, file, optimizedChecksums, 2);

        addDigest(result, splitName, file, optimizedChecksums, 4);

        addDigest(result, splitName, file, optimizedChecksums, 8);

        addDigest(result, splitName, file, optimizedChecksums, 16);

        addSigningBlockDigests(result, splitName, file, optimizedChecksums);
    }

    public static void notifyChecksums(List filesToChecksum,
                                       List result,
                                       int currentSkippedChecksums,
                                       IOnChecksumsReadyListener onChecksumsReadyListener,
                                       long startTime) {
        // Gives up computing after one day.
        final boolean forceStop =
                (SystemClock.uptimeMillis() - startTime) >= 86400000L;

        final List<ApkChecksum> checksums = new ArrayList<>();

        for (int i = 0, size = filesToChecksum.size(); i < size; ++i) {
            final String split = (String) ((Pair) filesToChecksum.get(i)).first;
            final File file = (File) ((Pair) filesToChecksum.get(i)).second;
            final Map checksumsMap = (Map) result.get(i);
            try {
                // Computation is skipped only when the time limit has passed and no types are
                // required; getChecksums passes the current time, so the first call always
                // computes.
                if (!forceStop || (currentSkippedChecksums != 0)) {
                    if (isDeferred(file, currentSkippedChecksums, checksumsMap)) {
                        Runnable task = () -> retryGetChecksums(
                                filesToChecksum, result, currentSkippedChecksums,
                                onChecksumsReadyListener, startTime);
                        // The retry runs after 1000 ms on the main handler with the same startTime
                        // and returns without notifying the listener now.
                        MainThreadHolder.getHandler().postDelayed(task, 1000L);
                        return;
                    }
                    collectDigests(split, file, currentSkippedChecksums, checksumsMap);
                }
                for (ApkChecksum checksum : (Collection<ApkChecksum>) checksumsMap.values()) {
                    checksums.add(checksum);
                }
            } catch (Throwable t) {
                Log2.warn(TAG, StringDecoder.decode("", ""), t);
            }
        }

        try {
            Log2.info(TAG, StringDecoder.decode("", ""));
            // The listener gets every file's values flattened into one list in input order; a
            // RemoteException is only printed.
            onChecksumsReadyListener.onChecksumsReady(checksums);
            Log2.info(TAG, StringDecoder.decode("", ""));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void retryGetChecksums(List filesToChecksum,
                                         List result,
                                         int currentSkippedChecksums,
                                         IOnChecksumsReadyListener onChecksumsReadyListener,
                                         long startTime) {
        notifyChecksums(filesToChecksum, result, currentSkippedChecksums, onChecksumsReadyListener, startTime);
    }

    /**
     * filesToChecksum holds (split name, File) pairs, and result holds the matching maps at the
     * same indexes. Example: optimized 0x08 and required 0x02 make collectChecksums run with 0x0A,
     * where type 8 can only come from installer checksums; notifyChecksums then computes only type
     * 2 if it is still missing.
     */
    public static void getChecksums(List filesToChecksum,
                                    int optimizedChecksums,
                                    int requiredChecksums,
                                    String installerPackageName,
                                    Certificate[] trustedCertificates,
                                    IOnChecksumsReadyListener onChecksumsReadyListener,
                                    int userId) {
        final List result =
                new ArrayList<>(filesToChecksum.size());

        for (int i = 0, size = filesToChecksum.size(); i < size; ++i) {
            final String split = (String) ((Pair) filesToChecksum.get(i)).first;
            final File file = (File) ((Pair) filesToChecksum.get(i)).second;
            final ArrayMap checksums = new ArrayMap<>();
            result.add(checksums);
            try {
                collectChecksums(split, file, optimizedChecksums | requiredChecksums,
                        installerPackageName, trustedCertificates, checksums, userId);
            } catch (Throwable t){
                Log2.warn(TAG, StringDecoder.decode("", ""), new Object[]{t});
            }
        }

        notifyChecksums(filesToChecksum, result, requiredChecksums,
                onChecksumsReadyListener, SystemClock.uptimeMillis());
    }

    public static boolean hasOriginalSuffix(String filePath) {
        return filePath.endsWith(ORIGINAL_APK_SUFFIX);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
