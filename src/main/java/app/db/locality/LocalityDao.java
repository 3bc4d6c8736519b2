/*
 * Reads province, city and district rows from the china_locality.db file obtained from the app's
 * assets and turns each row into an AreaInfo. Every load method runs one table query through
 * SqliteHelper and hands the cursor to parseCursor. The level number it passes (1 province, 2
 * city, 3 district) selects which table's column positions are used and which AreaInfo fields are
 * filled.
 */
package app.db.locality;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.db.sqlite.SqliteHelper;
import app.util.FileUtils;

//省市区 数据库
public class LocalityDao {

	private String dbName = "china_locality.db";
	private File dbFile;

	public LocalityDao(Context context) {
		// The File taken from the assets is stored once and passed to every later query.
		dbFile = FileUtils.getFileFromAssets(context, dbName, "china_locality.db", false);
	}

	public List<AreaInfo> loadProvinces() {
		Cursor cursor = SqliteHelper.query(dbFile, ProvinceTable.tableName, null, null, null, null, null, null);
		return parseCursor(cursor, 1);
	}

	public List<AreaInfo> loadDistricts(String parentCode) {
		Cursor cursor = SqliteHelper.query(dbFile, DistrictTable.tableName, null, DistrictTable.cityCodeColumn + "", new String[] { }, null,
				null, null);
		return parseCursor(cursor, 3);
	}

	public List<AreaInfo> loadCities(String parentCode) {
		Cursor cursor = SqliteHelper.query(dbFile, CityTable.tableName, null, CityTable.provinceColumn + "", new String[] {  }, null,
				null, null);
		return parseCursor(cursor, 2);
	}

	/**
	 * A null cursor, which SqliteHelper.query returns when no database could be opened, gives an
	 * empty list. A level outside 1 to 3 still adds one blank AreaInfo per row. For a city row,
	 * column 3 fills provinceCode, linking the city to its parent.
	 */
	private ArrayList<AreaInfo> parseCursor(Cursor cursor, int level) {
		ArrayList<AreaInfo> arrayList = new ArrayList<>();
		if (cursor == null) {
			return arrayList;
		}
		while (cursor.moveToNext()) {
			AreaInfo item = new AreaInfo();
			switch (level) {
			case 1:
				item.orders = cursor.getString(ProvinceTable.ordersIndex);
				item.provinceCode =  cursor.getString(ProvinceTable.codeIndex);
				item.provinceName =  cursor.getString(ProvinceTable.nameIndex);
				item.other = cursor.getString(ProvinceTable.otherIndex);
				break;
			case 2:
				item.orders = cursor.getString(CityTable.ordersIndex);
				item.cityCode = cursor.getString(CityTable.codeIndex);
				item.cityName = cursor.getString(CityTable.nameIndex);
				item.provinceCode = cursor.getString(CityTable.provinceIndex);
				item.other = cursor.getString(CityTable.otherIndex);
				break;
			case 3:
				item.orders = cursor.getString(DistrictTable.ordersIndex);
				item.areaCode = cursor.getString(DistrictTable.codeIndex);
				item.areaName = cursor.getString(DistrictTable.nameIndex);
				item.cityCode = cursor.getString(DistrictTable.cityCodeIndex);
				item.other = cursor.getString(DistrictTable.otherIndex);
				break;
			default:
				break;
			}
			arrayList.add(item);
		}
		// The cursor is closed here after all rows are read, so callers receive only the list and
		// must not expect a cursor.
		cursor.close();
		return arrayList;
	}

}
