/*
 * Immutable event given to AccountCallBackLister. SDKAPI attaches a PlayerInfo only for 1000 and
 * 1003, and passes null for 1001, 1004 and 1006.
 */
package com.tellerel.gamesdk.bean.info;

/**
 * 账号事件：事件类型，成功时带上账号
 */
public class AccountEventResultInfo {
    private final int eventType;
    private final PlayerInfo playerInfo;

    public AccountEventResultInfo(int eventType, PlayerInfo playerInfo) {
        this.eventType = eventType;
        this.playerInfo = playerInfo;
    }

    public int getEventType() {
        return eventType;
    }

    public PlayerInfo getPlayerInfo() {
        return playerInfo;
    }
}
