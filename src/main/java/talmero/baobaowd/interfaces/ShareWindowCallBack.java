/*
 * Callback with one method per share destination, five in all, covering QQ, Weibo and Weixin.
 */
package talmero.baobaowd.interfaces;

/**
 * 
 * @TODO 分享弹出框回调
 */ 
public interface ShareWindowCallBack {

    public void shareToQQSpace();

    public void shareToQQFriend();
    
    public void sinaweiboshare();
    
    public void shareWeixinSpace();
    
    public void shareWeixinFriend();

}
