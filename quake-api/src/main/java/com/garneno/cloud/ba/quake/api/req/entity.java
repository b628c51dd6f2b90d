/*
 * Declares an empty public class holding no state or behavior.
 */
package com.garneno.cloud.ba.quake.api.req;

public class entity{
}
