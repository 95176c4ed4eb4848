/*
 * Immutable set of the game's channel parameters. SDKAPI.init reads the game id and game key from
 * it, and SDKAPI.pay reads the pay key to sign orders.
 */
package com.tellerel.gamesdk;

/**
 * 游戏在渠道的参数：游戏id、游戏key与支付key
 */
public class GameInfoSetting {
    private final String gameId;
    private final String gameKey;
    private final String payKey;

    public GameInfoSetting(String gameId, String gameKey, String payKey) {
        this.gameId = gameId;
        this.gameKey = gameKey;
        this.payKey = payKey;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameKey() {
        return gameKey;
    }

    public String getPayKey() {
        return payKey;
    }
}
