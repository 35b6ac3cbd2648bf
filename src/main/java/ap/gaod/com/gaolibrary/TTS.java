package ap.gaod.com.gaolibrary;

/**
 * 语音朗读需实现的接口
 */

public interface TTS {
    /**
     * 初始化
     */
    void init();

    /**
     * 朗读语音
     */
    void playText(String playText);

    /**
     * 停止朗读
     */
    void stopSpeak();

    /**
     * 销毁
     */
    void destroy();

    /**
     * 是否正在朗读中
     * @return true | false
     */
    boolean isPlaying();


    /**
     * 设置朗读监听
     * @param callBack 回调
     */
    void setCallback(ICallBack callBack);
}
