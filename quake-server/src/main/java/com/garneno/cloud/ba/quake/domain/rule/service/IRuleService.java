/*
 * Declares a service interface that has no methods and no supertype.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

public interface IRuleService {
}
