/*
 * Setter-only bean that SDKAPI.submitRoleInfo turns into request fields through a Gson round trip,
 * so each field name becomes a posted key.
 */
package com.tellerel.gamesdk.bean.params;

/**
 * 角色上报参数，每个字段原样提交给服务器
 */
public class GameRoleParams {
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String power;
    private String serverId;
    private String serverName;
    /**
     * Being an int, it is always posted, as "0" when never set, while unset String fields are left
     * out of the request.
     */
    private int reportId;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }
}
