/*
 * Lets an enum expose its non-null entries as a list of label and value pairs.
 */
package com.garneno.cloud.ba.quake.domain.tcm.enums;

import java.util.List;

public interface IDict {
    List<DictEnums.Dict> getDictS();
}
