/*
 * Payment bean that SDKAPI.pay converts into posted keys named after its fields, leaving null ones
 * out. It adds a sign built from gorder, money and the pay key.
 */
package com.tellerel.gamesdk.bean.params;

/**
 * 支付参数，每个字段原样提交给服务器
 */
public class PayParams {
    private String productName;
    private String productDesc;
    private String productId;
    /**
     * Kept as text and joined into the sign as is, so "6" and "6.00" give different signs.
     */
    private String money;
    private String roleID;
    private String roleName;
    private String roleLevel;
    private String serverID;
    private String serverName;
    private String notifyUrl;
    private String extension;
    /**
     * Posted as its own key and also placed first in the sign input; if null, it joins the sign as
     * the text "null" and is not posted.
     */
    private String gorder;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getGorder() {
        return gorder;
    }

    public void setGorder(String gorder) {
        this.gorder = gorder;
    }
}
