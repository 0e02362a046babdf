/*
 * Callback with four menu actions: report, shield, delete and copy.
 */
package talmero.baobaowd.interfaces;

/**
 * 
 * @TODO 举报屏蔽删除对话框的回调接口
 */ 
public interface ReportShieldDeleteWindowCallBack {

	public void report();

	public void shield();

	public void delete();

	public void copy();
}
