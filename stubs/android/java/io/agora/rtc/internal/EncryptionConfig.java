// Stand-in for Agora RTC 3.x's io.agora.rtc.internal.EncryptionConfig, because the Agora video SDK
// is not served here: the built-in encryption settings of a channel.
package io.agora.rtc.internal;

public class EncryptionConfig {

    public enum EncryptionMode {
        AES_128_XTS, AES_128_ECB, AES_256_XTS, SM4_128_ECB
    }

    public EncryptionMode encryptionMode = EncryptionMode.AES_128_XTS;
    public String encryptionKey;
}
