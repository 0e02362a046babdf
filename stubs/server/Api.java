// Stands in for the app's own backend (not in the tree): the handler of one URL of the server stand-in.
package server;

/**
 * Answers one URL. The returned object becomes the "result" of the reply (a String as it is,
 * anything else as its JSON); throwing {@link Fail} gives a reply with that code and message.
 */
public interface Api
{
	Object call(Req req) throws Exception;
}
