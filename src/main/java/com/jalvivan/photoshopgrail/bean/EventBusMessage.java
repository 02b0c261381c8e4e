/*
 * Event that carries the user's avatar, name, level and due time as strings, all set by setters.
 */
package com.jalvivan.photoshopgrail.bean;

/**
 * 登录和会员信息变化的事件
 */
public class EventBusMessage {
    private String userIcon;
    private String userName;
    private String level;
    private String dueTime;

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }
}
