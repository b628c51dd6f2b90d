package com.garneno.cloud.ba.quake.domain.common.util;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Reads the claims of a login token signed with the configured secret (jwt.secret).
 */
@Component
public class JwtUtil {

    @Value("${jwt.secret}")
    private String secret;

    /**
     * The claims of the token, or null when it is not a valid token signed with the secret.
     */
    public Claims praseJwt(String token) {
        try {
            return Jwts.parser()
                    .setSigningKey(secret.getBytes(StandardCharsets.UTF_8))
                    .parseClaimsJws(token)
                    .getBody();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
