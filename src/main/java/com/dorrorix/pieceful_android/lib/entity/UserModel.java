/*
 * Holds one user's profile; getUser returns null until a user is set.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.User;

/**
 * @ClassName: UserModel
 * @Description: 用户信息
 */
public class UserModel extends BaseModel {
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
