/*
 * Holds one public static log tag for the channel adapters; any code can reassign it.
 */
package com.quicksdk.apiadapter.lefujuhe;

/**
 * 渠道适配器的公共信息
 */
public class ActivityAdapter {
	public static String tag = "ChannelAdapter";
}
