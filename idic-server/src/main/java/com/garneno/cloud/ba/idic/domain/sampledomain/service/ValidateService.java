/*
 * Empty Spring service bean with no methods or state.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import org.springframework.stereotype.Service;

@Service
public class ValidateService {
}
