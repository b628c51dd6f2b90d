// Stand-in: part of the outside-services app that stands in for the outside servers the services call (see OutsideServicesApplication).
package medplatform.outside;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventBean;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventInner;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventInnerWrapper;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventResult;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventSms;
import com.garneno.cloud.msgcenter.ba.common.model.dto.bean.EventSmsWrapper;
import com.garneno.cloud.msgcenter.ba.common.model.dto.common.Result;
import com.garneno.cloud.msgcenter.ba.common.model.dto.query.InnerMsgRead;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Stand-in for the msgcenter server (common-msgcenter-ba-server), the two endpoints of MsgEventClient and
 * MsgCenterClient that project code calls: an event push records each in-site message (kind "inner-messages") and
 * each SMS (kind "sms") it can deliver - an in-site message needs a user and a business tag, an SMS a mobile
 * number - and answers which were delivered; marking read marks the held in-site messages of a business tag.
 */
@RestController
public class MsgCenterController {

    private static final int OK = 200;
    private static final int BAD_REQUEST = 400;
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private final Store store;

    public MsgCenterController(Store store) {
        this.store = store;
    }

    private static <T> Result<T> result(int status, T data) {
        Result<T> result = new Result<>();
        result.setStatus(status);
        result.setData(data);
        return result;
    }

    @PostMapping("/api/event/push")
    public Result<EventResult> eventPush(@RequestBody EventBean event) {
        if (event.getNodeCode() == null || event.getNodeCode().isEmpty()) {
            return result(BAD_REQUEST, null);
        }
        EventResult sent = new EventResult();
        List<EventInnerWrapper> inners = new ArrayList<>();
        List<EventSmsWrapper> smses = new ArrayList<>();
        boolean all = true;
        if (event.getInnerList() != null) {
            for (EventInner inner : event.getInnerList()) {
                EventInnerWrapper wrapper = new EventInnerWrapper();
                wrapper.setIsSuccess(inner.getUserId() != null && inner.getBusinessTag() != null && !inner.getBusinessTag().isEmpty());
                if (wrapper.getIsSuccess()) {
                    ObjectNode message = store.mapper().valueToTree(inner);
                    message.put("nodeCode", event.getNodeCode());
                    message.put("businessId", event.getBusinessId());
                    message.put("read", false);
                    store.put("inner-messages", store.nextId(), message);
                }
                all &= wrapper.getIsSuccess();
                inners.add(wrapper);
            }
        }
        if (event.getSmsList() != null) {
            for (EventSms sms : event.getSmsList()) {
                EventSmsWrapper wrapper = new EventSmsWrapper();
                wrapper.setIsSuccess(sms.getMobile() != null && MOBILE.matcher(sms.getMobile()).matches());
                if (wrapper.getIsSuccess()) {
                    ObjectNode message = store.mapper().valueToTree(sms);
                    message.put("nodeCode", event.getNodeCode());
                    store.put("sms", store.nextId(), message);
                }
                all &= wrapper.getIsSuccess();
                smses.add(wrapper);
            }
        }
        sent.setAllSucc(all);
        sent.setInnerList(inners);
        sent.setSmsList(smses);
        return result(OK, sent);
    }

    /** marks the in-site messages of the business tag read; data is how many were unread */
    @PostMapping("/api/inner/msg/read")
    public Result<String> innerMsgRead(@RequestBody InnerMsgRead read) {
        if (read.getBusinessTag() == null || read.getBusinessTag().isEmpty()) {
            return result(BAD_REQUEST, "businessTag is required");
        }
        int count = 0;
        for (var entry : store.entries("inner-messages").entrySet()) {
            ObjectNode message = entry.getValue();
            if (read.getBusinessTag().equals(Store.text(message, "businessTag")) && !message.path("read").asBoolean()) {
                message.put("read", true);
                message.put("readByAppId", read.getAppId());
                store.put("inner-messages", entry.getKey(), message);
                count++;
            }
        }
        return result(OK, String.valueOf(count));
    }
}
