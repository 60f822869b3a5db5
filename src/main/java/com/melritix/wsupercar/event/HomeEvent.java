/*
 * Carries one action string through EventBus; subscribers branch on getType().
 */
package com.melritix.wsupercar.event;

/**
 * 首页相关的EventBus事件，type表示要执行的动作
 */
public class HomeEvent {
    private String type;

    public HomeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
