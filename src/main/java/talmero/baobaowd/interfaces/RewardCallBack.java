package talmero.baobaowd.interfaces;

/**
 * 
 * @TODO 问答回调
 */
public interface RewardCallBack {
    /**
     * Passes the offered reward amount chosen by the user.
     */
    public void reward(int richmoney);// 悬赏
}
