/*
 * Maps a table name to its attribute list; the Database implementation returns null for unknown
 * names.
 */
package uk.ac.ed.pguaglia.real.db;

import java.util.List;

public interface Schema {

	List<String> getAttributes(String name);
}
