/*
 * Opens the Android Keystore and, if no entry exists under the alias "fl.install.id.sec.key",
 * generates an AES key for CBC mode with PKCS7 padding there. The work runs only on API level 23
 * or later; on older versions keyStore stays null. Exceptions during setup are logged and
 * absorbed, so construction does not throw them, but keyStore may then be null or loaded without
 * the key.
 */
package analytics;

import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;

public final class KeyStoreHelper {
    public KeyStore keyStore;

    public KeyStoreHelper() {
        // Keystore key generation with set block modes and paddings is limited to API 23 and
        // above.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                this.keyStore = KeyStore.getInstance("AndroidKeyStore");
                // load(null) is required before AndroidKeyStore can be queried; it takes no stream
                // or password.
                this.keyStore.load(null);
                // Generation runs only on first use; later constructions find the alias and reuse
                // the stored key.
                if (!this.keyStore.containsAlias("fl.install.id.sec.key")) {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    com.appsflyer.a_2.n();
                    // The spec limits the key to CBC with PKCS7 padding and SHA-256 and SHA-512
                    // digests.
                    keyGenerator.init(
                            io.sentry.android.core.internal.gestures.f.c(
                                            io.sentry.android.core.internal.gestures.f.b().setBlockModes("CBC")
                                                    .setEncryptionPaddings("PKCS7Padding"))
                                    .setDigests("SHA-256", "SHA-512")
                                    .build());
                    // The returned key object is not kept, so later use must look the key up in
                    // the keystore.
                    keyGenerator.generateKey();
                }
            } catch ( NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException
                    | CertificateException | KeyStoreException | IOException | NullPointerException e) {
                // keyStore keeps whatever was assigned before the failure: null if getInstance
                // threw, otherwise possibly without the key.
                e.getMessage();
                Log.e("KeyStoreHelper", "Keystore initialisation failed", e);
            } catch (Exception e2) {
                // Any other exception is logged the same way.
                e2.getMessage();
                Log.e("KeyStoreHelper", "Keystore initialisation failed", e2);
            }
        }
    }


}
