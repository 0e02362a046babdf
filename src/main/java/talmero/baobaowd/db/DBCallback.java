/*
 * Callbacks that each take a BaseDBHelper and return an untyped result for an insert, update or
 * delete.
 */
package talmero.baobaowd.db;

public interface DBCallback {
	public Object execInsert(BaseDBHelper helper);

	public Object execUpdate(BaseDBHelper helper);
	
	public Object execDel(BaseDBHelper helper);
	
}
