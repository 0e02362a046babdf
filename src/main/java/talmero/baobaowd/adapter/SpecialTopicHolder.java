/*
 * Holds the special-topic view of one row for its adapter. The constructor taking an unused byte
 * only forwards to the private constructor.
 */
package talmero.baobaowd.adapter;

import talmero.baobaowd.defineview.SpecialTopicView;

final class SpecialTopicHolder {
	final SpecialTopicAdapter adapter;
	public SpecialTopicView topicView;
	private SpecialTopicHolder(SpecialTopicAdapter adapter) {
		this.adapter=adapter;
    }
	SpecialTopicHolder(SpecialTopicAdapter adapter, byte ignored) {
		this(adapter);
	}
}
