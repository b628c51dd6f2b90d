/*
 * Defines a public class that declares no fields or methods.
 */
package com.garneno.cloud.ba.idic.common;

public class QueryWrapperUtils {

}
