/*
 * Keeps the role info the game reported most recently in one static field and reads its fields
 * back as strings.
 */
package com.quicksdk.apiadapter.lefujuhe;

import com.quicksdk.entity.GameRoleInfo;

/**
 * 保存游戏最近一次上报的角色信息；没有角色或没有值时返回""
 */
public class CheckGameRoleInfo {
	/**
	 * Each setGameRoleInfo call replaces it, and null is accepted; with null, every getter returns
	 * "".
	 */
	private static GameRoleInfo roleInfo;

	public static void setGameRoleInfo(GameRoleInfo info) {
		roleInfo = info;
	}

	public static String getGameRoleID() {
		return roleInfo == null ? "" : valueOf(roleInfo.getGameRoleID());
	}

	public static String getGameRoleName() {
		return roleInfo == null ? "" : valueOf(roleInfo.getGameRoleName());
	}

	public static String getGameRoleLevel() {
		return roleInfo == null ? "" : valueOf(roleInfo.getGameRoleLevel());
	}

	public static String getServerID() {
		return roleInfo == null ? "" : valueOf(roleInfo.getServerID());
	}

	public static String getServerName() {
		return roleInfo == null ? "" : valueOf(roleInfo.getServerName());
	}

	/**
	 * Maps a null field to "", so callers never see null from the getters.
	 */
	private static String valueOf(String value) {
		return value == null ? "" : value;
	}
}
