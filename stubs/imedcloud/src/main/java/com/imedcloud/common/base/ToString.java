// Stand-in for the outside com.imedcloud common library: base class of DTOs with a reflective toString.
// It adds no bean properties, so JSON output of subclasses is unchanged; instances of one class are equal here,
// so subclasses comparing with callSuper = true compare their own fields.
package com.imedcloud.common.base;

import lombok.EqualsAndHashCode;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

import java.io.Serializable;

@EqualsAndHashCode
public abstract class ToString implements Serializable {

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
