/*
 * Empty response base; all its behaviour comes from the inherited ToString class.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response;

import com.imedcloud.common.base.ToString;

public class BasicResponse extends ToString {
}
