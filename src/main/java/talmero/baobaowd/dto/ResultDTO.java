/*
 * Holds a server reply as plain strings: code, result and errorMsg are read through getters,
 * result can be replaced, and keywords is a public field.
 */
package talmero.baobaowd.dto;

/**
 * 服务器返回：code 为 "0" 表示成功，result 为数据的 JSON 字符串（由 GsonHelper 解析），
 * errorMsg 为失败说明；keywords 只在商城关键词搜索的返回中出现。
 */
public class ResultDTO {

	private String code;
	private String result;
	private String errorMsg;
	public String keywords;

	public String getCode() {
		return code;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
