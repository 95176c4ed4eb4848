/*
 * Turns a framework order into a channel payment request and maps the channel SDK's outcome back
 * onto the framework's pay notifier, using a lazily created singleton. pay stores the order and
 * the framework order ID in fields and records the role through CheckGameRoleInfo. It then fills
 * PayParams from the order, the stored role and the configured callback URL before calling
 * SDKAPI.pay. The listener and the getters read those fields later, so they reflect the most
 * recent pay call; charge and getPayParams do nothing here.
 */
package com.quicksdk.apiadapter.lefujuhe;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tellerel.gamesdk.api.SDKAPI;
import com.tellerel.gamesdk.bean.params.PayParams;
import com.tellerel.gamesdk.listener.PurchaseCallBackListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

/**
 * 支付模块的API业务处理适配器类
 *
 */
public class PayAdapter implements IPayAdapter {

    private String TAG = ActivityAdapter.tag;

    /**
     * Set by each pay call that has an order and read by the getters and the result methods; it
     * stays null until such a call.
     */
    private OrderInfo orderInfo;
    private String orderID;

    private static class AdapterHolder {
        private static PayAdapter adapter = new PayAdapter();
    }

    public static PayAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    @Override
    public void charge(Activity context, OrderInfo orderInfo, GameRoleInfo roleInfo) {
    }

    @Override
    public String getPayParams() {
        return null;
    }

    public String getCallbackURL() {
        // Reads the asynchronous notify address from the app configuration key callbackUrl; pay
        // sends it as the notify URL.
        return AppConfig.getInstance().getConfigValue("callbackUrl");
    }

    public String getGoodsDes() {
        // A count of 1 adds no prefix and other counts are prefixed: 3 of "Gem" gives "3Gem",
        // while 1 gives "Gem".
        return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount()) + orderInfo.getGoodsName();
    }

    public String getOrderId() {
        // Prefers the framework order ID passed to pay and falls back to the game's CP order ID
        // when that ID is null or empty.
        return TextUtils.isEmpty(orderID) ? orderInfo.getCpOrderID() : orderID;
    }

    @Override
    public void pay(Activity context, String orderID, String channelOrderId,
                    OrderInfo orderInfo, GameRoleInfo roleInfo) {

        Log.d(TAG, "pay");
        if (orderInfo == null) {
            Log.e(TAG, "pay orderInfo is null error, return");
            // This runs before the fields are overwritten, so the failure carries the previous
            // order's CP ID if one was stored, or an empty string.
            payFailed("没有订单信息");
            return;
        }

        this.orderID = orderID;
        this.orderInfo = orderInfo;

        try {
            // The role is stored first so the CheckGameRoleInfo getters below read this role;
            // UserAdapter.setGameRoleInfo fills the same holder.
            CheckGameRoleInfo.setGameRoleInfo(roleInfo);

            PayParams params = new PayParams();

            params.setProductName(orderInfo.getGoodsName());        //商品名字
            params.setProductDesc(orderInfo.getGoodsDesc());        //商品描述
            params.setProductId(orderInfo.getGoodsID());            //商品ID
            params.setMoney(String.valueOf(orderInfo.getAmount()));//商品现价
            params.setRoleID(CheckGameRoleInfo.getGameRoleID());
            params.setRoleName(CheckGameRoleInfo.getGameRoleName());
            params.setRoleLevel(CheckGameRoleInfo.getGameRoleLevel());
            params.setServerID(CheckGameRoleInfo.getServerID());
            params.setServerName(CheckGameRoleInfo.getServerName());

            params.setNotifyUrl(getCallbackURL());                  //异步回调地址
            // The extension field and the game order number both carry the single ID chosen by
            // getOrderId.
            params.setExtension(getOrderId());                      //扩展字段
            params.setGorder(getOrderId());                         //网游订单号
            //调用SDK
            SDKAPI.getInstance().pay(context, params, new PurchaseCallBackListener() {

                @Override
                public void onSuccess() {
                    paySuccessed();
                }

                @Override
                public void onCancel() {
                    payCanceled();
                }

                @Override
                public void onFailure(int code, String error) {
                    payFailed("支付失败\t:\t" + "错误:\t" + code + "\t" + error);
                }

                @Override
                public void onComplete() {
                    // onComplete is mapped to the same success notification as onSuccess.
                    paySuccessed();
                }

                // The server-side order ID is only logged; the success notification still reports
                // the framework order ID stored in orderID.
                @Override
                public void onOrderId(String orderId) {
                    //这里服务器生成的订单Id
                    Log.d(TAG, "onOrderId: " + orderId);
                }

            });
        } catch (Exception e) {
            // Any exception while building the params or calling the SDK is reported to the
            // collector under the pay node, then surfaces as a failed payment with the exception
            // message.
            ExCollector.reportError(e, ExNode.PAY);
            payFailed(e);
        }
    }

    public void paySuccessed() {
        Log.d(TAG, "pay success");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier()
                    .onSuccess(this.orderID, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        }
    }

    public void payFailed(String message) {
        Log.e(TAG, "pay failed: " + message);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier()
                    .onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(), message == null ? "" : message,"");
        }
    }

    public void payCanceled() {
        Log.d(TAG, "pay canceled");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
        }
    }

    public void payFailed(Throwable t) {
        Log.e(TAG, "pay failed");
        SdkAdapter.printThrowableInfo(t);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), t.getMessage(), "");
        }
    }
}
