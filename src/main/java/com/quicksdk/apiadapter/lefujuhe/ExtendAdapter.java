/*
 * Answers the framework's extension-function calls through a lazily created singleton; of all
 * function codes, only 105 is reported as supported and acted on. For 105, each of the three call
 * entry points funnels into getVerifiedInfo. That method reads the current user from UserAdapter
 * and builds a fixed JSON answer. It hands the answer to the callback when one is given, then
 * writes the same fixed values onto that user and forwards it to Extend's plugin call.
 */
package com.quicksdk.apiadapter.lefujuhe;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.entity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 额外功能接口的API业务处理适配器类
 * 
 */
public class ExtendAdapter implements IExtendAdapter{
	private final String tag = ActivityAdapter.tag;
	
	private boolean adultChannel = false;    
	private int ageChannel = -1;
	private boolean isSupportRealName = false;
	
	/**
	 * Holder idiom: the instance is built when getInstance first loads AdapterHolder, so no
	 * explicit locking is needed.
	 */
	private static class AdapterHolder{
		private static ExtendAdapter adapter = new ExtendAdapter();
	}
	public static ExtendAdapter getInstance(){
		return AdapterHolder.adapter;
	}
	
	@Override
	public String callFunction(Activity context, int funcCode) {
		Log.d(tag, "callFunction&&&&&&&&&&&&&&&&you use funcType===" + funcCode);
		if(funcCode==105){
			getVerifiedInfo(context, null);
		}
		// Every code, supported or not, yields an empty string here, because getVerifiedInfo gets
		// a null callback and its JSON answer is only logged.
		return "";
	}
	
	@Override
	public void callFunctionWithParams(Activity context, int funcCode,
			Object... params) {
		Log.d(tag, "callFunctionWithParams&&&&&&&&&&&&&&&&you use funcType===" + funcCode);
		if(funcCode==105){
			getVerifiedInfo(context, null);
		}
	}
	
	@Override
	public void callFunctionWithParamsCallBack(Activity context, int funcCode,
			BaseCallBack callback, Object... params) {
		Log.d(tag, "callFunctionWithParamsCallBack&&&&&&&&&&&&&&&&you use funcType===" + funcCode);
		if(funcCode==105){
				getVerifiedInfo(context, callback);
			}
	}
	
	@Override
	public boolean isFunctionSupported(int funcCode) {

		Log.d(tag, "isSupportedFunc&&&&&&&&&&&&&&&&funcType===" + funcCode);
		if (funcCode == 105) {
			Log.d(tag , "isSupport realname " + this.isSupportRealName  );
			return true;
		}
		return false;
	}
	
	public void setAdultChannel(boolean adultChannel) {
		this.adultChannel = adultChannel;
		Log.d(tag, "adultChannel=======" + adultChannel);
	}

	public void setAgeChannel(int ageChannel) {
		this.ageChannel = ageChannel;
		Log.d(tag, "ageChannel=======" + ageChannel);
	}
	
	private void getVerifiedInfo(final Activity context, final BaseCallBack callback) {
		UserInfo userInfo = UserAdapter.getInstance().getUserInfo(context);
		JSONObject json = new JSONObject();
		try {
			// getUserInfo returns null before login or after logout; the answer then has no uid.
			if (userInfo != null) {
				json.put("uid", userInfo.getUID());
			}
			// The answer is fixed. For a logged-in user with UID "u1" it holds uid "u1", age 20,
			// realName true, resumeGame true and an empty other; without a user only the uid key
			// is absent.
			json.put("age", 20);
			json.put("realName", true);
			json.put("resumeGame", true);
			json.put("other", "");

		} catch (JSONException e){
			
		}
		String message = json.toString();
		Log.d(tag, "默认返回：\t" + message);
		if (callback != null){
			callback.onSuccess(json);
		}
		// The user read once above is updated, and there is none to update with no one logged in.
		if (userInfo == null) {
			return;
		}
		userInfo.setRealName("1");
		userInfo.setAge(20+"");
		Extend.getInstance().callPlugin(context, 10086, userInfo);
	}
}
