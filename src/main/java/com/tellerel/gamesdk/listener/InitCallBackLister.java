/*
 * SDKAPI.init reports every failure with code -1, whether from the settings file or from the
 * config request.
 */
package com.tellerel.gamesdk.listener;

public interface InitCallBackLister {
    void onFailure(int errorCode, String errorMsg);

    void onSuccess();
}
