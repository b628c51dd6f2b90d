/*
 * An empty interface with no members, usable only as a named type.
 */
package com.garneno.cloud.ba.quake.model.request.prescription.valid;

public interface TaskListForNotAudit {
}
