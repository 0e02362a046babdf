package talmero.baobaowd.sinaweibo;

/**
 * 
 * 微博回调接口
 *
 */
public class WeiboListener {
	public void init(boolean res){}
	public void onResult(boolean res){}
}
