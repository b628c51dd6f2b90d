/*
 * Declares one contract for objects that supply a string key through getKey.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response;

public interface CaffeineKey {
	String getKey();
}
