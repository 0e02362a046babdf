/*
 * Declares an empty class that has no fields or methods.
 */
package talmero.baobaowd.util;

public class CommentHelper {

}
