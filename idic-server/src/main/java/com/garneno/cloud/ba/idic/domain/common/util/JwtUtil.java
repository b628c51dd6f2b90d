package com.garneno.cloud.ba.idic.domain.common.util;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Reads the claims of the signed login token (HMAC key from the setting jwt.secret).
 */
@Component
public class JwtUtil {
    private static final Logger log = LoggerFactory.getLogger(JwtUtil.class);

    @Value("${jwt.secret}")
    private String secret;

    /** The token's claims; null when the token is malformed, expired or not signed with the key. */
    public Claims praseJwt(String token) {
        try {
            return Jwts.parser().setSigningKey(secret.getBytes(StandardCharsets.UTF_8)).parseClaimsJws(token).getBody();
        } catch (Exception e) {
            log.info("jwt解析失败:{}", e.getMessage());
            return null;
        }
    }
}
