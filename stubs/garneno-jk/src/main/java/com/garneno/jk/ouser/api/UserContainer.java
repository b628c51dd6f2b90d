// Stand-in for the outside com.garneno.jk user library: holds the logged-in user of the current request.
// The sign-in service is not rebuilt: UserContainerFilter fills it from the X-User-Id / X-User-Name headers.
package com.garneno.jk.ouser.api;

import com.calvatro.user.client.model.dto.UserInfo;

public final class UserContainer {

    private static final ThreadLocal<UserInfo> USER = new ThreadLocal<>();

    private UserContainer() {
    }

    public static UserInfo getUserInfo() {
        return USER.get();
    }

    public static Long getUserId() {
        UserInfo userInfo = USER.get();
        return userInfo == null ? null : userInfo.getUserId();
    }

    public static void setUserInfo(UserInfo userInfo) {
        USER.set(userInfo);
    }

    public static void clear() {
        USER.remove();
    }
}
