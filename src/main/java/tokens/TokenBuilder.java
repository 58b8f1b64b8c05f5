/*
 * Builds an HS256 JWT from a payload set beforehand: base64url header and payload joined by a dot,
 * then an HMAC-SHA256 of that text, keyed by the signer's key, appended after another dot.
 */
package tokens;

import errors.TokenException;

import workers.ViewHelper;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Turns the device JSON into the token sent in the AuthorizationApi header: a signed JWT
 * (header.payload.signature, HS256) whose key comes from the signer passed to process.
 */
public final class TokenBuilder {
    private String input;

    public TokenBuilder(int kind) {
    }

    /**
     * Must be called before process, or process throws.
     */
    public final void setInput(String input) {
        this.input = input;
    }

    public final String process(ViewHelper signer) throws TokenException {
        if (this.input == null || signer.key == null || signer.key.isEmpty()) {
            throw new TokenException("no payload or no signing key");
        }
        // URL-safe alphabet without '=' padding, as JWT segments require.
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String body = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(this.input.getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signer.key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            // The 32-byte MAC becomes a 43-character final segment.
            return body + "." + encoder.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            // Any crypto failure surfaces as a TokenException carrying the same message.
            throw new TokenException(e.getMessage());
        }
    }
}
