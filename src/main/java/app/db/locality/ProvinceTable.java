/*
 * Describes the provinces table: its name, its column names, its creation SQL and the zero-based
 * positions (orders 0, code 1, name 2, other 3) that LocalityDao reads for level-1 rows.
 */
package app.db.locality;

public class ProvinceTable {

	public static String tableName = "provinces";
	public static String codeColumn = "province_code";
	public static String nameColumn = "province_name";
	public static String ordersColumn = "orders";
	public static String otherColumn = "other";
	public static final String createTableSql = "create table if not exists " + tableName + "( "
			+ ordersColumn + " TEXT,"
			+ codeColumn + " primary key,"
			+ nameColumn + " TEXT,"
			+ otherColumn + " TEXT )";
	/**
	 * This table has no parent-code column, so other sits at 3 rather than 4.
	 */
	public static int ordersIndex = 0;
	public static int codeIndex = ordersIndex + 1;
	public static int nameIndex = codeIndex + 1;
	public static int otherIndex = nameIndex + 1;
}
