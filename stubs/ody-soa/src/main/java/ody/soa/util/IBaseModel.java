// Stand-in for the outside ody.soa SDK: marker of SDK model classes.
package ody.soa.util;

import java.io.Serializable;

public interface IBaseModel<T> extends Serializable {
}
