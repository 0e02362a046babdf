/*
 * Declares a class with no members; nothing here runs.
 */
package talmero.baobaowd.util;

public class MusicNotificationHelper
{
}
