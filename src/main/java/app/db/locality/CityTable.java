/*
 * Describes the citys table: its name, its column names and the SQL that creates it. It also holds
 * the zero-based column positions that LocalityDao uses to read city rows into AreaInfo objects.
 */
package app.db.locality;

public class CityTable {

	public static String tableName = "citys";
	public static String codeColumn = "city_code";
	public static String nameColumn = "city_name";
	public static String provinceColumn = "province_code";
	public static String ordersColumn = "orders";
	public static String otherColumn = "other";
	public static final String createTableSql = "create table if not exists " + tableName + "( "
			+ ordersColumn + " TEXT,"
			+ codeColumn + " primary key,"
			+ nameColumn + " TEXT,"
			+ provinceColumn + " TEXT,"
			+ otherColumn + " TEXT )";

	/**
	 * These positions assume result columns come back in create-statement order: orders 0,
	 * city_code 1, city_name 2, province_code 3, other 4. Reordering the create SQL without
	 * updating them shifts every field read.
	 */
	public static int ordersIndex = 0;
	public static int codeIndex = ordersIndex + 1;
	public static int nameIndex = codeIndex + 1;
	public static int provinceIndex = nameIndex + 1;
	public static int otherIndex = provinceIndex + 1;

}
