package com.android.gemstone.sdk.offline;

/**
 * 说明: 退出的询问事件<p>
 * 游戏内容询问退出确认时,调用方法{@link #exitWithGameUi()}<p>
 * 渠道提供的询问界面回调为{@link #exitByChannelUi(boolean)}
 */
public interface IExitGameListener {

    /**退出事件的回调,由开发者在游戏内自行提供退出询问时回调
     */
    void exitWithGameUi();

    /**确实退出时回调,由渠道提供
     * @param exit 确认退出为true,取消退出为false
     */
    void exitByChannelUi(boolean exit);

}
