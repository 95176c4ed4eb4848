/*
 * Mutable account filled during channel login. SDKAPI.login copies its id, token and name into a
 * PlayerInfo for the game.
 */
package com.tellerel.gamesdk.bean;

/**
 * 登录成功后交给游戏的账号
 */
public class AccountBean {
    /**
     * loginState, pi and idcard have setters only; they are read nowhere except toString.
     */
    private boolean loginState;
    private String userID;
    private String userName;
    private String userToken;
    private String pi;
    private String idcard;

    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setPi(String pi) {
        this.pi = pi;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    /**
     * Leaves userToken out of the text and prints the other fields, including null ones.
     */
    @Override
    public String toString() {
        return "AccountBean{loginState=" + loginState + ", userID='" + userID + "', userName='" + userName
                + "', pi='" + pi + "', idcard='" + idcard + "'}";
    }
}
