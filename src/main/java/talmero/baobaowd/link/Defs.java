/*
 * Constants for the app's link URI scheme and its parameter name.
 */
package talmero.baobaowd.link;

/**
 * 
 * @TODO 链接定义
 */
public class Defs {
    public static final String MENTIONS_SCHEMA = "talmero.baobaowd://message_private_url";
    public static final String PARAM_UID = "talmero";

}
