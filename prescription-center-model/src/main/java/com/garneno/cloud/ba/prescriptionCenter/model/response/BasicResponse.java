/*
 * Empty common base for response objects, inheriting from ToString.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.response;

import com.imedcloud.common.base.ToString;

public class BasicResponse extends ToString {

}
