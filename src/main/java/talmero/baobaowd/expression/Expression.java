/*
 * Pairs a drawable resource id with the text code that stands for it in messages. ExpressionHelper
 * builds these pairs and swaps the codes for images.
 */
package talmero.baobaowd.expression;

public class Expression {
	
	
	String code;
	int drableId;

	public String getCode() {
		return code;
	}
	public int getDrableId() {
		return drableId;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setDrableId(int drableId) {
		this.drableId = drableId;
	}
	public Expression(int drableId, String code) {
		super();
		this.drableId = drableId;
		this.code = code;
	}
	public Expression() {
		super();
	}
}
