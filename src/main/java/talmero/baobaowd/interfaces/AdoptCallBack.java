package talmero.baobaowd.interfaces;

/**
 * 
 * @TODO 问答回调
 */
public interface AdoptCallBack {
    /**
     * Called when the user confirms adopting an answer.
     */
    public void adopt();// 采纳
}
