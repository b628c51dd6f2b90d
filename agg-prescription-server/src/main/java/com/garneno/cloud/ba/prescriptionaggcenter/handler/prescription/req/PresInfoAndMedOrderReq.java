/*
 * Concrete prescription and medical-order request that takes all its fields from the abstract
 * parent and overrides the equality methods itself.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.handler.prescription.req;

/**
 * 处方及医嘱请求
 */
public class PresInfoAndMedOrderReq extends AbstractPresInfoAndMedOderReq {


    /**
     * Only the type check is made, so any two instances compare equal whatever their inherited
     * field values.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PresInfoAndMedOrderReq)) return false;
        PresInfoAndMedOrderReq other = (PresInfoAndMedOrderReq) o;
        if (!other.canEqual(this)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PresInfoAndMedOrderReq;
    }

    /**
     * Always 1, which stays consistent with equals.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        return result;
    }

    public String toString() {
        return "PresInfoAndMedOrderReq()";
    }
}
