/*
 * Immutable account values that SDKAPI.login copies from AccountBean: user id, token and name. Any
 * of them is null if the bean field was never set.
 */
package com.tellerel.gamesdk.bean.info;

/**
 * 登录成功的账号
 */
public class PlayerInfo {
    private final String playerId;
    private final String token;
    private final String name;

    public PlayerInfo(String playerId, String token, String name) {
        this.playerId = playerId;
        this.token = token;
        this.name = name;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }
}
