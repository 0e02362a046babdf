/*
 * Holds one hot search word; with no setter, the word is only filled from outside.
 */
package talmero.baobaowd.data;

/**
 * 扫码页的热门搜索词。
 */
public class HotWord {

	private String word;

	public String getWord() {
		return word;
	}
}
