/*
 * Provides one shared SSLContext whose trust decisions rest on a single X.509 certificate parsed
 * from a PEM string embedded in the class. The constructor first parses the certificate into the
 * certificate field, then places it in a fresh in-memory KeyStore, builds trust managers from that
 * store and initializes the context with them. Every failure is only logged. In that case the
 * fields stay null or partly set, and getSslContext may return null. getInstance creates the
 * object lazily with double-checked locking.
 */
package com.cmic.sso.sdk.truststore;

import com.cmic.sso.sdk.AuthSdk;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SslTrustManager {

    /**
     * volatile lets the double-checked read in getInstance see a fully constructed object
     * published by another thread.
     */
    public static volatile SslTrustManager instance;
    public SSLContext sslContext;
    public X509Certificate certificate;

    public static SslTrustManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops a second
        // thread that waited on the lock from building another instance.
        if (null == instance) {
            synchronized (SslTrustManager.class) {
                if (null == instance) {
                    instance = new SslTrustManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so code that calls it directly gets a separate instance with its
     * own context instead of the shared one.
     */
    public SslTrustManager() {
        // Must run before the KeyStore is filled, because the entry below uses the certificate
        // field it sets.
        loadCertificate();
        // Build an SSL context that trusts only the pinned certificate
        try {
            KeyStore keyStore;
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store, and a KeyStore must be loaded
            // before entries can be added.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("cert", certificate);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The trust managers are built from this one-entry store rather than the system
            // defaults, so they accept only chains that lead to the stored certificate.
            tmf.init(keyStore);

            sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // selects the default source.
            sslContext.init(null, tmf.getTrustManagers(), null);
        } catch (KeyStoreException | KeyManagementException | IOException | NoSuchAlgorithmException | CertificateException e) {
            if (null != AuthSdk.logger) {
                AuthSdk.logger.error("TrustManager", "have exception", e);
            }
        } catch (Throwable e) {
            if (null != AuthSdk.logger) {
                AuthSdk.logger.error("TrustManager", "have exception", e);
            }
        }
    }

    private void loadCertificate() {
        // The field is always null when the constructor calls this, so the certificate is parsed
        // once per instance.
        if (null == certificate) {
            InputStream ins = null;
            try {
                // The PEM text, header and footer lines included, is turned into UTF-8 bytes for
                // the certificate parser.
                ins = new ByteArrayInputStream("-----BEGIN CERTIFICATE-----\nMIIGiTCCBXGgAwIBAgIQYv2FHTgjFRFK2/T4+2a7ADANBgkqhkiG9w0BAQsFADBE\nMQswCQYDVQQGEwJVUzEWMBQGA1UEChMNR2VvVHJ1c3QgSW5jLjEdMBsGA1UEAxMU\nR2VvVHJ1c3QgU1NMIENBIC0gRzMwHhcNMTcwNDE5MDAwMDAwWhcNMTkwNzE5MjM1\nOTU5WjCBhDELMAkGA1UEBhMCQ04xDzANBgNVBAgMBuW5v+S4nDEPMA0GA1UEBwwG\n5bm/5beeMSQwIgYDVQQKDBvkuK3np7vkupLogZTnvZHmnInpmZDlhazlj7gxEjAQ\nBgNVBAsMCeaKgOacr+mDqDEZMBcGA1UEAwwQKi5jbXBhc3Nwb3J0LmNvbTCCASIw\nDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAMHNxDbK8VagWNJJL0qkaqwbFKmp\nzaxbDr4+Z9gyREAn6rL2fnlF3jASjNhktTyKFVw1Yv2FnEKdeSGyr47DaeGaaz9Q\nNZ6M+1WGqbZl1rJf1Nld12A+JQQOcfjnir53Ef5RaueE6DUQamJK1U3dtOIv9ag7\nP+YlNr0I5c5kzNgU0RqGr9+HokebhZVznnnCBYt3VS4128hUMr+QXX8jqWA4oeRa\nJfQbkI9JL7OHeFwiNotqP+5TJFAnNP87SJ4nBAF8XrZ74BIE2RYchx/6VyOykHnS\nDjKwL/aoNryizXWX1Toq9B2kvkY3Lg/iRKVfVWfWNljU/7v5FzCpiGZWmb0CAwEA\nAaOCAzQwggMwMCsGA1UdEQQkMCKCECouY21wYXNzcG9ydC5jb22CDmNtcGFzc3Bv\ncnQuY29tMAkGA1UdEwQCMAAwDgYDVR0PAQH/BAQDAgWgMCsGA1UdHwQkMCIwIKAe\noByGGmh0dHA6Ly9nbi5zeW1jYi5jb20vZ24uY3JsMIGdBgNVHSAEgZUwgZIwgY8G\nBmeBDAECAjCBhDA/BggrBgEFBQcCARYzaHR0cHM6Ly93d3cuZ2VvdHJ1c3QuY29t\nL3Jlc291cmNlcy9yZXBvc2l0b3J5L2xlZ2FsMEEGCCsGAQUFBwICMDUMM2h0dHBz\nOi8vd3d3Lmdlb3RydXN0LmNvbS9yZXNvdXJjZXMvcmVwb3NpdG9yeS9sZWdhbDAd\nBgNVHSUEFjAUBggrBgEFBQcDAQYIKwYBBQUHAwIwHwYDVR0jBBgwFoAU0m/3lvSF\nP3I8MH0j2oV4m6N8WnwwVwYIKwYBBQUHAQEESzBJMB8GCCsGAQUFBzABhhNodHRw\nOi8vZ24uc3ltY2QuY29tMCYGCCsGAQUFBzAChhpodHRwOi8vZ24uc3ltY2IuY29t\nL2duLmNydDCCAX4GCisGAQQB1nkCBAIEggFuBIIBagFoAHYA3esdK3oNT6Ygi4Gt\ngWhwfi6OnQHVXIiNPRHEzbbsvswAAAFbhQvoiQAABAMARzBFAiEAmvm6gFbnZHpO\nQe1NLzMG+D5GRSG7l9Tp7rwUs8AHbd0CIC1LiGqfLgMMRb0yVqDKXuXH29JayIfE\nElWSm7sZQ0LrAHYApLkJkLQYWBSHuxOizGdwCjw1mAT5G9+443fNDsgN3BAAAAFb\nhQvo0QAABAMARzBFAiBTkvVrf+EcwCzRKzc5AKB2IrFVU5RbKADqKDeTTesJNwIh\nANn72oPByp5OCnZkE5lv76PlLmPZ3whiw3cncErjw98bAHYA7ku9t3XOYLrhQmkf\nq+GeZqMPfl+wctiDAMR7iXqo/csAAAFbhQvqlQAABAMARzBFAiEAyU4+CIJGrOco\n5NIH44NH6h95su2lZRN9hocBG4dDOd4CICauIQ2mO3vEzy5eo2kwWyi4DLTmqdAL\njGCcm9OnFt3FMA0GCSqGSIb3DQEBCwUAA4IBAQAiowkgAIGYufPOWY2wnC7FPH9W\n20xNaIJv2DYpNvvKh76VRczs2H5VFMpTImgQH6AWHJHVp8w8bRo8G5mXcl2So6zC\nP2HNHT8RpphLM2D9kMScZ13Ib/FVE43H3jAttvKCxNEOrfeJX1mFuNFdHCJl3vT9\nfvIptdOqdnrvNZ5kguh+yeiRej5nLWN+D7ZmX6pceiLjHaV0hwl92DSF5QOo/E+f\niCL6YlvUMsOz1AiEa7X+WpPzBiz3+FhqoHhmw5w8QFZAwENJItnx6CASOt85OF+O\n5Cs22lWWlAq3tfeawF4D1zmktW6oS5P5Nj4t26eetlrHZlI5iAwMqTT4BNwG\n-----END CERTIFICATE-----".getBytes("utf-8"));
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                // generateCertificate reads the first certificate in the stream, and the cast
                // assumes it is X.509, which the "X.509" factory provides.
                certificate = (X509Certificate) certificateFactory.generateCertificate(ins);
            } catch (IOException | CertificateException e) {
                if (null != AuthSdk.logger) {
                    AuthSdk.logger.error("TrustManager", "have exception", e);
                }
            } catch (Throwable e) {
                if (null != AuthSdk.logger) {
                    AuthSdk.logger.error("TrustManager", "have exception", e);
                }
            } finally {
                // The stream is closed in finally on every path, and a failure while closing is
                // logged rather than thrown.
                try {
                    if (null != ins) {
                        ins.close();
                    }
                } catch (Throwable e) {
                    if (null != AuthSdk.logger) {
                        AuthSdk.logger.error("TrustManager", "have exception", e);
                    }
                }
            }
        }
    }

    /**
     * Returns null when construction failed before the context was created, so callers must allow
     * for that.
     */
    public SSLContext getSslContext() {
        return sslContext;
    }

}
