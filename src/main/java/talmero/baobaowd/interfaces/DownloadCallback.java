package talmero.baobaowd.interfaces;

import talmero.baobaowd.data.Music;

/**
 * 
 * @TODO 音乐库模块下载回调
 */ 
public interface DownloadCallback {

    /**
     * 
     * @TODO 下载进度
     */
    public void onProgress(int progress, Music music);

    /**
     * 
     * @TODO 下载失败
     */
    public void onFailed(Music music, String errMsg);
}
