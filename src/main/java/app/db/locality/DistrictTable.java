/*
 * Describes the districts table: its name, its column names and the SQL that creates it. It also
 * holds the zero-based column positions that LocalityDao reads when it maps district rows (level
 * 3) into AreaInfo objects.
 */
package app.db.locality;

public class DistrictTable {

	public static String tableName = "districts";
	public static String codeColumn = "district_code";
	public static String nameColumn = "district_name";
	public static String cityCodeColumn = "city_code";
	public static String ordersColumn = "orders";
	public static String otherColumn = "other";
	public static final String createTableSql = "create table if not exists " + tableName + "( "
			+ ordersColumn + " TEXT,"
			+ codeColumn + " primary key,"
			+ nameColumn + " TEXT,"
			+ cityCodeColumn + " TEXT,"
			+ otherColumn + " TEXT )";
	/**
	 * The positions follow the create-statement order: orders 0, district_code 1, district_name 2,
	 * city_code 3, other 4. Adding or moving a column in the SQL requires changing these to match.
	 */
	public static int ordersIndex = 0;
	public static int codeIndex = ordersIndex + 1;
	public static int nameIndex = codeIndex + 1;
	public static int cityCodeIndex = nameIndex + 1;
	public static int otherIndex = cityCodeIndex + 1;
}
