/*
 * Declares an empty public class with no fields or methods.
 */
package talmero.baobaowd.gson;

public class GsonTObj {
	
}
