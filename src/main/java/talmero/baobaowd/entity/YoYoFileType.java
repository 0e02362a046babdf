/*
 * The three constants StepItem uses as its type; Image is the default.
 */
package talmero.baobaowd.entity;

public enum YoYoFileType {
	Image,
	Video,
	audio;
}
