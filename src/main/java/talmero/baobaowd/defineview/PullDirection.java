/*
 * The three pull states of a refresh view: pulled up, pulled down, or neither.
 */
package talmero.baobaowd.defineview;

enum PullDirection {
	UP, DOWN, NORMAL
}
