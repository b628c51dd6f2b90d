// Stand-in for the outside com.imedcloud common library: marker of a message sent through a broker.
package com.imedcloud.common.notify;

import java.io.Serializable;

public interface Message extends Serializable {
}
