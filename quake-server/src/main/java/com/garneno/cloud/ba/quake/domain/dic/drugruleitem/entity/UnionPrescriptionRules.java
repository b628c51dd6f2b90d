/*
 * Wraps a single UnionPrescriptionRulesItems with no superclass fields. Its equality, hash and
 * string form therefore come entirely from that one held object. The field starts null and is
 * filled only through the setter.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

/**
 * 出参正反
 */
public class UnionPrescriptionRules {

    private UnionPrescriptionRulesItems unionPrescriptionRulesItems;

    public UnionPrescriptionRulesItems getUnionPrescriptionRulesItems() {
        return unionPrescriptionRulesItems;
    }

    /**
     * Keeps the given object itself rather than a copy, so changes made to it through another
     * reference show up here.
     */
    public void setUnionPrescriptionRulesItems(UnionPrescriptionRulesItems unionPrescriptionRulesItems) {
        this.unionPrescriptionRulesItems = unionPrescriptionRulesItems;
    }

    /**
     * Defers to UnionPrescriptionRulesItems.equals for the held object. Two wrappers whose held
     * objects are both null are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof UnionPrescriptionRules)) return false;
        final UnionPrescriptionRules other = (UnionPrescriptionRules) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$unionPrescriptionRulesItems = this.getUnionPrescriptionRulesItems();
        final Object other$unionPrescriptionRulesItems = other.getUnionPrescriptionRulesItems();
        if (this$unionPrescriptionRulesItems == null ? other$unionPrescriptionRulesItems != null : !this$unionPrescriptionRulesItems.equals(other$unionPrescriptionRulesItems))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof UnionPrescriptionRules;
    }

    /**
     * The result is 59 plus the held object's hash, or 1*59+43 = 102 when it is null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $unionPrescriptionRulesItems = this.getUnionPrescriptionRulesItems();
        result = result * PRIME + ($unionPrescriptionRulesItems == null ? 43 : $unionPrescriptionRulesItems.hashCode());
        return result;
    }

    /**
     * A null held object prints as "null" inside the parentheses.
     */
    @Override
    public String toString() {
        return "UnionPrescriptionRules(unionPrescriptionRulesItems=" + this.getUnionPrescriptionRulesItems() + ")";
    }
}
