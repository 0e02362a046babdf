package talmero.baobaowd.interfaces;

/**
 * 
 * @TODO 采纳弹出框回调
 */
public interface AdoptWindowCallBack {
    /**
     * Called from the adopt popup once adoption is chosen.
     */
    public void adopt();// 采纳
}
