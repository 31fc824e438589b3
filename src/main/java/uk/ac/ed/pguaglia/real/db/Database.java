/*
 * Keeps named tables in a map and exposes their attribute lists as a Schema, which answers null
 * for names it does not hold.
 */
package uk.ac.ed.pguaglia.real.db;

import java.util.HashMap;
import java.util.Map;

public class Database {

	private final Map<String, Table> tables = new HashMap<>();

	public void addTable(String name, Table table) {
		tables.put(name, table);
	}

	public Table getTable(String name) {
		return tables.get(name);
	}

	public Schema schema() {
		return name -> tables.containsKey(name) ? tables.get(name).getAttributes() : null;
	}
}
